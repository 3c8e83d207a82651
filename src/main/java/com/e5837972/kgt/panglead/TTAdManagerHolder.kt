/*
 * Starts the ad SDK once and reports how it went. init configures the SDK with the app id and name
 * from BaseConfit and with mediation on, then start reports through a callback. Success sets
 * installad, so later init calls return at once. Failure leaves installad false, so init can be
 * tried again.
 */
package com.e5837972.kgt.panglead

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.player.models.Events
import org.greenrobot.eventbus.EventBus

/** 广告 SDK 初始化；结果以 Events.inItAd(1 成功 | 0 失败) 通知 */
object TTAdManagerHolder {
    var installad = false
        private set

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    fun init(context: Context) {
        if (installad) return
        TTAdSdk.init(
            context, TTAdConfig.Builder()
                .appId(BaseConfit().pangle_gremore_appid)
                .appName(BaseConfit().pangle_gremore_appname)
                .useMediation(true)
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                installad = true
                EventBus.getDefault().post(Events.inItAd(1))
            }

            override fun fail(code: Int, msg: String?) {
                LogUtil.e("TTAdManagerHolder", "init fail $code $msg")
                EventBus.getDefault().post(Events.inItAd(0))
            }
        })
    }
}
