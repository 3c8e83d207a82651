/*
 * Pairs a loaded TTFullScreenVideoAd with mutable loadtime, usetime and isuse fields.
 */
package com.e5837972.kgt.net.data

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

data class addata_nativead(
    var ad: TTFullScreenVideoAd,
    var loadtime: Long,
    var usetime: Long,
    var isuse: Int
)
