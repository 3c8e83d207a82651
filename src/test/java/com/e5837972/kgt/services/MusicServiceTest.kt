/*
 * Exercises MusicService through the app's screens under Robolectric. setUp starts a fresh server,
 * clears the player state with TestPlayer.reset, stores the privacy agreement as accepted and
 * initialises XimalayaKotlin. The tests click rows or buttons, which start MusicService intents.
 * TestPlayer.deliver must be called after each such action to run those intents and the main
 * looper; only then are MusicService.isPlaying and mCurrTrack read. songList opens
 * FragmentActivity for the all-songs sort and waits until rows with titles appear.
 */
package com.e5837972.kgt.services

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.activities.FragmentActivity
import com.e5837972.kgt.activities.HistoryActivity
import com.e5837972.kgt.activities.PlaySongAction
import com.e5837972.kgt.db.HistoryDatabase
import com.e5837972.kgt.fragment.QueuelistFragment
import com.e5837972.kgt.player.extensions.addQueueItems
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.player.models.Track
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
import stubserver.StubServer
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.fresh()
        TestPlayer.reset()
        // The local property is delegated to Preference, so the assignment below stores false
        // under isshow_xieyi before XimalayaKotlin.initialize runs.
        var showAgreement by Preference("isshow_xieyi", true)
        showAgreement = false // the privacy agreement accepted, as on the splash screen
        XimalayaKotlin.initialize(RuntimeEnvironment.getApplication())
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Rows without an id_title_tv view are skipped by mapNotNull, since the list may hold other
     * kinds of row.
     */
    private fun titles(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.id_title_tv)?.text?.toString() }

    /** The "all songs" list with the quick-control bar, once its rows are in. */
    private fun songList(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java,
            Intent().putExtra("sortname", "all").putExtra("sortsel", "all").putExtra("sorttype", "")).setup().get()
        TestServer.waitUntil { titles(activity.findViewById(R.id.songlist_recycler)).isNotEmpty() }
        return activity
    }

    @Test
    fun songFromListPlaysPausesAndLandsInHistory() {
        val activity = songList()
        // Takes the first row whose id is list_item, passing over any other kind of row.
        val row = rows(activity.findViewById(R.id.songlist_recycler)).first { it.id == R.id.list_item }
        val title = row.findViewById<TextView>(R.id.id_title_tv).text.toString()
        row.performClick()
        TestPlayer.deliver()
        TestServer.waitUntil { MusicService.isPlaying }
        assertEquals(title, MusicService.mCurrTrack!!.title)

        // PLAYPAUSE toggles playback: a playing track is paused, which isPlaying shows once
        // deliver has run.
        activity.sendIntent(MusicService.PLAYPAUSE)
        TestPlayer.deliver()
        assertFalse(MusicService.isPlaying)

        val dao = HistoryDatabase.getInstance(activity).historyDao()
        var stored = false // the row is written on a thread of its own
        // The dao is queried on a new thread that is joined at once, and stored carries the answer
        // out. The check repeats until the row is there.
        TestServer.waitUntil { thread { stored = dao.getAllHistory().any { it.itemTitle == title } }.join(); stored }
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        TestServer.waitUntil { history.viewModel.mHistoryList.value?.any { it.itemTitle == title } == true }
    }

    @Test
    fun playAllQueuesTheListInOrder() {
        val activity = songList()
        val list = activity.findViewById<RecyclerView>(R.id.songlist_recycler)
        val shown = titles(list)
        activity.findViewById<View>(R.id.llPlayAll).performClick()
        TestPlayer.deliver()
        TestServer.waitUntil { MusicService.isPlaying }
        assertEquals(shown[0], MusicService.mCurrTrack!!.title)

        activity.findViewById<View>(R.id.id_current_list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<QueuelistFragment>().single()
        val queue = sheet.requireView().findViewById<RecyclerView>(R.id.pagelist_recycler)
        TestServer.waitUntil { queue.childCount > 0 }
        // The queue sheet has laid out only some rows, so only that many of the list's titles are
        // compared, in order.
        assertEquals(shown.take(queue.childCount), titles(queue))
        // The header counts the smaller of the list's item count and MusicService.mTracks.size;
        // for example, 20 items and 15 queued tracks give 播放列表(15).
        assertEquals("播放列表(${list.adapter!!.itemCount.coerceAtMost(MusicService.mTracks.size)})",
            sheet.requireView().findViewById<TextView>(R.id.listtext).text)
    }

    @Test
    fun sleepTimerStopsPlaybackWhenItRunsOut() {
        val app = RuntimeEnvironment.getApplication()
        // Queues a single track that points at the server's media URL directly, without going
        // through a list screen.
        val track = Track(0, -101, "夜色车载慢摇串烧", "dj", server.baseUrl() + "/media/song/101.mp3", 2, "", "", 0, 101, -101, 0)
        app.addQueueItems(listOf(track), PlaySongAction(-101))
        TestPlayer.deliver()
        assertTrue(MusicService.isPlaying)

        // sleepInTS is an absolute wall-clock time 1.5 s ahead. Thread.sleep(1600) passes that
        // time, and idling the looper for a second lets the timer's check run. Playback then stops
        // and sleepInTS is reset to 0.
        app.config.sleepInTS = System.currentTimeMillis() + 1500 // the timer counts on the wall clock
        app.sendIntent(MusicService.START_SLEEP_TIMER)
        TestPlayer.deliver()
        assertTrue(MusicService.isPlaying)
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(MusicService.isPlaying)
        assertEquals(0L, app.config.sleepInTS)
    }
}
