/*
 * Pairs a code, msg and time with an optional MemInfo.
 */
package com.e5837972.kgt.net.data.member

/**
 * data is nullable, so callers must handle a missing MemInfo.
 */
data class MemResult(
    val code: Int,
    val data: MemInfo?,
    val msg: String,
    val time: String
)
