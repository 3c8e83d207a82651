/*
 * Pairs a list of MemGroupInfo entries with an Int code, a msg string and a time string.
 */
package com.e5837972.kgt.net.data.grouplist

data class MemGroupResult(
    val code: Int,
    val `data`: List<MemGroupInfo>,
    val msg: String,
    val time: String
)
