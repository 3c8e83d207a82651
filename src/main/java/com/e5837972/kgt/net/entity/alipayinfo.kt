/*
 * Immutable record: code is a required Int; msg, time, data may be null.
 */
package com.e5837972.kgt.net.entity

data class alipayinfo(val code : Int, val msg: String?, val time:String?, val data: String?)
