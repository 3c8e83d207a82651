// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves; plain, no service behind it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String codeId, String appId, String appKey) {
    }
}
