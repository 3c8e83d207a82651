/*
 * Wraps WithdrawConfigData with status code, message and time; the backticks around data only
 * quote the name.
 */
package com.e5837972.kgt.net.data.withdraw

data class WithdrawConfig(
    val code: Int,
    val `data`: WithdrawConfigData,
    val msg: String,
    val time: String
)
