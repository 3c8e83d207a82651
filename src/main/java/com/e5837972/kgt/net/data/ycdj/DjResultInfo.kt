/*
 * Describes one result entry: user identity fields, counters, text attributes, and a nested
 * Membergroup.
 */
package com.e5837972.kgt.net.data.ycdj

/**
 * Only userid, fsnum and songnum are Int; every other scalar field is a String.
 */
data class DjResultInfo(
    val djcheck: String,
    val fsnum: Int,
    val jifen: String,
    val membergroup: Membergroup,
    val petname: String,
    val regtime: String,
    val sex: String,
    val songnum: Int,
    val upic: String,
    val usercount: String,
    val userid: Int,
    val username: String
)
