/*
 * Checks RanksActivity and the tabs of FindActivity against the stub server's fixed data. The
 * first rank tab must list nine songs in a set order. The DJ tabs list their DJs and open a
 * profile, the category tags open the category page with their own "sortsel", and the hot albums
 * open an album. Setup stores the agreement preference, initializes the app and sets the feed-ad
 * number to 0. Before each click, the helpers drain started intents so that only the starts caused
 * by that click are read.
 */
package com.e5837972.kgt.activities

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.fragment.AlbumListFragment
import com.e5837972.kgt.fragment.CategoryFrag
import com.e5837972.kgt.fragment.Djlist_frag
import com.e5837972.kgt.fragment.ShareDjlist_frag
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// a tall screen, so every row of the short lists is laid out
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class RanksFindTest {

    @Before
    fun setUp() {
        TestServer.fresh()
        // the agreement accepted, as the splash stores it; Fresco then starts
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("isshow_xieyi", false).commit()
        XimalayaKotlin.initialize(app)
        GlobalUtil.appcontrol_ad_feednum = 0
    }

    /**
     * Only laid-out children are returned, which the tall-screen qualifier makes cover every row
     * of these lists.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun texts(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }
    /**
     * generateSequence stops at the first null, so this drains every queued start; called on its
     * own, it clears earlier starts.
     */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.toList()
    /**
     * single throws unless exactly one drained start targets the given screen.
     */
    private fun opened(a: Activity, screen: Class<*>) = started(a).single { it.component!!.className == screen.name }
    private fun find(tab: Int) = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        .also { it.findViewById<ViewPager>(R.id.main_view_pager).currentItem = tab; TestServer.waitUntil { true } }
    /**
     * Matches the fragment's exact class, so a subclass would not be found.
     */
    private fun list(a: FindActivity, c: Class<*>, id: Int) = a.supportFragmentManager.fragments
        .first { it.javaClass == c }.requireView().findViewById<RecyclerView>(id)

    @Test
    fun firstRankTabListsTheNewestSongsFirst() {
        val a = Robolectric.buildActivity(RanksActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.songlist_recycler)
        TestServer.waitUntil { rv.childCount == 9 }
        assertEquals(listOf("夜店电音串烧", "车载劲爆串烧第二辑", "Night Drive Mix", "English Club Remix", "抖音热歌DJ版",
            "中文伤感慢摇", "经典老歌重混合集", "劲爆电音嗨曲连版", "夜色车载慢摇串烧"), texts(rv, R.id.id_title_tv))
    }

    @Test
    fun originalAndSharingDjTabsListTheirDjsAndOpenTheProfile() {
        val a = find(0)
        val yc = list(a, Djlist_frag::class.java, R.id.songlist_recycler)
        TestServer.waitUntil { yc.childCount == 2 }
        // Compared as a set, so the order of the two DJs is not checked.
        assertEquals(setOf("DJ阿杰", "DJ小雨"), texts(yc, R.id.id_petname).toSet())
        a.findViewById<ViewPager>(R.id.main_view_pager).currentItem = 1
        val share = list(a, ShareDjlist_frag::class.java, R.id.songlist_recycler)
        TestServer.waitUntil { share.childCount == 1 }
        // Discards the starts left over from building the screen and switching tabs.
        started(a)
        rows(share)[0].performClick()
        // The one sharing DJ's row opens DjInfoActivity with djuserid 4.
        assertEquals(4, opened(a, DjInfoActivity::class.java).getIntExtra("djuserid", 0))
    }

    @Test
    fun categoryTagsOpenTheirCategoryPage() {
        val a = find(2)
        val tags = a.findViewById<FrameLayout>(R.id.sortdjtag)
        TestServer.waitUntil { tags.childCount == 8 }
        started(a)
        a.findViewById<View>(R.id.djtext2).performClick()
        assertEquals("chinese", opened(a, FragmentActivity::class.java).getStringExtra("sortsel"))
        (0 until 8).map { tags.getChildAt(it) as TextView }.first { it.text == "慢摇" }.performClick()
        assertEquals("taglist20", opened(a, FragmentActivity::class.java).getStringExtra("sortsel"))
    }

    @Test
    fun hotAlbumsListAndOpenTheAlbum() {
        val a = find(3)
        val rv = list(a, AlbumListFragment::class.java, R.id.pagelistRecycler)
        TestServer.waitUntil { rv.childCount == 2 }
        assertEquals(listOf("标题:我的歌单", "标题:开车必听"), texts(rv, R.id.title))
        started(a)
        rows(rv)[1].performClick()
        assertEquals(201, opened(a, AlbumInfoActivity::class.java).getIntExtra("id", 0))
    }
}
