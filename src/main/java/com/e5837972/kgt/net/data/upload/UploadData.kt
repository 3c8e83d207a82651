/*
 * Holds an upload response whose file payload may be null and whose action field stays
 * reassignable after creation.
 */
package com.e5837972.kgt.net.data.upload

data class UploadData(
    val code: Int,
    val data: UploadFileData?,
    val msg: String,
    var action: String?,
    val time: String
)
