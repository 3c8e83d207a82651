/*
 * Reads file information for a content Uri through ContentResolver queries. It returns null or 0
 * when the query, row or column is unavailable or the query throws.
 */
package com.e5837972.kgt.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

class FileUtils {
    /** 媒体库中 uri 对应的文件路径（_data 列），没有时为 null */
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        try {
            // use closes the cursor on every exit, including the early return, and only the first
            // row's _data value is read.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0) return it.getString(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** uri 对应文件的大小（字节），未知时为 0 */
    fun getFileSizeFromUri(context: Context, uri: Uri): Long {
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use {
                // The projection is null, so all columns come back. A missing SIZE column (index
                // -1), an empty cursor or a null size all yield 0.
                val index = it.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && it.moveToFirst() && !it.isNull(index)) return it.getLong(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0L
    }
}
