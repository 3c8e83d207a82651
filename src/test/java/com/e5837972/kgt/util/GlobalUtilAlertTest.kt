/*
 * Checks GlobalUtil's ad dialogs while logged in as the seed member test, with config_closead_time
 * reset to 0 before each test. confirm() presses the right button of the latest dialog. The VIP
 * dialog then starts PayActivity. The reward-video dialogs, with no video to show, leave the
 * close-ad time, jifen and logs unchanged.
 */
package com.e5837972.kgt.util

import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.activities.LogActivity
import com.e5837972.kgt.activities.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class GlobalUtilAlertTest {
    private lateinit var server: StubServer

    @Before
    fun login() {
        server = TestServer.fresh()
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        GlobalUtil.config_closead_time = 0L
    }

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_right).performClick()

    @Test
    fun closeAdByVipOpensPay() {
        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        GlobalUtil.alert_closead_byvip(activity)
        confirm()
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rewardVideoWithoutAdGrantsNothing() {
        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        GlobalUtil.alert_closead_byshipin(activity)
        confirm()
        TestServer.waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.loading_text)?.text == "暂无视频，请稍候再试" }
        GlobalUtil.alert_makejifen_byshipin(activity, 100)
        confirm()
        // Waiting for two adlogs records makes sure both dialogs' calls have reached the server
        // before the unchanged values are checked.
        TestServer.waitUntil { server.records("adlogs").size == 2 }

        assertEquals(0L, GlobalUtil.config_closead_time)
        assertEquals(500, server.member("test")["jifen"])
        assertEquals(0, server.records("logs").size)
    }
}
