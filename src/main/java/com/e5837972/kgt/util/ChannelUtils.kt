/*
 * Reads one manifest meta-data value for the running package.
 */
package com.e5837972.kgt.util

import android.content.Context
import android.content.pm.PackageManager
import com.e5837972.kgt.BuildConfig

object ChannelUtils {
    /** 渠道：清单 meta-data "CHANNEL"，没有时用构建的渠道（flavor） */
    fun getChannel(context: Context): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A non-string value is turned into text. A missing key, missing meta-data or a failed
            // lookup all yield the flavor name.
            info.metaData?.get("CHANNEL")?.toString() ?: BuildConfig.FLAVOR
        } catch (e: Exception) {
            BuildConfig.FLAVOR
        }
    }
}
