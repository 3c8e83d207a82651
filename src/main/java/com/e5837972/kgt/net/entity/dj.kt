package com.e5837972.kgt.net.entity

/**
 * A DJ row of the ranking lists.
 */
data class dj(
    val userid: Int,
    val username: String,
    val petname: String,
    val upic: String,
    val djcheck: Int,
    val fsnum: Int,
    val jifen: String,
    val usercount: String,
)
