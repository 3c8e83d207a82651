/*
 * Holds one coin log entry; CoinData.result lists these per page.
 */
package com.e5837972.kgt.net.data.coinloglist

data class CoinInfo(
    val addtime: String,
    val detail: String,
    val id: Int,
    val count : Int,
    val otherid: Int
)
