/*
 * Song record nested in DownResult; usercount and songuserid are kept as strings, not numbers.
 */
package com.e5837972.kgt.net.data.downloadinfo

data class DownData(
    val jifen: Int,
    val petname: String,
    val songid: Int,
    val songname: String,
    val songrmurl: String,
    val songtype: String,
    val songuserid: String,
    val upic: String,
    val usercount: String
)
