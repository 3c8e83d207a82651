/*
 * Holds one page of JifenInfo entries plus integer paging counts.
 */
package com.e5837972.kgt.net.data.jifenloglist

data class JifenData(
    val currentpage: String,
    val maxpage: Int,
    val result: MutableList<JifenInfo>,
    val total: Int
)
