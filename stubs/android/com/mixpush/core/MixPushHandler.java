// Stand-in for the push aggregation SDK com.mixpush.core, which no registry serves; plain, no service behind it.
package com.mixpush.core;

public class MixPushHandler {
    private MixPushReceiver receiver = new MixPushReceiver();

    void setPushReceiver(MixPushReceiver receiver) {
        this.receiver = receiver;
    }

    public MixPushReceiver getPushReceiver() {
        return receiver;
    }
}
