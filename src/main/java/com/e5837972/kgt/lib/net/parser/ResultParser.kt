package com.e5837972.kgt.lib.net.parser

/**
 * Turns a response body into the caller's type.
 */
interface ResultParser<T> {
    fun parse(json: String): T
}
