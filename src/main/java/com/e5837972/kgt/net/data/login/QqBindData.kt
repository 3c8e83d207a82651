/*
 * Holds a QQ bind reply; `data` is untyped and declared non-null.
 */
package com.e5837972.kgt.net.data.login

data class QqBindData (
    val code: Int,
    val data: Any,
    val msg: String,
    val time: String
)
