/*
 * Installs itself as the process's default uncaught-exception handler and keeps the handler it
 * replaced. Each crash is written to a timestamped file first and then passed on to that handler.
 */
package com.e5837972.kgt.log

import android.content.Context
import android.os.Build
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.GlobalUtil
import java.io.File

/**
 * Writes each uncaught exception with the device line to a file in BaseConfit.logfolder, then hands
 * it to the previous handler. GlobalUtil.log_check_upload sends the files.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    private lateinit var context: Context
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        // Keeps the application context, so no activity is held by the handler.
        this.context = context.applicationContext
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            // Falls back to internal files storage when external storage is unavailable and
            // getExternalFilesDir returns null.
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, BaseConfit().logfolder)
            dir.mkdirs()
            val head = GlobalUtil.getVersionName(context) + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.SDK_INT
            // The file holds the current time, then version, brand, model and SDK level joined by
            // "|", then the stack trace.
            File(dir, "crash_" + System.currentTimeMillis() + ".log")
                .writeText(DateUtil.nowDateTime + "\n" + head + "\n" + e.stackTraceToString())
        } catch (ignored: Exception) {
        }
        // Runs even if writing the file failed, so the previous handler still receives every
        // crash.
        defaultHandler?.uncaughtException(t, e)
    }
}
