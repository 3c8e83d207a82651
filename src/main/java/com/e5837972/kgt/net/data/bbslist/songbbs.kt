/*
 * One post; only bad and good are mutable, so those counts can change in place.
 */
package com.e5837972.kgt.net.data.bbslist

data class songbbs(
    val addtime: String,
    var bad: Int,
    val content: String,
    val repleytouser: String,
    var good: Int,
    val hnum: Int,
    val id: Int,
    val hid: Int,
    val member: Member,
    val sh_text: String
)
