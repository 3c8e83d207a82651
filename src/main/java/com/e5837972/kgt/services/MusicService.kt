/*
 * Runs the player as a foreground service driven by action strings that callers send in start
 * intents. The queue and player live in companion fields that other code reads directly.
 * onStartCommand maps each action onto playTrack, playNext, pause, resume, seeking or the sleep
 * timer, then rebuilds the notification. playTrack replaces the MediaPlayer, prepares the new one
 * asynchronously and starts it with the saved equalizer once prepared; each completion moves one
 * track on. Two main-thread runnables repeat every second: one posts progress while playing, the
 * other counts the sleep timer down from the time stored in the settings.
 */
package com.e5837972.kgt.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.e5837972.commons.extensions.toast
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.player.extensions.getQueuedTracks
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.player.models.Track
import org.greenrobot.eventbus.EventBus

/**
 * Plays the queue with MediaPlayer and reports through EventBus: TrackChanged when a track is
 * taken up, TrackStateChanged when playing starts or stops, ProgressUpdated each second (seconds),
 * SleepTimerChanged each second of a sleep timer (0 when it ran out and playback was paused).
 */
class MusicService : Service() {
    companion object {
        /**
         * Only the player actions share this prefix; the two sleep timer actions are bare strings.
         */
        private const val PATH = "com.e5837972.kgt.player.action."
        const val INIT = PATH + "INIT"
        const val INIT_QUEUE = PATH + "INIT_QUEUE"
        const val PLAYPAUSE = PATH + "PLAYPAUSE"
        const val PAUSE = PATH + "PAUSE"
        const val NEXT = PATH + "NEXT"
        const val PREVIOUS = PATH + "PREVIOUS"
        const val FINISH = PATH + "FINISH"
        const val SET_PROGRESS = PATH + "SET_PROGRESS"
        const val START_SLEEP_TIMER = "start_sleep_timer"
        const val STOP_SLEEP_TIMER = "stop_sleep_timer"
        private const val CHANNEL = "music_player_channel"
        private const val NOTIFICATION_ID = 6552

        /** The queue; the screens read it, player.extensions.addQueueItems fills it. */
        var mTracks = ArrayList<Track>()
        /**
         * These are process-wide and reachable without binding, since onBind returns null.
         */
        var mCurrTrack: Track? = null
        var mPlayer: MediaPlayer? = null
        /**
         * isPlaying is changed only through setPlaying, which also posts TrackStateChanged.
         */
        var isPlaying = false
        var mEqualizer: Equalizer? = null

        fun getIsPlaying() = isPlaying
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * mPrepared is true once the current player has finished preparing. mPreparing is true between
     * prepareAsync and the prepared or error callback. Starting and seeking check mPrepared first.
     */
    private var mPrepared = false
    private var mPreparing = false

    /**
     * Reschedules itself every second whether or not it posts, so it keeps running until its
     * callbacks are removed. It reports whole seconds: 83500 ms becomes 83.
     */
    private val mProgress = object : Runnable {
        override fun run() {
            if (isPlaying && mPrepared) {
                EventBus.getDefault().post(Events.ProgressUpdated(mPlayer!!.currentPosition / 1000))
            }
            mHandler.postDelayed(this, 1000)
        }
    }

    private val mSleepTimer = object : Runnable {
        override fun run() {
            // Example: a stored time 90 s ahead gives 90. Once that time has passed, or when it is
            // 0, left is 0 or below and playback pauses.
            val left = ((config.sleepInTS - System.currentTimeMillis()) / 1000).toInt()
            if (left > 0) {
                EventBus.getDefault().post(Events.SleepTimerChanged(left))
                mHandler.postDelayed(this, 1000)
            } else {
                // Clearing the stored time marks that no timer is set any more.
                config.sleepInTS = 0
                pause()
                EventBus.getDefault().post(Events.SleepTimerChanged(0))
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Showing the notification at once puts the service in the foreground, which
        // startForegroundService requires soon after the start.
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            INIT -> {
                val id = intent.getLongExtra("track_id", 0L)
                // Plays the queued track whose mediaStoreId equals the track_id extra; nothing
                // happens when none matches.
                getQueuedTracks().firstOrNull { it.mediaStoreId.toLong() == id }?.let { playTrack(it) }
            }
            // Only restores the current track after a restart, preferring the last played id and
            // otherwise the first queued track. It does not start playback.
            INIT_QUEUE -> if (mCurrTrack == null) {
                val queue = getQueuedTracks()
                mCurrTrack = queue.firstOrNull { it.mediaStoreId == config.lastTrackId } ?: queue.firstOrNull()
                mCurrTrack?.let { EventBus.getDefault().post(Events.TrackChanged(it)) }
            }
            PLAYPAUSE -> if (isPlaying) pause() else resume()
            PAUSE -> pause()
            NEXT -> playNext(1)
            PREVIOUS -> playNext(-1)
            // progress is in seconds, matching ProgressUpdated. It is ignored until the player is
            // prepared.
            SET_PROGRESS -> if (mPrepared) mPlayer!!.seekTo(intent.getIntExtra("progress", 0) * 1000)
            START_SLEEP_TIMER -> {
                // Removing first keeps a repeated start from running two countdowns; run posts the
                // first value at once.
                mHandler.removeCallbacks(mSleepTimer)
                mSleepTimer.run()
            }
            STOP_SLEEP_TIMER -> {
                mHandler.removeCallbacks(mSleepTimer)
                config.sleepInTS = 0
            }
            FINISH -> {
                finish()
                // Returns early so no notification is rebuilt after stopForeground and stopSelf.
                return START_NOT_STICKY
            }
        }
        // Every other action, including an unknown or null one, refreshes the notification.
        showNotification()
        // The system is not asked to recreate the service after killing it; the queue is still
        // kept in the settings.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    private fun playTrack(track: Track) {
        mCurrTrack = track
        // Saving the id lets INIT_QUEUE pick this track again after a restart.
        config.lastTrackId = track.mediaStoreId
        // The old player and equalizer are released before TrackChanged is posted and the new
        // player is built.
        releasePlayer()
        EventBus.getDefault().post(Events.TrackChanged(track))
        mPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            setOnPreparedListener {
                mPreparing = false
                mPrepared = true
                setupEqualizer(it.audioSessionId)
                it.start()
                setPlaying(true)
            }
            // At the end of the queue playNext returns false, and playback is marked as stopped
            // instead.
            setOnCompletionListener { if (!playNext(1)) setPlaying(false) }
            setOnErrorListener { _, what, extra ->
                LogUtil.e("MusicService error $what $extra")
                mPreparing = false
                mPrepared = false
                setPlaying(false)
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                true
            }
            try {
                // A path starting with content is parsed as a content URI and resolved through the
                // context. Anything else, such as a file path or URL, is passed on as a string.
                if (track.path.startsWith("content")) {
                    setDataSource(applicationContext, Uri.parse(track.path))
                } else {
                    setDataSource(track.path)
                }
                // prepareAsync returns at once; playback begins in the prepared listener.
                prepareAsync()
                mPreparing = true
            } catch (e: Exception) {
                LogUtil.e("MusicService playTrack: $e")
                toast("播放失败")
                setPlaying(false)
            }
        }
        mHandler.removeCallbacks(mProgress)
        // Removing and posting again keeps exactly one progress loop scheduled.
        mHandler.post(mProgress)
    }

    /** Takes up the track [step] places on in the queue; false when there is none. */
    private fun playNext(step: Int): Boolean {
        val queue = getQueuedTracks()
        // indexOf gives -1 when the current track is not in the queue, so NEXT then plays the
        // first track and PREVIOUS finds nothing. With queue A, B, C and current B, step 1 plays
        // C; step 1 from C returns false.
        val next = queue.getOrNull(queue.indexOf(mCurrTrack) + step) ?: return false
        playTrack(next)
        return true
    }

    private fun resume() {
        val track = mCurrTrack ?: return
        // A prepared player just continues. An unprepared one that is not preparing, for example
        // after INIT_QUEUE or an error, prepares the current track from its start.
        if (mPrepared) {
            mPlayer!!.start()
            setPlaying(true)
        } else if (!mPreparing) {
            playTrack(track)
        }
    }

    private fun pause() {
        // Without playback there is nothing to pause, and mPlayer may then be null.
        if (isPlaying) {
            mPlayer!!.pause()
            setPlaying(false)
        }
    }

    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
        EventBus.getDefault().post(Events.TrackStateChanged(playing))
        // Rebuilding the notification swaps the play and pause icon.
        showNotification()
    }

