package com.e5837972.kgt.net.data.album

/**
 * album list
 */
data class album_list (
    /**
     * code
     */
    val code: Int,

    /**
     * data
     */
    val data: album_listData,

    /**
     * msg
     */
    val msg: String,
    /**
     * time
     */
    val time: String
)
