/*
 * Top-level response holder pairing an Int status code, message and time text with a DjResultData
 * payload.
 */
package com.e5837972.kgt.net.data.ycdj

data class DjResult(
    val code: Int,
    val data: DjResultData,
    val msg: String,
    val time: String
)
