/*
 * Holds the WeChat app id and secret read by the wxapi classes.
 */
package com.e5837972.kgt.wxapi

object Constant {
    var WECHAT_APPID = "YOUR_WECHAT_APP_ID"
    var WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET"
}
