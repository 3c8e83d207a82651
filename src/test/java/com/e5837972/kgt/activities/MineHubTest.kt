/*
 * Opens the Mine screen against a fresh stub server, with member "test" logged in as user 1 and
 * the app initialized after the agreement preference is stored, and works through the view of its
 * first fragment. The partner-programme test needs the splash to load the app control flags first.
 * It then joins through a dialog, which fills in the member's programme URL, and clicks again to
 * open that URL in H5Activity. The U-disk test checks that its URL carries the user id, token and
 * password as a query. The last test checks that the entries of Mine, Settings and account safety
 * are shown, tall enough and labelled, first logged out and then logged in.
 */
package com.e5837972.kgt.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.login.LoginActivity
import com.e5837972.kgt.member.activities.MembersafeActivity
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Mine's entries, and those of Settings and account safety that it opens, show their words at a size a finger can tap; the partner programme and U-disk entries. */
@RunWith(RobolectricTestRunner::class)
class MineHubTest {
    /**
     * Replaced in setUp before each test; its base URL is part of the expected page URLs.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.fresh()
        // Assigning through the Preference delegate stores "isshow_xieyi" as false before
        // initialize runs.
        var agreed by Preference("isshow_xieyi", true)
        agreed = false
        XimalayaKotlin.initialize(RuntimeEnvironment.getApplication())
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        // User id 1 is what appears as userid=1 in the expected URLs.
        GlobalUtil.member_userid = 1
    }

    /**
     * Each call builds a new MineActivity, so a changed login flag is picked up by the next call.
     */
    private fun mine() = Robolectric.buildActivity(MineActivity::class.java).setup().get()

    /**
     * The hub is the first fragment in the activity's manager, and its view holds all the entries.
     */
    private fun hub(mine: MineActivity) = mine.supportFragmentManager.fragments[0].requireView()

    @Test
    fun joiningThePartnerProgrammeOpensItsPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash loads the app control flags. Waiting until the programme switch is on and the
        // splash has started its next screen ensures the flags are set before Mine is built.
        TestServer.waitUntil { GlobalUtil.appcontrol_winplay_onoff && shadowOf(splash).nextStartedActivity != null }
        val mine = mine()
        val button = hub(mine).findViewById<View>(R.id.my_activity_btn)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // The first click raises a dialog. Its centre button joins, and the server's answer sets
        // member_third_winplay_url, which the next wait polls for.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_center).performClick()
        TestServer.waitUntil { GlobalUtil.member_third_winplay_url.isNotEmpty() }
        // With the URL now known, the same button opens the programme page instead of the dialog.
        button.performClick()
        val page = shadowOf(mine).nextStartedActivity
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        assertEquals(server.baseUrl() + "/push/index/news/info/id/1.html?userid=1", page.getStringExtra("url"))
    }

    @Test
    fun uDiskEntryOpensItsPage() {
        // Set before Mine is built, so the entry picks up this name and URL.
        GlobalUtil.appcontrol_udisk_name = "云盘"
        GlobalUtil.appcontrol_udisk_url = server.baseUrl() + "/push/index/index/appdown.html"
        val mine = mine()
        hub(mine).findViewById<View>(R.id.my_udisk_btn).performClick()
        val page = shadowOf(mine).nextStartedActivity
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        // The expected URL is built from the same GlobalUtil values, so it holds whatever token
        // and password they contain.
        assertEquals(GlobalUtil.appcontrol_udisk_url + "?userid=1&token=${GlobalUtil.member_token}&password=${GlobalUtil.member_password}", page.getStringExtra("url"))
        assertEquals("云盘", page.getStringExtra("name"))
    }

    /** The entry is on screen, at least 40dp high, and says what it does. */
    private fun assertTappable(entry: View) {
        // 40dp is converted to pixels using the screen density; at density 2.0, for example, the
        // entry must be at least 80px high.
        assertTrue(entry.isShown && entry.height >= 40 * entry.resources.displayMetrics.density)
        assertTrue(texts(entry).isNotBlank())
    }

    /**
     * Recursive: a TextView gives its text, a ViewGroup joins its children's texts with spaces,
     * and any other view gives "". An entry made only of images therefore counts as blank.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun entriesShowTheirWordsAndLoginOpensFromThem() {
        // Logged out first, so the no-login entry is what the hub shows.
        GlobalUtil.member_islogin = false
        var mine = mine()
        for (id in listOf(R.id.my_nologin, R.id.jinbi_pannel, R.id.jifen_pannel, R.id.btn_myattion, R.id.btn_mymessage,
                R.id.my_help_btn, R.id.my_localmusic_btns, R.id.my_setting_btn, R.id.recent_listen_btn)) {
            assertTappable(hub(mine).findViewById(id))
        }
        hub(mine).findViewById<View>(R.id.my_nologin).performClick()
        // nextStartedActivity consumes the start, so the Settings click below is read on its own.
        assertEquals(LoginActivity::class.java.name, shadowOf(mine).nextStartedActivity.component!!.className)
        // Settings, opened from Mine: every row and the bar that leads back
        hub(mine).findViewById<View>(R.id.my_setting_btn).performClick()
        // Settings is built from the intent that Mine started, just as the click asked.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        for (id in listOf(R.id.setting_toolbar, R.id.my_aboutus, R.id.my_adset, R.id.my_exitapp, R.id.my_share_btn, R.id.my_sugesstion,
                R.id.my_webview_personinfo, R.id.my_webview_sdklist, R.id.my_webview_xieyi, R.id.my_webview_yszc,
                R.id.settings_autoclose, R.id.settings_playbox, R.id.settings_young_people)) {
            assertTappable(settings.findViewById(id))
        }

        GlobalUtil.member_islogin = true
        // Rebuilt after logging in, so the entries shown only to members are present.
        mine = mine()
        for (id in listOf(R.id.payvip, R.id.my_download_btn, R.id.safe_account, R.id.uploadsong_btn)) {
            assertTappable(hub(mine).findViewById(id))
        }
        // account safety, opened from Mine
        hub(mine).findViewById<View>(R.id.safe_account).performClick()
        val safety = Robolectric.buildActivity(MembersafeActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        for (id in listOf(R.id.my_pwd, R.id.my_zhuxiao, R.id.my_member_exit)) assertTappable(safety.findViewById(id))
    }
}
