/*
 * Wraps one page of coin records with a code, message and time.
 */
package com.e5837972.kgt.net.data.coinloglist

data class CoinResult(
    val code: Int,
    val data: CoinData,
    val msg: String,
    val time: String
)
