/*
 * Pairs a code, message and time with one DjIfoData as data.
 */
package com.e5837972.kgt.net.data.djinfo

data class Result(
    val code: Int,
    val data: DjIfoData,
    val msg: String,
    val time: String
)
