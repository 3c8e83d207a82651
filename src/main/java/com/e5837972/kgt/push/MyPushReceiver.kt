package com.e5837972.kgt.push

import android.content.Context
import android.util.Log
import com.e5837972.kgt.net.HlnPush
import com.zenrodor.core.ZenroDorMessage
import com.zenrodor.core.ZenroDorPlatform
import com.zenrodor.core.ZenroDorReceiver

class MyPushReceiver : ZenroDorReceiver() {
    override fun openAppCallback(context: Context?) {
        super.openAppCallback(context)
        Log.e(HlnPush.TAG, "MyPushReceiver>>openAppCallback: ")
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: ZenroDorMessage?
    ) {
        super.onNotificationMessageArrived(context, message)
        Log.e(HlnPush.TAG, "MyPushReceiver>>onNotificationMessageArrived: $message")
    }

    override fun onNotificationMessageArrived(message: ZenroDorMessage?) {
        super.onNotificationMessageArrived(message)
        Log.e(HlnPush.TAG, "MyPushReceiver>>onNotificationMessageArrived2: $message")
    }

    /**
     * Unlike the other overrides here, super is not called, so only the log line runs on a click.
     */
    override fun onNotificationMessageClicked(
        context: Context?,
        message: ZenroDorMessage?
    ) {
        Log.e(HlnPush.TAG, "MyPushReceiver>>onNotificationMessageClicked: $message")
    }

    override fun onRegisterSucceed(
        context: Context?,
        platform: ZenroDorPlatform?
    ) {
        Log.e(HlnPush.TAG, "MyPushReceiver>>onRegisterSucceed: $platform")
        // A null platform has no registration id to report; otherwise its id and platform name are
        // handed to HlnPush.
        if (platform != null) {
            HlnPush.updateregid(platform.regId.toString(), platform.platformName)
        }
    }
}
