/*
 * Holds a response shaped like UploadData, but its data field is untyped and nullable, so callers
 * must check and cast it.
 */
package com.e5837972.kgt.net.data.upload

data class UploadResult(
    val code: Int,
    val data: Any?,
    val msg: String,
    val time: String
)
