/*
 * Holds SDK level checks for N, O and TIRAMISU. ensureBackgroundThread starts a new thread when
 * called on the main looper and otherwise runs the callback inline on the caller's thread.
 */
package com.e5837972.commons.helpers

import android.os.Build
import android.os.Looper

fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isTIRAMISU() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}
