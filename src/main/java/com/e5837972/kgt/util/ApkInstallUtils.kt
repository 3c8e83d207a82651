/*
 * Builds a view intent for an apk file and starts it from any context.
 */
package com.e5837972.kgt.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object ApkInstallUtils {
    /** 打开系统安装界面安装 path 处的 apk */
    fun install(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From Android N on, a file URI cannot be handed to another app. So the file goes through
        // the FileProvider authority, and the installer is granted read access.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, "com.e5837972.kgt.provider", File(path))
        } else {
            Uri.fromFile(File(path))
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
