/*
 * Wraps an optional Songlist page with a code, message and time, so callers must null-check data.
 */
package com.e5837972.kgt.net.data.songlist

data class backjson(
    val code: Int,
    val msg: String,
    val time: String,
    val data: Songlist?
)
