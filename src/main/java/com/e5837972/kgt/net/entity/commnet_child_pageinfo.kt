package com.e5837972.kgt.net.entity

/**
 * Paging state of the replies under one comment; haveshowrecord counts the replies shown.
 */
data class commnet_child_pageinfo(
    var id: Int,
    var totalpage: Int,
    var total: Int,
    var currentpage: Int,
    var haveshowrecord: Int,
) {
    val totalrecord: Int get() = total
}
