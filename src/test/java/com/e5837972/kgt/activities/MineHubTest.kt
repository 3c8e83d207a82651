package com.e5837972.kgt.activities

import android.view.View
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Mine's partner programme and U-disk entries. */
@RunWith(RobolectricTestRunner::class)
class MineHubTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.fresh()
        var agreed by Preference("isshow_xieyi", true)
        agreed = false
        XimalayaKotlin.initialize(RuntimeEnvironment.getApplication())
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        GlobalUtil.member_userid = 1
    }

    private fun mine() = Robolectric.buildActivity(MineActivity::class.java).setup().get()

    private fun hub(mine: MineActivity) = mine.supportFragmentManager.fragments[0].requireView()

    @Test
    fun joiningThePartnerProgrammeOpensItsPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestServer.waitUntil { shadowOf(splash).nextStartedActivity != null }
        val mine = mine()
        val button = hub(mine).findViewById<View>(R.id.my_activity_btn)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_center).performClick()
        TestServer.waitUntil { GlobalUtil.member_third_winplay_url.isNotEmpty() }
        button.performClick()
        val page = shadowOf(mine).nextStartedActivity
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        assertEquals(server.baseUrl() + "/push/index/news/info/id/1.html?userid=1", page.getStringExtra("url"))
    }

    @Test
    fun uDiskEntryOpensItsPage() {
        GlobalUtil.appcontrol_udisk_name = "云盘"
        GlobalUtil.appcontrol_udisk_url = server.baseUrl() + "/push/index/index/appdown.html"
        val mine = mine()
        hub(mine).findViewById<View>(R.id.my_udisk_btn).performClick()
        val page = shadowOf(mine).nextStartedActivity
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        assertEquals(GlobalUtil.appcontrol_udisk_url, page.getStringExtra("url"))
        assertEquals("云盘", page.getStringExtra("name"))
    }
}
