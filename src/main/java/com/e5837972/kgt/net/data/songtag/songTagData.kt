/*
 * Holds one tag entry: its id, a show key and three appshow fields.
 */
package com.e5837972.kgt.net.data.songtag

data class songTagData(
    val appshow: Int,
    val appshow_text: String,
    val appshowname: String,
    val id: Int,
    val tagshowkey: String
)
