/*
 * Maps a failure to the text shown to the user. RequestException keeps its own message, while
 * timeouts, connection failures and JSON errors get fixed texts. Anything else falls back to its
 * message, which may be null.
 */
package com.e5837972.kgt.lib.net.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

object ExceptionUtils {
    /**
     * The text shown for a failure.
     */
    fun parseException(t: Throwable): String? = when (t) {
        is RequestException -> t.msg
        is SocketTimeoutException -> "网络连接超时"
        is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
        is JsonParseException, is JSONException -> "数据解析错误"
        else -> t.message
    }
}
