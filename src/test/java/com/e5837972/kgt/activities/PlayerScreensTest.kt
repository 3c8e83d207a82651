/*
 * Tests the now-playing, history, playback-settings, equalizer and favourite-song screens against
 * a fresh stub server, with TestPlayer reset and the app initialized before each test. Tracks
 * point at the server's /media/song path. play() queues them through the app's queue extension and
 * then calls TestPlayer.deliver(), after which state such as isPlaying, mCurrTrack and mEqualizer
 * can be read from MusicService. After each action that sends work to the service, the tests call
 * deliver() again before asserting. History is seeded and read through the DAO on a separate
 * thread that is joined, so results are visible to the test once db returns.
 */
package com.e5837972.kgt.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.db.HistoryDatabase
import com.e5837972.kgt.fragment.MyFavSongFragment
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.player.activities.EqualizerActivity
import com.e5837972.kgt.player.extensions.addQueueItems
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.services.TestPlayer
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/** The now-playing, history, playback-settings and favourite-songs screens against the server. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestServer.fresh()
        TestPlayer.reset()
        var showAgreement by Preference("isshow_xieyi", true)
        showAgreement = false
        XimalayaKotlin.initialize(app)
    }

    private fun login() {
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
    }

    /**
     * The negative song id fills two fields and the plain id one field. For example, track(102,
     * ...) carries -102 and the URL base + "/media/song/102.mp3".
     */
    private fun track(songid: Int, title: String) =
        Track(0, -songid, title, "dj", server.baseUrl() + "/media/song/$songid.mp3", 2, "", "", 0, songid, -songid, 0)

    private fun play(vararg tracks: Track) {
        // Queues every track and asks to play the first one by its mediaStoreId.
        app.addQueueItems(tracks.toList(), PlaySongAction(tracks[0].mediaStoreId))
        TestPlayer.deliver()
    }

    /**
     * Reads only rows that are laid out; mapNotNull skips children that lack a title view.
     */
    private fun titles(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.id_title_tv)?.text?.toString() }

    /**
     * Starts the work on a new thread and joins it, so the caller sees its writes once db returns.
     */
    private fun db(work: () -> Unit) = Thread(work).apply { start(); join() }

    @Test
    fun nowPlayingShowsTheTrackPausesAndStoresAFavourite() {
        login()
        play(track(102, "劲爆电音嗨曲连版"))
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        assertEquals("劲爆电音嗨曲连版", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        activity.findViewById<View>(R.id.playing_fav).performClick()
        // Favouriting goes to the server asynchronously, so this waits until song 102 is listed
        // for "test".
        TestServer.waitUntil { 102 in server.favourites("test") }
        activity.findViewById<View>(R.id.playing_comment).performClick()
        // The comment button starts a screen that carries the current song's id as "songid".
        assertEquals(102, shadowOf(activity).nextStartedActivity.getIntExtra("songid", 0))

        val seek = activity.findViewById<SeekBar>(R.id.play_seek)
        seek.progress = 60
        // Calling the listener's onStopTrackingTouch does what releasing a dragged thumb does, and
        // seeks to 60.
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        TestPlayer.deliver()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After 2 s of idling, progress is 61 or 62, not near 0, so playback went on from the
        // sought point.
        assertTrue(seek.progress in 61..62) // played on from where it was set

        // The play button pauses here because a track is already playing.
        activity.findViewById<View>(R.id.playing_play).performClick()
        TestPlayer.deliver()
        assertFalse(MusicService.isPlaying)
    }

    @Test
    fun sleepTimerShownOnNowPlayingAndStopped() {
        play(track(101, "夜色车载慢摇串烧"))
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        // The deadline is 1500 ms ahead, which the screen shows as "00:01".
        app.config.sleepInTS = System.currentTimeMillis() + 1500
        app.sendIntent(MusicService.START_SLEEP_TIMER)
        TestPlayer.deliver()
        assertEquals("00:01", activity.findViewById<TextView>(R.id.sleep_timer_value).text.toString())

        activity.findViewById<View>(R.id.sleep_timer_stop).performClick()
        TestPlayer.deliver()
        // Waiting past the 1.5 s deadline shows that the stopped timer no longer pauses playback.
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(MusicService.isPlaying)
        assertEquals(0L, app.config.sleepInTS)
    }

    @Test
    fun historyDropsDeadEntriesPlaysAllAndClears() {
        val dao = HistoryDatabase.getInstance(app).historyDao()
        db {
            dao.deleteAllHistory()
            // Seeds one entry served by the stub server and one with a local path that does not
            // exist. lastListenTime is the id as a number, so -103 and -999.
            for ((id, url) in listOf("-103" to server.baseUrl() + "/media/song/103.mp3", "-999" to "/sdcard/gone.mp3")) {
                dao.insertHistory(HistoryItem().apply {
                    itemId = id; dj = true; trackId = id.substring(1); trackurl = url; itemTitle = "song $id"; lastListenTime = id.toLong()
                })
            }
        }
        // Without the storage permission a local file can't be checked, so its entry stays
        val unchecked = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        TestServer.waitUntil { titles(unchecked.findViewById(R.id.songlist_recycler)).size == 2 }
        // With the permission granted, a freshly built screen checks the local file and drops the
        // dead entry from both the list and the database.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.songlist_recycler)
        TestServer.waitUntil { titles(list) == listOf("song -103") }
        var left = emptyList<HistoryItem>()
        db { left = dao.getAllHistory() }
        assertEquals(listOf("-103"), left.map { it.itemId })

        // Play-all starts the one remaining entry.
        activity.findViewById<View>(R.id.playall_txt).performClick()
        TestPlayer.deliver()
        TestServer.waitUntil { MusicService.isPlaying }
        assertEquals("song -103", MusicService.mCurrTrack!!.title)

        activity.findViewById<View>(R.id.clear_txt).performClick()
        // Clearing asks for confirmation; the dialog's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        TestServer.waitUntil { list.adapter!!.itemCount == 0 }
        db { left = dao.getAllHistory() }
        assertTrue(left.isEmpty())
    }

    @Test
    fun historyKeepsAtMost300Entries() {
        val dao = HistoryDatabase.getInstance(app).historyDao()
        db {
            dao.deleteAllHistory()
            // Seeds 301 entries, one more than the limit, with lastListenTime running from 1 to
            // 301.
            for (n in 1..301) dao.insertHistory(HistoryItem().apply {
                itemId = "-$n"; dj = true; trackId = "$n"; trackurl = server.baseUrl() + "/media/song/$n.mp3"; lastListenTime = n.toLong()
            })
        }
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        TestServer.waitUntil { activity.findViewById<RecyclerView>(R.id.songlist_recycler).adapter!!.itemCount == 300 }
        var left = emptyList<HistoryItem>()
        // The trim happens asynchronously, so the database is polled until it holds 300 entries.
        TestServer.waitUntil { db { left = dao.getAllHistory() }; left.size == 300 }
        assertEquals("-300", left.last().itemId)
    }

    @Test
    fun playbackSettingsAndEqualizerAreKept() {
        val settings = Robolectric.buildActivity(PlayBoxSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settings_swap_prev_next_holder).performClick()
        assertTrue(app.config.swapPrevNext)
        // The autoplay flag is global and may start either way, so the check is against its
        // flipped value.
        val autoplay = GlobalUtil.appcontrol_onoff_autoplay
        settings.findViewById<View>(R.id.settings_autoplay).performClick()
        assertEquals(!autoplay, GlobalUtil.appcontrol_onoff_autoplay)

        play(track(101, "夜色车载慢摇串烧"))
        val playing = MusicService.mEqualizer!!
        // band levels, which the host's equalizer stand-in does not have
        for (b in 0 until playing.numberOfBands) playing.setBandLevel(b.toShort(), (b * 100).toShort())
        settings.findViewById<View>(R.id.settings_equalizer).performClick()
        val equalizer = Robolectric.buildActivity(EqualizerActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val band = equalizer.findViewById<SeekBar>(R.id.equalizer_band_seek_bar)
        // A user-made band change sets the preset to -1, which marks the levels as custom.
        shadowOf(band).onSeekBarChangeListener.onProgressChanged(band, 0, true)
        assertEquals(-1, app.config.equalizerPreset)

        // the next track is played with the custom band levels
        play(track(102, "劲爆电音嗨曲连版"))
        // The new track's equalizer has band 4 at 400, so the custom levels were carried over.
        assertEquals(400.toShort(), MusicService.mEqualizer!!.getBandLevel(4))
    }

    @Test
    fun favouriteFromListIsStoredAndListedAndRemoved() {
        login()
        // This FragmentActivity is the app's own class, picked by the sort extras; androidx's
        // FragmentActivity is written out in full below.
        val songs = Robolectric.buildActivity(FragmentActivity::class.java,
            Intent().putExtra("sortname", "all").putExtra("sortsel", "all").putExtra("sorttype", "")).setup().get()
        val list = songs.findViewById<RecyclerView>(R.id.songlist_recycler)
        TestServer.waitUntil { titles(list).isNotEmpty() }
        // Takes the first laid-out child whose id is list_item, passing over any other kind of
        // row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.id == R.id.list_item }
        val title = row.findViewById<TextView>(R.id.id_title_tv).text.toString()
        row.findViewById<View>(R.id.songfav).performClick()
        // The count reaches 2 after one click, so "test" already has one favourite on the server.
        TestServer.waitUntil { server.favourites("test").size == 2 }

        // A bare androidx FragmentActivity hosts MyFavSongFragment, added at once with commitNow.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFavSongFragment.newInstance()).commitNow()
        val favs = host.findViewById<RecyclerView>(R.id.songlist_recycler)
        TestServer.waitUntil { favs.adapter!!.itemCount == 2 }
        // The song favourited just now is listed first.
        assertEquals(title, titles(favs)[0])

        favs.getChildAt(0).findViewById<View>(R.id.btn_delfav).performClick()
        TestServer.waitUntil { favs.adapter!!.itemCount == 1 }
        assertEquals(1, server.favourites("test").size)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
