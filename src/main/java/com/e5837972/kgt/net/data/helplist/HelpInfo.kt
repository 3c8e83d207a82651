/*
 * Holds one help entry including its newscontent body, with createtime and updatetime kept as
 * plain Int values rather than date types.
 */
package com.e5837972.kgt.net.data.helplist

data class HelpInfo(
    val category_id: Int,
    val createtime: Int,
    val hits: Int,
    val id: Int,
    val newscontent: String,
    val newstitle: String,
    val status: String,
    val status_text: String,
    val updatetime: Int,
    val weigh: Int
)
