package com.e5837972.kgt.net.entity

/**
 * Answer of the legacy c/a form calls: infotype true is success, otherwise msg (or err) says why.
 */
data class member(
    val infotype: Boolean,
    val msg: String,
    val err: String?,
    val winplayurl: String?,
    val member_third_userid: String,
    val userid: Int,
    val username: String?,
    val petname: String?,
    val upic: String?,
    val mobile: String?,
)
