/*
 * Holds one member's profile as an immutable value, with field-based equals, hashCode, toString
 * and copy generated by the data class.
 */
package com.e5837972.kgt.net.data.member

/**
 * Only qqopenid and wxopenid may be null, and createtime is an Int while regtime, starttime and
 * endtime are Strings.
 */
data class MemInfo(
    val userid: Int,
    val createtime: Int,
    val djcheck: String,
    val endtime: String,
    val fsnum: Int,
    val instr: String,
    val jifen: String,
    val membergroup_groupid: Int,
    val mobile: String,
    val petname: String,
    val regtime: String,
    val sex: String,
    val songnum: Int,
    val starttime: String,
    val upic: String,
    val usercount: String,
    val username: String,
    val qqopenid: String?,
    val wxopenid: String?,
    val yqcode: String
)
