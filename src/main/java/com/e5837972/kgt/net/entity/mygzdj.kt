package com.e5837972.kgt.net.entity

/**
 * A followed DJ or a fan.
 */
data class mygzdj(
    val userid: Int,
    val username: String,
    val petname: String,
    val upic: String,
    val djcheck: Int,
    val fsnum: Int,
    val songnum: Int,
)
