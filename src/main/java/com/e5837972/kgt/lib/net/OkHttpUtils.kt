package com.e5837972.kgt.lib.net

import com.e5837972.kgt.util.XimalayaKotlin
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * The one OkHttp client of HttpUtils, with a 10 MB response cache in the app's cache folder.
 */
object OkHttpUtils {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(Cache(File(XimalayaKotlin.context.cacheDir, "http_cache"), 10L * 1024 * 1024))
            .build()
    }

    fun getClient(): OkHttpClient = client
}
