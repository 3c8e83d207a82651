/*
 * Logs "test" in on the stub server, adds 31 points entries, and opens the log screen on its
 * second tab, which holds the points list. The first page must hold 30 entries. The newest entry
 * (the 31st added) comes first, with its amount shown as "+ 10". Scrolling far down must then load
 * the next page, which brings the list to 31.
 */
package com.e5837972.kgt.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.fragment.JiFenLoglistFragment
import com.e5837972.kgt.util.GlobalUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogActivityTest {

    @Test
    fun pointsLogNewestFirstAndSecondPage() {
        val server = TestServer.fresh()
        val token = server.login("test", "123456")
        // 31 points entries on the server
        for (i in 1..31) server.addPoints("test", 10, "活动奖励$i")
        // The screen reads the login from GlobalUtil, so the token and flag are set before it is
        // built.
        GlobalUtil.member_token = token
        GlobalUtil.member_islogin = true

        // visible() attaches the window, so the pager's fragments get views and the list lays out
        // rows.
        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().visible().get()
        activity.findViewById<ViewPager>(R.id.down_view_pager).currentItem = 1
        // The fragment is found by its type rather than its position among the manager's
        // fragments.
        val list = activity.supportFragmentManager.fragments.first { it is JiFenLoglistFragment }
            .requireView().findViewById<RecyclerView>(R.id.pagelist_recycler)
        TestServer.waitUntil { list.adapter!!.itemCount == 30 }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("活动奖励31", first.findViewById<TextView>(R.id.detail).text.toString())
        assertEquals("+ 10", first.findViewById<TextView>(R.id.num).text.toString())

        // Scrolling far past the end triggers the load of the second page, which holds the one
        // remaining entry.
        list.scrollBy(0, 100000)
        TestServer.waitUntil { list.adapter!!.itemCount == 31 }
    }
}
