// Stand-in for the JS bridge library com.smallbuer.jsbridge, which no registry serves; plain, no page script behind it.
package com.smallbuer.jsbridge.core;

import android.content.Context;

public abstract class BridgeHandler {
    public abstract void handler(Context context, String data, CallBackFunction function);
}
