/*
 * Holds one page of results, with page counters, total count and the DjResultInfo list.
 */
package com.e5837972.kgt.net.data.ycdj

/**
 * currentpage is typed String while maxpage and total are Int, so comparing pages needs a
 * conversion.
 */
data class DjResultData(
    val currentpage: String,
    val maxpage: Int,
    val result: List<DjResultInfo>,
    val total: Int
)
