/*
 * Holds the fields that Result carries in data; songnum, fsnum and membergroup_groupid are Ints,
 * while jifen, usercount and the time fields stay Strings.
 */
package com.e5837972.kgt.net.data.djinfo

data class DjIfoData(
    val djcheck: String,
    val endtime: String,
    val fsnum: Int,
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
    val instr: String,
    val yqcode: String
)
