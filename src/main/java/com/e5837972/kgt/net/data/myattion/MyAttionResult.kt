/*
 * Wraps one MyAttionData page with an integer code, a msg and a time string.
 */
package com.e5837972.kgt.net.data.myattion

data class MyAttionResult(
    val code: Int,
    val `data`: MyAttionData,
    val msg: String,
    val time: String
)
