/*
 * Callback that starts MusicService through the application context with the INIT action and a
 * fixed song id sent as the Long track_id extra. Oreo and later call startForegroundService;
 * earlier versions call startService.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.XimalayaKotlin

class PlaySongAction (private val songId:Int): () -> Unit {
    override fun invoke() {
        Intent(XimalayaKotlin.context, MusicService::class.java).apply {
            putExtra("track_id", songId.toLong())
            action = "com.e5837972.kgt.player.action.INIT"
            if (isOreoPlus()) {
                XimalayaKotlin.context.applicationContext.startForegroundService(this)
            } else {
                XimalayaKotlin.context.applicationContext.startService(this)
            }
        }
    }
}
