/*
 * The envelope of the notice answer: status code, message, time and the NoticeData payload.
 */
package com.e5837972.kgt.net.data.notice

data class NoticeResult(val code: Int, val msg: String, val time: String, val data: NoticeData)
