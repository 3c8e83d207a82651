/*
 * Checks whether any installed activity answers the audio-effect control panel intent, without
 * starting it.
 */
package com.e5837972.kgt.util

import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect

object MusicUtils {
    /** 系统是否有音效控制面板 */
    fun isAudioControlPanelAvailable(context: Context): Boolean =
        Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL).resolveActivity(context.packageManager) != null
}
