package com.e5837972.kgt.player.extensions

import android.content.Context
import android.content.Intent
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.player.helpers.Config
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val Context.config: Config get() = Config(applicationContext)

@JvmName("getPlayerConfig")
fun Context.getConfig() = config

/** Hands an action to MusicService (com.e5837972.kgt.player.action.*, start_sleep_timer, stop_sleep_timer). */
fun Context.sendIntent(action: String) {
    Intent(this, MusicService::class.java).apply {
        this.action = action
        try {
            if (isOreoPlus()) startForegroundService(this) else startService(this)
        } catch (ignored: Exception) {
        }
    }
}

/** The play queue, read from the settings after a restart. */
fun Context.getQueuedTracks(): ArrayList<Track> {
    if (MusicService.mTracks.isEmpty() && config.queue.isNotEmpty()) {
        MusicService.mTracks.addAll(Gson().fromJson<List<Track>>(config.queue, object : TypeToken<List<Track>>() {}.type))
    }
    return MusicService.mTracks
}

fun Context.saveQueue() {
    config.queue = Gson().toJson(MusicService.mTracks)
}

/** Adds the tracks not yet queued (a list replaces the queue when the setting says so), then runs callback. */
fun Context.addQueueItems(items: List<Track>, callback: () -> Unit) {
    val queue = getQueuedTracks()
    if (items.size > 1 && config.playAllClear) {
        queue.clear()
    }
    items.forEach { t -> if (queue.none { it.mediaStoreId == t.mediaStoreId }) queue.add(t) }
    saveQueue()
    callback()
}
