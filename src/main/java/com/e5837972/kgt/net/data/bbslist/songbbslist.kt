/*
 * One page of posts; currentpage is text, while maxpage and total are numbers.
 */
package com.e5837972.kgt.net.data.bbslist

data class songbbslist(
    val maxpage: Int,
    val total: Int,
    val result: List<songbbs>,
    val currentpage: String
)
