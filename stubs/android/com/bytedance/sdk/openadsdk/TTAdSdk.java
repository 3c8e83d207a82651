// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves; plain, no service behind it.
// Init and start succeed; every ad load answers "no ad" (code 20001) through the caller's error
// callback, on the main thread, so each caller's fallback runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final int NO_AD = 20001;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init not called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return context -> new NoAd();
    }

    private static final class NoAd implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
            main.post(() -> listener.onSplashLoadFail(new CSJAdError("no ad")));
        }
    }
}
