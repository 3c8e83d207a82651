package com.e5837972.kgt.net.data.coinloglist

// 金币记录实体
data class CoinData(
    val currentpage: String,
    val maxpage: Int,
    val result: MutableList<CoinInfo>,
    val total: Int
)
