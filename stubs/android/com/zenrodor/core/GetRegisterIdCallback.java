// Stand-in for the push aggregation SDK com.zenrodor.core, which no registry serves; plain, no service behind it.
package com.zenrodor.core;

public abstract class GetRegisterIdCallback {
    public abstract void callback(ZenroDorPlatform platform);
}
