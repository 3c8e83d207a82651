/*
 * toast works from any thread: off the main looper it posts the Toast to the main thread.
 * copyToClipboard uses the text as both clip label and content, then toasts a confirmation.
 */
package com.e5837972.commons.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(applicationContext, msg, length).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(applicationContext, msg, length).show() }
    }
}

fun Context.copyToClipboard(text: String) {
    val clip = ClipData.newPlainText(text, text)
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
    toast("已复制到剪贴板")
}
