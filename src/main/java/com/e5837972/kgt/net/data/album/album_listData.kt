/*
 * Holds one page of album_detailData results along with its paging counts.
 */
package com.e5837972.kgt.net.data.album

/**
 * Here currentpage is a String while maxpage is an Int, so compare them only after converting.
 */
data class album_listData(
    /**
     * currentpage
     */
    val currentpage: String,

    /**
     * maxpage
     */
    val maxpage: Int,

    /**
     * result
     */
    val result: List<album_detailData>,

    /**
     * total
     */
    val total: Int
)
