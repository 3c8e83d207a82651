/*
 * Zero-argument callback that starts MusicService with the INIT action and a track id widened to
 * Long. The id is read from an IntRef each time the callback runs, not when it is built. Oreo and
 * later use startForegroundService; older versions use startService.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.XimalayaKotlin
import kotlin.jvm.internal.Ref

class PlayAllAction (private val trackId:Ref.IntRef): () -> Unit {
    override fun invoke() {
        Intent(XimalayaKotlin.context, MusicService::class.java).apply {
            putExtra("track_id", trackId.element.toLong())
            action = "com.e5837972.kgt.player.action.INIT"
            if (isOreoPlus()) {
                XimalayaKotlin.context.startForegroundService(this)
            } else {
                XimalayaKotlin.context.startService(this)
            }
        }
    }
}
