/*
 * Describes the author attached to each songbbs post: identity, level, group id and counts.
 */
package com.e5837972.kgt.net.data.bbslist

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
