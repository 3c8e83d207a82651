/*
 * Logs in as dj_xiaoyu and opens page 1 of UploadActivity, where MysongFragment lists the member's
 * songs from the server. It then deletes one song through its confirm dialog. Rows are read from
 * the RecyclerView's attached children, so the counts are those on screen.
 */
package com.e5837972.kgt.fragment

import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.activities.UploadActivity
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MysongFragmentTest {

    @Test
    fun mySongsComeFromTheServerAndOneCanBeDeleted() {
        val server = TestServer.fresh()
        GlobalUtil.member_token = server.login("dj_xiaoyu", "123456")
        GlobalUtil.member_islogin = true
        val activity = Robolectric.buildActivity(UploadActivity::class.java).setup().get()
        activity.mBinding.downViewPager.currentItem = 1
        val frag = activity.supportFragmentManager.fragments.filterIsInstance<MysongFragment>().first()
        val list = frag.mBinding.songlistRecycler
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        val title = { row: android.view.View -> row.findViewById<TextView>(R.id.id_title_tv).text.toString() }
        // Four songs for this member, one of them still awaiting review and marked so in its heat
        // field.
        TestServer.waitUntil { rows().size == 4 }
        assertTrue(rows().any { title(it) == "待审核的新歌" && it.findViewById<TextView>(R.id.id_heat_tv).text == "待审核" })

        rows().first { title(it) == "English Club Remix" }.findViewById<android.view.View>(R.id.id_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog_confirm
        // btn_right confirms the delete.
        dialog.findViewById<TextView>(R.id.btn_right).performClick()
        TestServer.waitUntil { rows().size == 3 }
        val ids = server.records("songs").map { (it["songid"] as Number).toInt() }
        // The deleted song is 106 on the server; the other three, 104, 105 and 110, remain.
        assertTrue(106 !in ids && ids.containsAll(listOf(104, 105, 110)))
    }
}
