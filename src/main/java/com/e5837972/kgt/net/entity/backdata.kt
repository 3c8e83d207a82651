/*
 * Mutable record; data is typed non-null Any, so reading it needs a cast.
 */
package com.e5837972.kgt.net.entity

data class backdata(var code: Int, var data: Any, var retmsg: String)
