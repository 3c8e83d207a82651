/*
 * Pairs a list of HelpListInfo rows with a separate Int total, and nothing here ties total to
 * rows.size.
 */
package com.e5837972.kgt.net.data.helplist

data class HelpListData(
    val rows: List<HelpListInfo>,
    val total: Int
)
