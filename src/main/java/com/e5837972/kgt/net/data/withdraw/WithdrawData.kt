/*
 * Holds one page of WithdrawInfo entries; currentpage is text while maxpage and total are Int.
 */
package com.e5837972.kgt.net.data.withdraw

data class WithdrawData(
    val currentpage: String,
    val maxpage: Int,
    val result: List<WithdrawInfo>,
    val total: Int
)
