/*
 * Holds one page of NoticeList items with integer current_page, last_page, per_page and total
 * values.
 */
package com.e5837972.kgt.net.data.notice

data class NoticeData(
    val current_page: Int,
    val data: List<NoticeList>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
