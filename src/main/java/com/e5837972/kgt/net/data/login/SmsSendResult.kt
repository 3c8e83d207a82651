/*
 * Holds an SMS send reply; `data` is untyped and may be null.
 */
package com.e5837972.kgt.net.data.login

data class SmsSendResult (
    val code: Int,
    val data: Any?,
    val msg: String,
    val time: String
)
