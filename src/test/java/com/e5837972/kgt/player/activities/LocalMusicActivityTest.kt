/*
 * Plays a device song through LocalMusicActivity, with AudioStore registered as the media
 * ContentProvider. AudioStore answers media queries with its single row and opens a new temporary
 * file for any song. Its delete removes the row whose id ends the Uri. The test lists that row,
 * clicks it and hands the resulting service intents to MusicService through TestPlayer.deliver. It
 * then deletes the row and checks that it has left the store.
 */
package com.e5837972.kgt.player.activities

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Audio.AudioColumns
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.services.TestPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The device's MediaStore as the host gives it: one song and its file. */
class AudioStore : ContentProvider() {
    private val columns = arrayOf(AudioColumns._ID, AudioColumns.ALBUM_ID, AudioColumns.TITLE, AudioColumns.DISPLAY_NAME,
        AudioColumns.ARTIST, AudioColumns.DURATION, AudioColumns.BITRATE, AudioColumns.SIZE, AudioColumns.MIME_TYPE, AudioColumns.DATE_ADDED)
    val rows = mutableListOf(arrayOf<Any?>(7L, 1L, "t", "歌手-夜色慢摇.mp3", "歌手", 240000L, "320", 4096L, "audio/mpeg", "1700000000"))

    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        if (uri.pathSegments.getOrNull(2) == "media") MatrixCursor(columns).apply { rows.forEach { addRow(it) } } else null
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("song", ".mp3"), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Returns 1 when a row with the Uri's trailing id was removed, else 0. Row ids are stored as
     * Long, so parseId's Long compares equal to 7L.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (rows.removeIf { it[0] == ContentUris.parseId(uri) }) 1 else 0
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class LocalMusicActivityTest {
    @Test
    fun deviceSongIsListedPlayedAndDeleted() {
        TestPlayer.reset()
        val store = Robolectric.setupContentProvider(AudioStore::class.java, "media")
        val activity = Robolectric.buildActivity(LocalMusicActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.tracks_list)
        TestServer.waitUntil { list.childCount == 1 }
        // The listed name is the index followed by the display name, with the part up to the dash
        // and the extension removed: 歌手-夜色慢摇.mp3 shows as 1、夜色慢摇.
        assertEquals("1、夜色慢摇", list.getChildAt(0).findViewById<TextView>(R.id.trackname).text.toString())

        list.getChildAt(0).performClick()
        TestPlayer.deliver()
        TestServer.waitUntil { MusicService.isPlaying }
        assertEquals("夜色慢摇.mp3", MusicService.mCurrTrack!!.title)

        list.getChildAt(0).findViewById<View>(R.id.btn_del).performClick()
        TestServer.waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(0, store.rows.size)
    }
}
