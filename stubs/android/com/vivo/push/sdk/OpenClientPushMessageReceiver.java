// Stand-in for the vivo push SDK com.vivo.push, which no registry serves; plain, no service behind it.
// No push service sends it broadcasts; the app's subclass is called directly.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);

    public void onForegroundMessageArrived(UPSNotificationMessage message) {
    }
}
