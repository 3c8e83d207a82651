/*
 * Wraps a single HelpInfo with an Int code, a msg string and a time string.
 */
package com.e5837972.kgt.net.data.helplist

data class HelpInfoResult(
    val code: Int,
    val `data`: HelpInfo,
    val msg: String,
    val time: String
)
