package com.e5837972.kgt.net

import com.e5837972.kgt.lib.net.OkHttpUtils
import okhttp3.OkHttpClient

/**
 * The client the upload tasks run on: the app's one OkHttp client.
 */
object HttpUtil {
    val mOkHttpClient: OkHttpClient
        get() = OkHttpUtils.getClient()
}
