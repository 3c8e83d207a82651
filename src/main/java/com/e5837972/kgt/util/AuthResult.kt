/*
 * Reads the status, memo and result strings from a raw result map and pulls result_code out of the
 * result string.
 */
package com.e5837972.kgt.util

/** 支付宝授权结果：resultStatus 9000 且 resultCode 200 为成功；result 是 key=value&... 的串 */
class AuthResult(rawResult: Map<String?, String?>?, removeBrackets: Boolean) {
    var resultStatus: String? = null
        private set
    var memo: String? = null
        private set
    var resultCode: String? = null
        private set

    init {
        var result: String? = null
        // Other keys are ignored; a null map leaves every field null.
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
        result?.split("&")?.forEach {
            val kv = it.split("=", limit = 2)
            // Example: result a=1&result_code="200" gives "200", or 200 when removeBrackets is
            // set. Only a matching pair of quotes is stripped, and with several result_code
            // entries the last one wins.
            if (kv.size == 2 && kv[0] == "result_code") resultCode = if (removeBrackets) kv[1].removeSurrounding("\"") else kv[1]
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus}; memo={$memo}; resultCode={$resultCode}"
}
