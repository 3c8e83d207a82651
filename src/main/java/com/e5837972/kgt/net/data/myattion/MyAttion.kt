/*
 * Pairs an entry id and its addtime text with one nested Member record.
 */
package com.e5837972.kgt.net.data.myattion

data class MyAttion(
    val addtime: String,
    val id: Int,
    val member: Member
)
