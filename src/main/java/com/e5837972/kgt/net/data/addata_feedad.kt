/*
 * Pairs a loaded TTFeedAd with mutable loadtime, usetime and isuse fields.
 */
package com.e5837972.kgt.net.data

import com.bytedance.sdk.openadsdk.TTFeedAd

data class addata_feedad(
    var ad: TTFeedAd,
    var loadtime: Long,
    var usetime: Long,
    var isuse: Int
)
