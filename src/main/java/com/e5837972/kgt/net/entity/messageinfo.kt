package com.e5837972.kgt.net.entity

/**
 * One chat message; issending and iserror are set by the client while a sent message is on its
 * way (1 = yes).
 */
data class messageinfo(
    val userid: Int,
    val senduserid: Int,
    val msgtitle: String,
    val msgcontent: String,
    val isread: Int,
    val issys: Int,
    val isdel: Int,
    val addtime: String,
    val id: Int,
    var issending: Int,
    var iserror: Int,
)
