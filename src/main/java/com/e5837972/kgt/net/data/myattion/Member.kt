/*
 * Holds one member's ids, name fields, counts, level and upic string, nested inside each MyAttion
 * entry.
 */
package com.e5837972.kgt.net.data.myattion

data class Member(
    val djcheck: String,
    val fsnum: Int,
    val level: Int,
    val membergroup_groupid: Int,
    val petname: String,
    val songnum: Int,
    val upic: String,
    val userid: Int,
    val username: String
)
