/*
 * Pairs a file's local path with its server path.
 */
package com.e5837972.kgt.net

data class DownLoadEntity(val localPath: String, val serverPath: String)
