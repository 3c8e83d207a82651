/*
 * Holds four user fields; SongInfo nests one as its djinfo property.
 */
package com.e5837972.kgt.net.data.downloadinfo

data class Djinfo(
    val petname: String,
    val upic: String,
    val userid: Int,
    val username: String
)
