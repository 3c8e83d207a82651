package com.e5837972.kgt.net.data.notice

/**
 * One notice of the notice list.
 */
data class NoticeList(
    val id: Int,
    val name: String,
    val content: String,
    val updatetime: String,
    val ext_arr: ExtArr?,
)
