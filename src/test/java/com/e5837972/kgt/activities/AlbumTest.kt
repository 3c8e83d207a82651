/*
 * Drives the album screens under Robolectric against a fresh stub server for each test, and checks
 * both what the screens show and what the server stored. Each test builds real activities, clicks
 * their views, and idles the main looper until rows or server records match. Login asks the server
 * for a token and sets the global login flags, which setUp clears first. The tests cover the album
 * detail with its favourite toggle, creating an album from picked songs and deleting it, and
 * cancelling a favourite album.
 */
package com.e5837972.kgt.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.fragment.AlbumInfoSongFragment
import com.e5837972.kgt.fragment.AlbumSongSearchFragment
import com.e5837972.kgt.fragment.MyFavAlbumFragment
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import java.net.URL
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

// a tall screen, so every row of the short lists is laid out
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestServer.fresh()
        // These flags are reset because GlobalUtil is process-wide state that an earlier test may
        // have left logged in.
        GlobalUtil.member_islogin = false
        GlobalUtil.member_token = ""
        // FrescoInit runs only when checkfresco() is false, so repeated setUp calls do not run it
        // twice.
        if (!XimalayaKotlin.checkfresco()) XimalayaKotlin.FrescoInit(app)
    }

    private fun login() {
        // The !! fails the test at once if the stub server refuses these credentials.
        GlobalUtil.member_token = server.login("test", "123456")!!
        GlobalUtil.member_islogin = true
    }

    /**
     * Counts only the child views laid out right now, not the adapter's items.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Each record is a list of numbers, converted to Ints so it can be compared with listOf(201,
     * 1) below.
     */
    private fun albumFavs() = (server.records("albumFavs") as List<*>).map { (it as List<*>).map { n -> (n as Number).toInt() } }
    private fun albums() = server.records("albums")

    @Test
    fun albumDetailShowsTheServersAlbumAndFavouritingNeedsLogin() {
        val a = Robolectric.buildActivity(AlbumInfoActivity::class.java, Intent(app, AlbumInfoActivity::class.java).putExtra("id", 201)).setup().get()
        // Waiting for the toolbar title makes sure the album request has returned before the
        // fragments are read.
        TestServer.waitUntil { a.mBinding.toolbarTitle.text == "开车必听" }
        val songs = a.supportFragmentManager.fragments.filterIsInstance<AlbumInfoSongFragment>().first().mBinding.songlistRecycler
        TestServer.waitUntil { rows(songs).size == 3 }
        assertEquals("夜色车载慢摇串烧", text(rows(songs)[0], R.id.id_title_tv))

        a.mBinding.idFav.performClick()
        // Without login the click must leave the box unchecked, open a dialog, and store nothing.
        assertFalse(a.mBinding.idFav.isChecked)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(albumFavs().isEmpty())

        login()
        a.mBinding.idFav.performClick()
        // The record is polled because the favourite request finishes off the main thread.
        TestServer.waitUntil { albumFavs() == listOf(listOf(201, 1)) }
        assertTrue(a.mBinding.idFav.isChecked)
    }

    @Test
    fun newAlbumWithTwoPickedSongsIsStoredListedAndDeleted() {
        login()
        val add = Robolectric.buildActivity(AlbumAddActivity::class.java).setup().get()
        add.mBinding.title.setText("周末歌单")
        add.mBinding.btnAddsong.performClick()
        // Robolectric does not start the picker, so its intent is taken from the shadow, the
        // activity is built by hand, and its result is fed back later with receiveResult.
        val started = shadowOf(add).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AlbumSelectSongActivity::class.java, started.intent).setup().get()
        // Page 1 of the picker's pager holds the search fragment that lists songs to pick.
        picker.mBinding.downViewPager.currentItem = 1
        val search = picker.supportFragmentManager.fragments.filterIsInstance<AlbumSongSearchFragment>().first().mBinding.songlistRecycler
        TestServer.waitUntil { rows(search).size >= 2 }
        rows(search).take(2).forEach { row ->
            row.findViewById<View>(R.id.song_cancel_fav).performClick()
            // After each tap the test waits until the picker's result intent lists that row's
            // title in its songs extra.
            TestServer.waitUntil { shadowOf(picker).resultIntent?.getStringExtra("songs")?.contains(text(row, R.id.id_title_tv)) == true }
        }
        shadowOf(add).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        TestServer.waitUntil { rows(add.mBinding.pageRecycler).size == 2 }

        add.mBinding.btnSubmit.performClick()
        // Submitting finishes the screen once the album is saved, and the stored album is then
        // found by its title.
        TestServer.waitUntil { add.isFinishing }
        val stored = albums().first { it["title"] == "周末歌单" }
        assertEquals(2, (stored["ids"] as List<*>).size)

        val mine = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        // The list shows titles with a prefix, so rows are matched on the full text.
        TestServer.waitUntil { rows(mine.mBinding.pagelistRecycler).any { text(it, R.id.id_title_tv) == "标题:周末歌单" } }
        rows(mine.mBinding.pagelistRecycler).first { text(it, R.id.id_title_tv) == "标题:周末歌单" }.findViewById<View>(R.id.btn_del).performClick()
        // The right button of the confirm dialog carries out the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        TestServer.waitUntil { rows(mine.mBinding.pagelistRecycler).none { text(it, R.id.id_title_tv) == "标题:周末歌单" } }
        assertTrue(albums().none { it["title"] == "周末歌单" })
    }

    @Test
    fun favouriteAlbumsListAndCancel() {
        login()
        // The favourite is seeded with a direct HTTP call that carries the token header, bypassing
        // the UI.
        URL(server.baseUrl() + "/api/albumlist/fav?id=201").openConnection().apply { setRequestProperty("token", GlobalUtil.member_token) }.getInputStream().close()
        val a = Robolectric.buildActivity(MyAttionActivity::class.java).setup().get()
        // Page 1 of this pager holds the favourite-album list.
        a.mBinding.downViewPager.currentItem = 1
        val list = a.supportFragmentManager.fragments.filterIsInstance<MyFavAlbumFragment>().first().mBinding.pagelistRecycler
        TestServer.waitUntil { rows(list).size == 1 }
        assertEquals("标题:开车必听", text(rows(list)[0], R.id.id_title_tv))
        rows(list)[0].findViewById<View>(R.id.btn_del).performClick()
        // Cancelling must remove the row from the screen and also empty the server's albumFavs
        // records.
        TestServer.waitUntil { rows(list).isEmpty() }
        assertTrue(albumFavs().isEmpty())
    }
}
