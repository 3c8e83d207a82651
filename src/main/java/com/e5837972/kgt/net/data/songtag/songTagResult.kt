/*
 * Wraps a non-null list of songTagData entries with a code, message and time.
 */
package com.e5837972.kgt.net.data.songtag

data class songTagResult(
    val code: Int,
    val `data`: List<songTagData>,
    val msg: String,
    val time: String
)
