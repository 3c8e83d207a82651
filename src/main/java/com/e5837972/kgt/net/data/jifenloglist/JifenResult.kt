/*
 * Pairs a JifenData page with a code, message and time string.
 */
package com.e5837972.kgt.net.data.jifenloglist

data class JifenResult(
    val code: Int,
    val data: JifenData,
    val msg: String,
    val time: String
)
