// Stand-in for the JS bridge library com.smallbuer.jsbridge, which no registry serves; plain, no page script behind it.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}
