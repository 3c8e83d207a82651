package com.e5837972.kgt.net.entity

/**
 * A song row of a DJ's list; songtime is in seconds.
 */
data class songlist(
    val songid: Int,
    val songname: String,
    val songtype: String,
    val songtime: Int,
    val songgetk: Int,
    val upic: String,
)
