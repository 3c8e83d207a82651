/*
 * One search keyword entry with visibility fields and two hit counts.
 */
package com.e5837972.kgt.net.data.searchlist

data class SearchResult(
    val id: Int,
    val isshow: String,
    val isshow_text: String,
    val keyword: String,
    val thits: Int,
    val yhits: Int
)
