/*
 * Same shape as Result, but data is Any, so reading it needs a cast.
 */
package com.e5837972.kgt.net.data.djinfo

data class Result_attion(
    val code: Int,
    val data: Any,
    val msg: String,
    val time: String
)
