/*
 * Response envelope of code, message and time wrapping one non-null SongInfo.
 */
package com.e5837972.kgt.net.data.downloadinfo

data class DownInfoResult(
    val code: Int,
    val data: SongInfo,
    val msg: String,
    val time: String
)
