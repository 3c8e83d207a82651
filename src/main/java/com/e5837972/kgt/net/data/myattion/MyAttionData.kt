/*
 * Holds one page of MyAttion entries; currentpage is text, while maxpage and total are integers.
 */
package com.e5837972.kgt.net.data.myattion

data class MyAttionData(
    val currentpage: String,
    val maxpage: Int,
    val result: List<MyAttion>,
    val total: Int
)
