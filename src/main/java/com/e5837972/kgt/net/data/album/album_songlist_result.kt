/*
 * Wraps one album_songlist_Data page with a code, msg and time string as immutable values.
 */
package com.e5837972.kgt.net.data.album

data class album_songlist_result (
    /**
     * code
     */
    val code: Int,

    /**
     * data
     */
    val data: album_songlist_Data,

    /**
     * msg
     */
    val msg: String,
    /**
     * time
     */
    val time: String
)
