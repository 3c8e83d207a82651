/*
 * Exercises the browsing screens against a fresh stub server: a category song list with paging and
 * sharing, search with hot words and history, and a DJ profile with following. Unlike the other
 * test classes, setUp runs the app's full initialize after storing the agreement flag. One test
 * restarts the server with an enlarged seed. The checks compare on-screen titles with the seed's
 * songs, and read server records or the search-history database.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.db.SearchListDatabase
import com.e5837972.kgt.fragment.DjSongListFrag
import com.e5837972.kgt.fragment.SearchHotWordFragment
import com.e5837972.kgt.fragment.SongSearchFrag
import com.e5837972.kgt.fragment.UserFavlistFragment
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.fresh()
        // the agreement accepted, as the splash stores it; Fresco then starts
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the flag is saved before initialize runs.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("isshow_xieyi", false).commit()
        XimalayaKotlin.initialize(app)
    }

    private fun titles(rv: RecyclerView) =
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.id_title_tv)?.text?.toString() }

    @Test
    fun categoryPageListsTheCategoryPagesOnAndSharesASong() {
        // a seed with 21 more songs in the category, so that it has a second page
        val seed = Gson().fromJson(File("stubs/server/seed.json").readText(), JsonObject::class.java)
        val songs = seed.getAsJsonArray("songs")
        // Each copy keeps every other field of the first song and gets a songid from 201 to 221.
        for (i in 1..21) songs.add(songs[0].asJsonObject.deepCopy().apply { addProperty("songid", 200 + i) })
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }
        // The property is set only around this restart and cleared in finally, so later fresh
        // servers do not see it.
        System.setProperty("stubserver.seed", file.path)
        try { TestServer.fresh() } finally { System.clearProperty("stubserver.seed") }

        val act = Robolectric.buildActivity(FragmentActivity::class.java, Intent()
            .putExtra("sortname", "劲爆串烧").putExtra("sortsel", "kushiyaki").putExtra("sorttype", "djtag")).setup().get()
        val rv = act.findViewById<RecyclerView>(R.id.songlist_recycler)
        // The first load is expected to fill exactly one page of GlobalUtil.config_pagenum items.
        TestServer.waitUntil { rv.adapter!!.itemCount == GlobalUtil.config_pagenum }
        assertTrue(titles(rv).all { it in listOf("夜色车载慢摇串烧", "劲爆电音嗨曲连版", "车载劲爆串烧第二辑", "夜店电音串烧") })
        // Scrolling far past the end triggers loading the next page, and 25 is the total the test
        // expects from the enlarged seed.
        rv.scrollBy(0, 100000)
        TestServer.waitUntil { rv.adapter!!.itemCount == 25 }

        rv.getChildAt(0).findViewById<android.view.View>(R.id.songshare).performClick()
        // The share dialog is a fragment added asynchronously under the tag shareinfo, so the test
        // waits for it.
        TestServer.waitUntil { act.supportFragmentManager.findFragmentByTag("shareinfo") != null }
        val share = act.supportFragmentManager.findFragmentByTag("shareinfo") as DialogFragment
        share.dialog!!.findViewById<android.view.View>(R.id.wx).performClick()
        // The expected outcome of tapping wx in this environment is exactly this toast text.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchShowsOnlyMatchingSongsAndKeepsTheKeyword() {
        val act = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = act.findViewById<FrameLayout>(R.id.hot_words)
        // Hot words arrive asynchronously, so the test waits for the first word view to be added.
        TestServer.waitUntil { hot.childCount > 0 }
        assertEquals("慢摇", (hot.getChildAt(0) as TextView).text)

        // an empty keyword is not searched
        act.findViewById<TextView>(R.id.search_btn).performClick()
        // A condition that is always true just idles the main looper once, letting any posted work
        // run.
        TestServer.waitUntil { true }
        // The pager still has a single page, which shows that no result page was added.
        assertEquals(1, act.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)

        // Passing true submits the query, as pressing the search key would.
        act.findViewById<SearchView>(R.id.id_search_view).setQuery("串烧", true)
        TestServer.waitUntil { act.supportFragmentManager.fragments.any { it is SongSearchFrag } }
        val rv = act.supportFragmentManager.fragments.first { it is SongSearchFrag }.requireView()
            .findViewById<RecyclerView>(R.id.songlist_recycler)
        TestServer.waitUntil { rv.adapter!!.itemCount > 0 }
        // Both sides are sorted so the order of the results does not matter.
        assertEquals(listOf("夜色车载慢摇串烧", "车载劲爆串烧第二辑", "夜店电音串烧").sorted(), titles(rv).sorted())
        val dao = SearchListDatabase.getInstance(act).searhistoryDao()
        // The history query runs on a separate executor thread, and the test blocks on its result.
        fun history() = Executors.newSingleThreadExecutor().submit<List<String>> { dao.getAllHistory().map { it.itemKeyword } }.get()
        // The keyword is written to history asynchronously, so the test polls for it.
        TestServer.waitUntil { history() == listOf("串烧") }

        // clearing the history empties the database
        act.supportFragmentManager.fragments.first { it is SearchHotWordFragment }.requireView()
            .findViewById<android.view.View>(R.id.btn_history_del).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "已清空历史搜索记录" }
        assertEquals(listOf<String>(), history())
    }

    @Test
    fun followingADjIsStoredAndShownOnTheProfile() {
        // User 4 is set alongside the token, so the follow record checked below reads 4/2.
        GlobalUtil.member_token = server.login("sharer", "123456")
        GlobalUtil.member_userid = 4
        GlobalUtil.member_islogin = true
        val act = Robolectric.buildActivity(DjInfoActivity::class.java, Intent().putExtra("djuserid", 2)).setup().get()
        val fans = act.findViewById<TextView>(R.id.tvfsnum)
        // Both the fan count and the follow state must be loaded before the button is read.
        TestServer.waitUntil { fans.text == "粉丝:2" && act.viewModel.mIs_attion.value != null }
        assertEquals("DJ阿杰", act.findViewById<TextView>(R.id.toolbar_title).text)
        val follow = act.findViewById<CompoundButton>(R.id.id_guanzhu)
        assertEquals(false, follow.isChecked)

        follow.performClick()
        // Following is expected to raise the fan count from 2 to 3 and store a follows record with
        // userid 4 and attion_userid 2.
        TestServer.waitUntil { fans.text == "粉丝:3" }
        assertTrue(follow.isChecked)
        assertTrue(server.records("follows").any { "${it["userid"]}/${it["attion_userid"]}" == "4/2" })

        // the DJ's songs, and on the third tab the DJ's favourite songs
        fun list(c: Class<*>) = act.supportFragmentManager.fragments.first { c.isInstance(it) }
            .requireView().findViewById<RecyclerView>(R.id.songlist_recycler)
        val songs = list(DjSongListFrag::class.java)
        // childCount > 0 is also required, so the titles are read from rows that are laid out.
        TestServer.waitUntil { songs.adapter!!.itemCount == 4 && songs.childCount > 0 }
        assertTrue(titles(songs).all { it in listOf("夜色车载慢摇串烧", "劲爆电音嗨曲连版", "经典老歌重混合集", "夜店电音串烧") })
        // Tab 2 holds the DJ's favourite songs, and only one is expected there.
        act.findViewById<ViewPager>(R.id.main_view_pager).currentItem = 2
        val favs = list(UserFavlistFragment::class.java)
        TestServer.waitUntil { favs.childCount == 1 }
        assertEquals(listOf("抖音热歌DJ版"), titles(favs))
    }
}
