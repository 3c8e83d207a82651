package com.e5837972.commons.extensions

import java.util.Locale

// Seconds as "mm:ss", or "hh:mm:ss" from one hour on
fun Int.getFormattedDuration(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
