package com.e5837972.kgt.player.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.e5837972.kgt.R

/** The player's settings, in the app's default preferences file (the one GlobalUtil's Preference uses). */
class Config(private val context: Context) {
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    var swapPrevNext: Boolean
        get() = prefs.getBoolean("swap_prev_next", false)
        set(value) = prefs.edit().putBoolean("swap_prev_next", value).apply()

    var lastSleepTimerSeconds: Int
        get() = prefs.getInt("last_sleep_timer_seconds", 1800)
        set(value) = prefs.edit().putInt("last_sleep_timer_seconds", value).apply()

    /** When the sleep timer runs out, in milliseconds since the epoch; 0 when none is set. */
    var sleepInTS: Long
        get() = prefs.getLong("sleep_in_ts", 0L)
        set(value) = prefs.edit().putLong("sleep_in_ts", value).apply()

    /** The play queue as JSON, so INIT_QUEUE finds it after a restart. */
    var queue: String
        get() = prefs.getString("play_queue", "") ?: ""
        set(value) = prefs.edit().putString("play_queue", value).apply()

    var lastTrackId: Int
        get() = prefs.getInt("last_track_id", 0)
        set(value) = prefs.edit().putInt("last_track_id", value).apply()

    /** Equalizer preset index; -1 is the custom band levels in equalizerBands ("level,level,..."). */
    var equalizerPreset: Int
        get() = prefs.getInt("equalizer_preset", 0)
        set(value) = prefs.edit().putInt("equalizer_preset", value).apply()

    var equalizerBands: String
        get() = prefs.getString("equalizer_bands", "") ?: ""
        set(value) = prefs.edit().putString("equalizer_bands", value).apply()

    /** GlobalUtil.appcontrol_onoff_allplay_clear: playing a list replaces the queue. */
    val playAllClear get() = prefs.getBoolean("appcontrol_onoff_allplay_clear", true)

    val backgroundColor get() = ContextCompat.getColor(context, R.color.normal_bgcolor)

    val textColor get() = ContextCompat.getColor(context, R.color.normal_textcolor)
}
