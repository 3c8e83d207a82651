/*
 * Holds one suggestion record with its text, answer, check and read flags, and user id.
 */
package com.e5837972.kgt.net.data.suggest

/**
 * answertime and readtime are typed Any, so readers must cast them before use.
 */
data class SuggestInfo(
    val addtime: String,
    val answer: String,
    val answertime: Any,
    val appid: String,
    val id: Int,
    val ischeck: String,
    val ischeck_text: String,
    val isread: Int,
    val jieshao: String,
    val qttype: Int,
    val re: String,
    val readtime: Any,
    val userid: Int
)
