/*
 * User identity and picture fields attached to each Songinfo.
 */
package com.e5837972.kgt.net.data.songlist

data class Djinfo(
    val petname: String,
    val upic: String,
    val userid: Int,
    val username: String
)
