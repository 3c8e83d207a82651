/*
 * Has the same fields as HelpInfo except newscontent and updatetime, as its own type with no link
 * to HelpInfo.
 */
package com.e5837972.kgt.net.data.helplist

data class HelpListInfo(
    val category_id: Int,
    val createtime: Int,
    val hits: Int,
    val id: Int,
    val newstitle: String,
    val status: String,
    val status_text: String,
    val weigh: Int
)
