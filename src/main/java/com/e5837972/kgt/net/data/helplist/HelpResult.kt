/*
 * Pairs a HelpListData payload with a code, message and time string.
 */
package com.e5837972.kgt.net.data.helplist

data class HelpResult(
    val code: Int,
    val data: HelpListData,
    val msg: String,
    val time: String
)
