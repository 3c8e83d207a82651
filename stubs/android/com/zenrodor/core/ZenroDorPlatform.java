// Stand-in for the push aggregation SDK com.zenrodor.core, which no registry serves; plain, no service behind it.
package com.zenrodor.core;

public class ZenroDorPlatform {
    private final String platformName;
    private final String regId;

    public ZenroDorPlatform(String platformName, String regId) {
        this.platformName = platformName;
        this.regId = regId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getRegId() {
        return regId;
    }

    @Override
    public String toString() {
        return "ZenroDorPlatform{platformName=" + platformName + ", regId=" + regId + "}";
    }
}
