// Stand-in for the push aggregation SDK com.mixpush.core, which no registry serves; plain, no service behind it.
// Registration hands out a local registration id (kept in the app's preferences) under the
// platform name "local"; the receiver the app sets is kept on the handler.
package com.mixpush.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MixPushClient {
    private static final MixPushClient INSTANCE = new MixPushClient();

    private final MixPushHandler handler = new MixPushHandler();

    public static MixPushClient getInstance() {
        return INSTANCE;
    }

    public MixPushHandler getHandler() {
        return handler;
    }

    public void setPushReceiver(MixPushReceiver receiver) {
        handler.setPushReceiver(receiver);
    }

    public void register(Application application) {
        handler.getPushReceiver().onRegisterSucceed(application, localPlatform(application));
    }

    public void getRegisterId(Context context, GetRegisterIdCallback callback) {
        callback.callback(localPlatform(context));
    }

    private static MixPushPlatform localPlatform(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mixpush", Context.MODE_PRIVATE);
        String regId = prefs.getString("regid", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regid", regId).apply();
        }
        return new MixPushPlatform("local", regId);
    }
}
