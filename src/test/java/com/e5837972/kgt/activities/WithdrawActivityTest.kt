/*
 * Takes a logged-in member from Mine to the withdraw screen, asks for more coins than the balance
 * and then for fewer, and checks the withdraw log page and the server's balance. The agreement
 * preference is written straight into the default shared preferences file before initialize, so
 * Mine opens without the agreement step. Server replies fill the form and the log later, so each
 * check waits on text or on an item count.
 */
package com.e5837972.kgt.activities

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.fragment.WithdrawFragment
import com.e5837972.kgt.fragment.WithdrawListFragment
import com.e5837972.kgt.util.GlobalUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {

    @Test
    fun withdrawAboveBalanceRefusedWithinAppearsInLog() {
        val server = TestServer.fresh()
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        val app = org.robolectric.RuntimeEnvironment.getApplication() // the agreement accepted, Fresco up
        // The default preferences file is named packageName plus _preferences, and mode 0 is
        // MODE_PRIVATE; commit writes the value before initialize runs.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putBoolean("isshow_xieyi", false).commit()
        com.e5837972.kgt.util.XimalayaKotlin.initialize(app)
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        mine.findViewById<android.view.View>(R.id.withdraw).performClick()
        // Launched from the very intent Mine started; visible() makes its window visible as on a
        // device.
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(mine).nextStartedActivity).setup().visible().get()
        val form = activity.supportFragmentManager.fragments.first { it is WithdrawFragment }.requireView()
        // The server gives this member a balance of 20.
        TestServer.waitUntil { form.findViewById<TextView>(R.id.usercount).text.toString() == "金币余额：20" }
        form.findViewById<EditText>(R.id.alipayaccount).setText("a@b.example")
        form.findViewById<EditText>(R.id.alipayname).setText("张三")

        // 100 against a balance of 20 is refused; 10 is then accepted.
        form.findViewById<EditText>(R.id.paynum).setText("100")
        form.findViewById<TextView>(R.id.btn_pay).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "提现金额超过余额" }
        form.findViewById<EditText>(R.id.paynum).setText("10")
        form.findViewById<TextView>(R.id.btn_pay).performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "提现申请已提交" }

        // Page 1 of the pager holds the withdraw log list.
        activity.findViewById<ViewPager>(R.id.down_view_pager).currentItem = 1
        val list = activity.supportFragmentManager.fragments.first { it is WithdrawListFragment }
            .requireView().findViewById<RecyclerView>(R.id.pagelist_recycler)
        TestServer.waitUntil { list.adapter!!.itemCount == 1 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("金额:10", row.findViewById<TextView>(R.id.money).text.toString())
        assertEquals("状态: 待处理", row.findViewById<TextView>(R.id.status).text.toString())
        // 20 minus 10 leaves 10 coins on the server.
        assertEquals(10, server.member("test")["usercount"])
    }
}
