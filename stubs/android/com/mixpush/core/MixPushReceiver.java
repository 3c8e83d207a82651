// Stand-in for the push aggregation SDK com.mixpush.core, which no registry serves; plain, no service behind it.
package com.mixpush.core;

import android.content.Context;

public class MixPushReceiver {
    public void openAppCallback(Context context) {
    }

    public void onNotificationMessageArrived(Context context, MixPushMessage message) {
    }

    public void onNotificationMessageArrived(MixPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MixPushMessage message) {
    }

    public void onRegisterSucceed(Context context, MixPushPlatform platform) {
    }
}
