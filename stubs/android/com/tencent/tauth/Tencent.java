// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), which no registry serves; plain, no service behind it.
// QQ is never installed here: login and share end in the listener's onError, no result is handled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import java.util.HashMap;

public class Tencent {
    static final int NOT_INSTALLED = -6;

    private final String appId;
    private String openId;
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    /**
     * Stays false even after setOpenId and setAccessToken; the SDK reports true while a stored
     * token has not expired.
     */
    public boolean isSessionValid() {
        return false;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    /**
     * Fails through onError at once and opens no login screen, unlike the SDK.
     */
    public int login(Activity activity, IUiListener listener, HashMap<String, Object> params) {
        listener.onError(new UiError(NOT_INSTALLED, "QQ is not installed", null));
        return NOT_INSTALLED;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(NOT_INSTALLED, "QQ is not installed", null));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(NOT_INSTALLED, "QQ is not installed", null));
    }
}
