/*
 * Wraps a search response: status code, message, time and SearchData payload.
 */
package com.e5837972.kgt.net.data.searchlist

data class SearchListBack(
    val code: Int,
    val `data`: SearchData,
    val msg: String,
    val time: String
)
