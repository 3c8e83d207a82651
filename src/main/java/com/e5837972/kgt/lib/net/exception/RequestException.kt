package com.e5837972.kgt.lib.net.exception

/**
 * A failed request: msg is shown to the user, code is the HTTP status ("401", "403", ...) or "-1".
 */
class RequestException(val msg: String, val code: String = "-1") : Exception(msg)
