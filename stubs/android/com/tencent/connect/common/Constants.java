// Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect), which no registry serves; plain, no service behind it.
package com.tencent.connect.common;

public final class Constants {
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_QRCODE = "qrcode";
    public static final String KEY_ENABLE_SHOW_DOWNLOAD_URL = "enable_show_download_url";

    private Constants() {
    }
}
