package com.e5837972.kgt.net.entity

/**
 * A conversation: the other user and its last message; issys 1 is a system notice.
 */
data class messagetype_list(
    val id: Int,
    val upic: String,
    val msgcontent: String,
    val senduserid: Int,
    val userid: Int,
    val unreadnum: Int,
    val addtime: String,
    val petname: String,
    val username: String,
    val issys: Int,
)
