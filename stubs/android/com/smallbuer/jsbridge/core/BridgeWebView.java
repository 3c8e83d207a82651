// Stand-in for the JS bridge library com.smallbuer.jsbridge, which no registry serves; plain, no page script behind it.
// Keeps the handlers registered with addHandlerLocal and records each callHandler call;
// handleMessage hands a page message to the registered handler.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static class Call {
        public final String handlerName;

        Call(String handlerName) {
            this.handlerName = handlerName;
        }
    }

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction function) {
        calls.add(new Call(handlerName));
    }

    public List<Call> getCalls() {
        return calls;
    }

    /** Hands a message from the page to the handler registered under handlerName; false if none. */
    public boolean handleMessage(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(getContext(), data, function);
        return true;
    }
}
