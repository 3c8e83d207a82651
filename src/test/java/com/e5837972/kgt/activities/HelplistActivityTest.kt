/*
 * Opens the help list, waits until the stub server's articles reach the adapter, and lays the list
 * out so that rows exist. It then checks that the first row's title is numbered, and that clicking
 * the row starts HelpInfoActivity with a positive id.
 */
package com.e5837972.kgt.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelplistActivityTest {

    @Before
    fun server() {
        TestServer.fresh()
    }

    @Test
    fun helpTabListsTheServersArticlesAndARowOpensIt() {
        val activity = Robolectric.buildActivity(HelplistActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.pagelist_recycler)
        // The articles load asynchronously, so this polls the adapter; a null adapter counts as
        // empty.
        TestServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out at 1080 by 1920 by hand so that view holders are
        // created and position 0 can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.id_newstitle).text.startsWith("1、"))

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HelpInfoActivity::class.java.name, next.component!!.className)
        // The id travels as a string extra, so it is parsed before being checked as positive.
        assertTrue(next.getStringExtra("id")!!.toInt() > 0)
    }
}
