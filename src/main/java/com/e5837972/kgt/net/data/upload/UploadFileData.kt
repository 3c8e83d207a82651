/*
 * Holds the two strings, fullurl and url, that UploadData carries as its payload.
 */
package com.e5837972.kgt.net.data.upload

data class UploadFileData(
    val fullurl: String,
    val url: String
)
