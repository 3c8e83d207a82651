/*
 * Holds one page of search results plus page and total counts.
 */
package com.e5837972.kgt.net.data.searchlist

data class SearchData(
    val currentpage: String,
    val maxpage: Int,
    val result: List<SearchResult>,
    val total: Int
)
