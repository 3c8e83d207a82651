/*
 * Builds a device identifier by hashing the ANDROID_ID together with Build.BRAND and Build.MODEL.
 * A missing ANDROID_ID becomes an empty string.
 */
package com.e5837972.kgt.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceUtil {
    /** 设备唯一标识：ANDROID_ID 与机型的 md5 */
    @SuppressLint("HardwareIds")
    fun getUniqueId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        return MessageDigestUtils.md5(androidId + Build.BRAND + Build.MODEL)
    }
}
