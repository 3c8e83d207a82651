/*
 * Holds one page of Songinfo results; here currentpage is an Int.
 */
package com.e5837972.kgt.net.data.album

import com.e5837972.kgt.net.data.songlist.Songinfo

data class album_songlist_Data(
    val currentpage: Int,
    val maxpage: Int,
    val result: List<Songinfo>,
    val total: Int
)
