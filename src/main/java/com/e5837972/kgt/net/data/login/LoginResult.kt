/*
 * Holds a login reply: status code, message, time and optional `LoginData` payload.
 */
package com.e5837972.kgt.net.data.login

data class LoginResult (
    val code: Int,
    val data: LoginData?,
    val msg: String,
    val time: String
)
