// Stand-in for the WeChat open SDK com.tencent.mm.opensdk, which no registry serves; plain, no service behind it.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
