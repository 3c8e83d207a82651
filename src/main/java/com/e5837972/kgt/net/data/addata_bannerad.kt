/*
 * Pairs a loaded TTNativeExpressAd with mutable loadtime, usetime and isuse fields.
 */
package com.e5837972.kgt.net.data

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

data class addata_bannerad(
    var ad: TTNativeExpressAd,
    var loadtime: Long,
    var usetime: Long,
    var isuse: Int
)
