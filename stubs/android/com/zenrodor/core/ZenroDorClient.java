// Stand-in for the push aggregation SDK com.zenrodor.core, which no registry serves; plain, no service behind it.
// Registration hands out a local registration id (kept in the app's preferences) under the
// platform name "local"; the receiver the app sets is kept on the handler.
package com.zenrodor.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ZenroDorClient {
    private static final ZenroDorClient INSTANCE = new ZenroDorClient();

    private final ZenroDorHandler handler = new ZenroDorHandler();

    public static ZenroDorClient getInstance() {
        return INSTANCE;
    }

    public ZenroDorHandler getHandler() {
        return handler;
    }

    public void setPushReceiver(ZenroDorReceiver receiver) {
        handler.setPushReceiver(receiver);
    }

    public void register(Application application) {
        handler.getPushReceiver().onRegisterSucceed(application, localPlatform(application));
    }

    public void getRegisterId(Context context, GetRegisterIdCallback callback) {
        callback.callback(localPlatform(context));
    }

    private static ZenroDorPlatform localPlatform(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("zenrodor", Context.MODE_PRIVATE);
        String regId = prefs.getString("regid", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regid", regId).apply();
        }
        return new ZenroDorPlatform("local", regId);
    }
}
