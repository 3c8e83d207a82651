/*
 * Holds a server reply whose payload is one page of posts.
 */
package com.e5837972.kgt.net.data.bbslist

data class BbsResult(
    val code: Int,
    val `data`: songbbslist,
    val msg: String,
    val time: String
)
