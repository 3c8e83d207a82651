/*
 * Wraps one album_detailData record with a code, msg and time string.
 */
package com.e5837972.kgt.net.data.album

data class album_detail (
    /**
     * code
     */
    val code: Int,

    /**
     * data
     */
    val data: album_detailData,

    /**
     * msg
     */
    val msg: String,
    /**
     * time
     */
    val time: String
)
