/*
 * Immutable value holder grouping ten Boolean switches, ten required strings and eight optional
 * strings, with no behaviour beyond what a Kotlin data class generates.
 */
package com.e5837972.kgt.net.entity

/**
 * Every property is a val declared in the primary constructor, so equals, hashCode, toString and
 * copy all cover the 28 fields, and only the last eight, from splashcode on, accept null.
 */
data class Data(
    val ad_showNativeExpressAd: Boolean,
    val ad_showRewardVideoAd: Boolean,
    val ad_showchaping: Boolean,
    val ad_showsplash: Boolean,
    val ad_showBannerAd: Boolean,
    val alladcontrol: Boolean,
    val autocheckupdate: Boolean,
    val autoclose: Boolean,
    val show_comment_key: String,
    val show_comment_vip: Boolean,
    val winplay_onoff: Boolean,
    val show_noad_channel: String,
    val update_readme: String,
    val minversion: String,
    val announce: String,
    val updateurl_android: String,
    val updateversion_android: String,
    val ad_feednum: String,
    val ad_feedmaxclick: String,
    val ad_channel: String,
    val splashcode: String?,
    val nativecode: String?,
    val bannercode: String?,
    val rewardcode: String?,
    val feedcode: String?,
    val othercode: String?,
    val ad_appid: String?,
    val ad_appname: String?,
)
