/*
 * Holds one page of song results, the total count and the current and maximum page numbers.
 */
package com.e5837972.kgt.net.data.songlist

data class Songlist(
    val total: Int,
    val maxpage: Int,
    val currentpage: Int,
    val result: List<Songinfo>
)
