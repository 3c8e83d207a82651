// Stand-in for the push aggregation SDK com.mixpush.core, which no registry serves; plain, no service behind it.
package com.mixpush.core;

public abstract class GetRegisterIdCallback {
    public abstract void callback(MixPushPlatform platform);
}
