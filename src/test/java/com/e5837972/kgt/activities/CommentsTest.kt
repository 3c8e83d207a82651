/*
 * Checks song comments, their replies, and a DJ guestbook against a fresh stub server, logged in
 * as the test user. A post types into the screen's input, taps send, and waits until the server's
 * comments records contain the text. Each check then reopens the screen to see what a fresh load
 * shows. Records are read as content paired with hid, which for a reply must equal the parent
 * comment's id.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.fragment.DjBbslistFragment
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private lateinit var server: StubServer

    @Before
    fun login() {
        server = TestServer.fresh()
        // The !! fails the test at once if the server refuses the login.
        GlobalUtil.member_token = server.login("test", "123456")!!
        GlobalUtil.member_islogin = true
        // as once the privacy agreement is accepted
        if (!XimalayaKotlin.checkfresco()) XimalayaKotlin.FrescoInit(RuntimeEnvironment.getApplication())
    }

    private fun open(songid: Int): SongBbsActivity = Robolectric.buildActivity(SongBbsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SongBbsActivity::class.java).putExtra("songid", songid)).setup().get()

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    /**
     * Returns null when a row lacks that view, so such rows compare as null instead of throwing.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()
    /**
     * Maps each record to its content and hid, so posts are found by text and replies by their
     * parent id.
     */
    private fun comments() = server.records("comments").map { it["content"] to (it["hid"] as Number).toInt() }

    private fun post(a: SongBbsActivity, content: String) {
        a.mBinding.etContent.setText(content)
        a.mBinding.tvSend.performClick()
        // Waits on the server rather than the screen, since the list is checked only after
        // reopening.
        TestServer.waitUntil { comments().any { it.first == content } }
    }

    @Test
    fun postedCommentComesFirstAndItsReplyUnderIt() {
        post(open(102), "这首真好听")
        // Reopened so the list loads fresh from the server, with the new comment expected first.
        var a = open(102)
        TestServer.waitUntil { rows(a.mBinding.pagelistRecycler).isNotEmpty() }
        val first = rows(a.mBinding.pagelistRecycler)[0]
        assertEquals("这首真好听", text(first, R.id.id_content))

        // Tapping a comment makes the next post a reply to it.
        first.performClick()
        post(a, "同感")
        val parentId = (server.records("comments").first { it["content"] == "这首真好听" }["id"] as Number).toInt()
        // The reply's hid must equal the id the server gave the parent comment.
        assertEquals(parentId, comments().first { it.first == "同感" }.second)

        a = open(102)
        TestServer.waitUntil { rows(a.mBinding.pagelistRecycler).size == 2 }
        // Tapping hfnum on the second row is expected to load one reply, which then shows as the
        // second row.
        rows(a.mBinding.pagelistRecycler)[1].findViewById<View>(R.id.hfnum).performClick()
        TestServer.waitUntil { rows(a.mBinding.pagelistRecycler).size == 3 }
        assertEquals("同感", text(rows(a.mBinding.pagelistRecycler)[1], R.id.id_content))
    }

    @Test
    fun emptyCommentIsRefused() {
        val a = open(101)
        val before = comments().size
        // An empty field is sent as is, and the test expects a toast and no new record.
        a.mBinding.tvSend.performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        // The record count stays the same, which shows nothing reached the server.
        assertEquals(before, comments().size)
    }

    @Test
    fun guestbookPostShowsFirstOnTheDjPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserBbsActivity::class.java).putExtra("userid", 2)
        var a = Robolectric.buildActivity(UserBbsActivity::class.java, intent).setup().get()
        // The guestbook lives in a fragment whose binding holds both the list and the input.
        var frag = a.supportFragmentManager.fragments.filterIsInstance<DjBbslistFragment>().first()
        TestServer.waitUntil { rows(frag.mBinding.pagelistRecycler).isNotEmpty() }
        assertEquals("期待新作品", text(rows(frag.mBinding.pagelistRecycler)[0], R.id.id_content))

        frag.mBinding.etContent.setText("新歌什么时候出")
        frag.mBinding.tvSend.performClick()
        TestServer.waitUntil { comments().any { it.first == "新歌什么时候出" } }
        // Rebuilt to check that a fresh load lists the new post first.
        a = Robolectric.buildActivity(UserBbsActivity::class.java, intent).setup().get()
        frag = a.supportFragmentManager.fragments.filterIsInstance<DjBbslistFragment>().first()
        TestServer.waitUntil { rows(frag.mBinding.pagelistRecycler).size == 2 }
        assertEquals("新歌什么时候出", text(rows(frag.mBinding.pagelistRecycler)[0], R.id.id_content))
    }
}
