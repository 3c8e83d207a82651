/*
 * Holds one user's account fields, including a token string and integer expiry values.
 */
package com.e5837972.kgt.net.data.login

/**
 * Only qqopenid and wxopenid are nullable, so only they need null checks; userid and user_id are
 * separate properties.
 */
data class LoginData(
    val userid: Int,
    val createtime: Int,
    val djcheck: String,
    val endtime: String,
    val expires_in: Int,
    val expiretime: Int,
    val fsnum: Int,
    val instr: String,
    val jifen: String,
    val membergroup_groupid: Int,
    val mobile: String,
    val petname: String,
    val regtime: String,
    val sex: String,
    val songnum: Int,
    val starttime: String,
    val token: String,
    val upic: String,
    val user_id: Int,
    val usercount: String,
    val username: String,
    val qqopenid: String?,
    val wxopenid: String?,
    val yqcode: String
)
