/*
 * Holds a url string, its url_title text and an integer url_type.
 */
package com.e5837972.kgt.net.data.notice

data class ExtArr(
    val url: String,
    val url_title: String,
    val url_type: Int
)
