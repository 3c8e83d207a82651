/*
 * Wraps a withdrawal response: numeric code, message, time and a non-null WithdrawData payload.
 */
package com.e5837972.kgt.net.data.withdraw

data class WithdrawResult(
    val code: Int,
    val data: WithdrawData,
    val msg: String,
    val time: String
)
