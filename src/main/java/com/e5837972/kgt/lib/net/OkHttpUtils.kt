package com.e5837972.kgt.lib.net

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * The one OkHttp client of HttpUtils, with a 10 MB response cache in the temp folder (on Android
 * the app's cache folder).
 */
object OkHttpUtils {

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(Cache(File(System.getProperty("java.io.tmpdir"), "http_cache"), 10L * 1024 * 1024))
            .build()
    }

    fun getClient(): OkHttpClient = okHttpClient
}
