/*
 * Response envelope like DownInfoResult, but its DownData payload may be null.
 */
package com.e5837972.kgt.net.data.downloadinfo

data class DownResult(
    val code: Int,
    val data: DownData?,
    val msg: String,
    val time: String
)
