/*
 * Handles MixPush library callbacks for notification arrival, notification clicks, app opening and
 * platform registration. Every callback logs under HlnPush.TAG. Only registration does more: when
 * it succeeds, the platform's registration id and name are passed on to HlnPush.updateregid.
 */
package com.e5837972.kgt.push

import android.content.Context
import android.util.Log
import com.e5837972.kgt.net.HlnPush
import com.mixpush.core.MixPushMessage
import com.mixpush.core.MixPushPlatform
import com.mixpush.core.MixPushReceiver

class MyPushReceiver : MixPushReceiver() {
    override fun openAppCallback(context: Context?) {
        super.openAppCallback(context)
        Log.e(HlnPush.TAG, "MyPushReceiver>>openAppCallback: ")
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: MixPushMessage?
    ) {
        super.onNotificationMessageArrived(context, message)
        Log.e(HlnPush.TAG, "MyPushReceiver>>onNotificationMessageArrived: $message")
    }

    override fun onNotificationMessageArrived(message: MixPushMessage?) {
        super.onNotificationMessageArrived(message)
        Log.e(HlnPush.TAG, "MyPushReceiver>>onNotificationMessageArrived2: $message")
    }

    /**
     * Unlike the other overrides, this one does not call the base implementation, so a click only
     * produces the log line.
     */
    override fun onNotificationMessageClicked(
        context: Context?,
        message: MixPushMessage?
    ) {
        Log.e(HlnPush.TAG, "MyPushReceiver>>onNotificationMessageClicked: $message")
    }

    override fun onRegisterSucceed(
        context: Context?,
        platform: MixPushPlatform?
    ) {
        Log.e(HlnPush.TAG, "MyPushReceiver>>onRegisterSucceed: $platform")
        // A null platform is skipped, so HlnPush.updateregid runs only when the callback supplies
        // platform details.
        if (platform != null) {
            HlnPush.updateregid(platform.regId.toString(), platform.platformName)
        }
    }
}
