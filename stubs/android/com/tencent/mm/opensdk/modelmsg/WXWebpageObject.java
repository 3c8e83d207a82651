// Stand-in for the WeChat open SDK com.tencent.mm.opensdk, which no registry serves; plain, no service behind it.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
