/*
 * Holds one record with integer id, otherid and jifen, plus text fields.
 */
package com.e5837972.kgt.net.data.jifenloglist

data class JifenInfo(
    val addtime: String,
    val detail: String,
    val id: Int,
    val jifen: Int,
    val otherid: Int
)
