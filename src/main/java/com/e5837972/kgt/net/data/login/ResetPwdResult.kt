/*
 * Holds a password reset reply; `data` is untyped and may be null.
 */
package com.e5837972.kgt.net.data.login

data class ResetPwdResult (
    val code: Int,
    val data: Any?,
    val msg: String,
    val time: String
)
