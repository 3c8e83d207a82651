/*
 * A generic answer with a code, an optional message and an untyped data payload.
 */
package com.e5837972.kgt.net.entity

data class webbackdata(val code: Int, val msg: String?, val data: Any?)
