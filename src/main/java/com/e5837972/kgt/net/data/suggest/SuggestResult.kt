/*
 * Holds one decoded response: status code, message, time text and a SuggestData payload.
 */
package com.e5837972.kgt.net.data.suggest

data class SuggestResult(
 val code: Int,
 val data: SuggestData,
 val msg: String,
 val time: String
)
