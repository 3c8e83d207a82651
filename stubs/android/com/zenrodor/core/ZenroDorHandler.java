// Stand-in for the push aggregation SDK com.zenrodor.core, which no registry serves; plain, no service behind it.
package com.zenrodor.core;

public class ZenroDorHandler {
    private ZenroDorReceiver receiver = new ZenroDorReceiver();

    void setPushReceiver(ZenroDorReceiver receiver) {
        this.receiver = receiver;
    }

    public ZenroDorReceiver getPushReceiver() {
        return receiver;
    }
}
