package com.e5837972.kgt.services

import android.animation.ValueAnimator
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Robolectric only records the services the app starts: this hands the recorded MusicService
 * intents to one running MusicService. The server's songs are given to MediaPlayer's stand-in as
 * 10-minute tracks that prepare at once (the host's part).
 */
object TestPlayer {
    private var service: MusicService? = null

    fun reset() {
        service = null
        MusicService.mTracks.clear()
        MusicService.mCurrTrack = null
        MusicService.mPlayer = null
        MusicService.isPlaying = false
        ValueAnimator.setDurationScale(0f) // the spinning covers end at once
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600000, 0) }
    }

    /** Runs every MusicService intent started so far, then the main looper. */
    fun deliver() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            if (intent.component?.className != MusicService::class.java.name) continue
            val s = service ?: Robolectric.setupService(MusicService::class.java).also { service = it }
            s.onStartCommand(intent, 0, 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
