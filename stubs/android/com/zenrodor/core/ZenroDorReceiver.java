// Stand-in for the push aggregation SDK com.zenrodor.core, which no registry serves; plain, no service behind it.
package com.zenrodor.core;

import android.content.Context;

public class ZenroDorReceiver {
    public void openAppCallback(Context context) {
    }

    public void onNotificationMessageArrived(Context context, ZenroDorMessage message) {
    }

    public void onNotificationMessageArrived(ZenroDorMessage message) {
    }

    public void onNotificationMessageClicked(Context context, ZenroDorMessage message) {
    }

    public void onRegisterSucceed(Context context, ZenroDorPlatform platform) {
    }
}
