/*
 * Copies the three known keys of a raw payment result map into read-only properties. Any other key
 * is ignored, and a null map leaves all three properties null.
 */
package com.e5837972.kgt.util

/** 支付宝支付结果：resultStatus 为 9000 是支付成功 */
class PayResult(rawResult: Map<String?, String?>?) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    /**
     * The braces are literal text around each value, so a missing value shows as {null}.
     */
    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
