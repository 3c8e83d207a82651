/*
 * Carries payment parameters with a sign field; package is backtick-quoted because it is a Kotlin
 * keyword.
 */
package com.e5837972.kgt.net.data.wxpay

data class wxpayinfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
