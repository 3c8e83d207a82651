/*
 * Describes one song together with a nested Djinfo record, and DownInfoResult carries it. All
 * properties are read-only, so changed values come from the data-class copy().
 */
package com.e5837972.kgt.net.data.downloadinfo

data class SongInfo(
    val djcheck: Int,
    val djinfo: Djinfo,
    val onlyone: String,
    val sharenum: Int,
    val songaddtime: String,
    val songbbsnum: Int,
    val songcheck: String,
    val songfav: Int,
    val songgetk: Int,
    val songid: Int,
    val songkbps: Int,
    val songname: String,
    val songsize: Int,
    val songtime: Int,
    val songtype: String,
    val songurl: String,
    val sortid: Int,
    val sttimeweek: Int,
    val tj: String
)
