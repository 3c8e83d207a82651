/*
 * Holds the server reply to adding a post, with an untyped, nullable payload.
 */
package com.e5837972.kgt.net.data.bbslist

data class BbsAddResult(
    val code: Int,
    val `data`: Any?,
    val msg: String,
    val time: String
)
