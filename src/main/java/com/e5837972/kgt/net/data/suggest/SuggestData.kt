/*
 * Holds one page of SuggestInfo items; currentpage is a String, while maxpage and total are Int.
 */
package com.e5837972.kgt.net.data.suggest

data class SuggestData(
    val currentpage: String,
    val maxpage: Int,
    val result: List<SuggestInfo>,
    val total: Int
)
