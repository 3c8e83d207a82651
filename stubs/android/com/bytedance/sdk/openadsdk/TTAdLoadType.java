// Stand-in for the ad SDK com.bytedance.sdk.openadsdk, which no registry serves; plain, no service behind it.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
