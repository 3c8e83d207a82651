/*
 * Wraps a payment response whose data is nullable, so callers must check it first.
 */
package com.e5837972.kgt.net.data.wxpay

data class WxpayResult(
    val code: Int,
    val msg: String,
    val time: String,
    val data: wxpayinfo?
)
