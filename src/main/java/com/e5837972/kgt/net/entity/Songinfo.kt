/*
 * Immutable record of nineteen fields: one nested Djinfo, eleven Ints and seven Strings, none
 * nullable.
 */
package com.e5837972.kgt.net.entity

/**
 * As a data class, equality, hashCode, toString and copy use every constructor field, and
 * componentN follows their declaration order.
 */
data class Songinfo(val djcheck: Int,
                    val  djinfo: Djinfo,
                    val  onlyone: String,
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
                    val  songurl: String,
                    val sortid: Int,
                    val sttimeweek: Int,
                    val tj: String)
