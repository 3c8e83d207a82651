package com.e5837972.kgt.net.data.notice

/** data: the member's unread notices. */
data class UnReadResult(val code: Int, val msg: String, val time: String, val data: Int)