    /** Applies the saved equalizer setting (EqualizerActivity) to a new player. */
    private fun setupEqualizer(sessionId: Int) {
        try {
            mEqualizer = Equalizer(0, sessionId).apply {
                val preset = config.equalizerPreset
                // Any index outside the device's preset list, not only -1, falls back to the saved
                // band levels.
                if (preset >= 0 && preset < numberOfPresets) {
                    usePreset(preset.toShort())
                } else {
                    // Example: "-300,0,150" sets band 0 to -300, band 1 to 0 and band 2 to 150.
                    // Unparsable entries and bands beyond the device's count are skipped.
                    config.equalizerBands.split(",").forEachIndexed { band, level ->
                        level.toShortOrNull()?.let { if (band < numberOfBands) setBandLevel(band.toShort(), it) }
                    }
                }
                enabled = true
            }
        } catch (e: Exception) {
            // A failure here is only logged; playback goes on without an equalizer.
            LogUtil.e("MusicService equalizer: $e")
        }
    }

    private fun releasePlayer() {
        // Resetting the flags first makes resume, seeking and the progress loop treat the player
        // as unprepared.
        mPrepared = false
        mPreparing = false
        mEqualizer?.release()
        mEqualizer = null
        mPlayer?.release()
        mPlayer = null
    }

    private fun finish() {
        // A null token removes every pending runnable, which stops both the progress loop and the
        // sleep timer loop.
        mHandler.removeCallbacksAndMessages(null)
        releasePlayer()
        if (isPlaying) setPlaying(false)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun showNotification() {
        if (isOreoPlus()) {
            val channel = NotificationChannel(CHANNEL, "音乐播放", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // Tapping the notification opens the app's launch activity.
        val open = PendingIntent.getActivity(this, 0, packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(mCurrTrack?.title ?: getString(R.string.no_title))
            .setContentText(mCurrTrack?.artist ?: "")
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(open)
        val buttons = arrayListOf(
            android.R.drawable.ic_media_previous to PREVIOUS,
            (if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play) to PLAYPAUSE,
            android.R.drawable.ic_media_next to NEXT
        )
        // swapPrevNext reverses the row so that next comes first and previous last. Request codes
        // follow the final order, 1 to 3.
        if (config.swapPrevNext) buttons.reverse()
        buttons.forEachIndexed { i, (icon, action) ->
            val intent = Intent(this, MusicService::class.java).setAction(action)
            builder.addAction(icon, "", PendingIntent.getService(this, i + 1, intent, PendingIntent.FLAG_IMMUTABLE))
        }
        // Calling startForeground on every refresh updates the shown notification and keeps the
        // service in the foreground.
        startForeground(NOTIFICATION_ID, builder.build())
    }
}
