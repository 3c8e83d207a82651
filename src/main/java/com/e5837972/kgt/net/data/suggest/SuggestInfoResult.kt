/*
 * Wraps a single SuggestInfo record, not a page, with a code, message and time.
 */
package com.e5837972.kgt.net.data.suggest

data class SuggestInfoResult(
    val code: Int,
    val `data`: SuggestInfo,
    val msg: String,
    val time: String
)
