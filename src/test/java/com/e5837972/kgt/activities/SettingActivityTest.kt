/*
 * Opens SettingActivity and checks what its rows lead to. A confirmed exit finishes the screen,
 * and on the ad settings screen turning the splash ad off forces the other ad switches on. The
 * personal-info row opens a WebViewActivity whose URL carries the member's query, and that web
 * view loads the same URL under its title. The feedback row opens the suggestion URL. A suggestion
 * added on the server and then pushed as "new_suggest" makes MainActivity start
 * SuggestionInfoActivity, which shows the suggestion and its status. The opened helper builds a
 * new Settings screen each time and returns the intent its row starts.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.HlnPush
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun exitClosesTheApp() {
        val settings = settings()
        settings.findViewById<View>(R.id.my_exitapp).performClick()
        // Exit asks for confirmation; the dialog's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        assertTrue(settings.isFinishing)
    }

    /** Opens the screen that a Settings row starts. */
    private fun opened(id: Int): Intent {
        val settings = settings()
        settings.findViewById<View>(id).performClick()
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun turningOneAdSwitchOffForcesTheOthersOn() {
        GlobalUtil.appcontrol_ad_showsplash = true
        GlobalUtil.ad_onoff_splash = true
        GlobalUtil.ad_onoff_chaping = true
        // Splash and chaping start on and feed starts off, so the forcing is visible on the feed
        // switch.
        GlobalUtil.ad_onoff_feedad = false
        val ads = Robolectric.buildActivity(AdSettingActivity::class.java, opened(R.id.my_adset)).setup().get()
        ads.findViewById<View>(R.id.settings_ad_splash_btn).performClick()
        assertFalse(GlobalUtil.ad_onoff_splash)
        assertTrue(GlobalUtil.ad_onoff_feedad && GlobalUtil.ad_onoff_chaping)
        // The on-screen feed switch shows the forced value as well as GlobalUtil.
        assertTrue(ads.findViewById<CompoundButton>(R.id.settings_ad_feed_btn).isChecked)
    }

    @Test
    fun personalInfoPageOpensWithTheMembersQuery() {
        val server = TestServer.fresh()
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        GlobalUtil.member_userid = 1
        val page = opened(R.id.my_webview_personinfo)
        // Checked with startsWith, since further query parameters may follow userid=1.
        assertTrue(page.getStringExtra("url")!!.startsWith(server.baseUrl() + "/push/index/index/personinfo/appid/2.html?userid=1"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        // The shadow's lastLoadedUrl shows that the web view loaded exactly the URL from the
        // intent.
        assertEquals(page.getStringExtra("url"), shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(web.getString(R.string.title_activity_personinfolist), web.findViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun feedbackOpensItsPageAndAPushedAnswerShowsTheSuggestion() {
        val server = TestServer.fresh()
        var agreed by Preference("isshow_xieyi", true)
        agreed = false
        XimalayaKotlin.initialize(RuntimeEnvironment.getApplication())
        assertEquals(BaseConfit().suggestUrl, opened(R.id.my_sugesstion).getStringExtra("url"))
        // Adds a suggestion straight through the server's HTTP endpoint; the jieshao parameter is
        // URL-encoded text.
        java.net.URL(server.baseUrl() + "/api/sitesuggest/add?appid=dev1&jieshao=%E6%92%AD%E6%94%BE%E5%8D%A1%E9%A1%BF").readText()
        val id = (server.records("suggests")[0]["id"] as Number).toInt()
        // The push carries the suggestion's id as a string extra, under the message type
        // "new_suggest".
        HlnPush.receive_msg(Intent().putExtra("msg_ac", "new_suggest").putExtra("id", "$id"))
        // The controller is kept so the activity can be paused and stopped at the end.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        // Drains the started intents until the one for SuggestionInfoActivity; first throws if
        // there is none.
        val info = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == SuggestionInfoActivity::class.java.name }
        val shown = Robolectric.buildActivity(SuggestionInfoActivity::class.java, info).setup().get()
        // The detail loads asynchronously; it must show the same text that was sent as jieshao.
        TestServer.waitUntil { shown.binding.idJieshao.text.toString() == "播放卡顿" }
        assertEquals("待回复", shown.binding.idAnswer.text.toString())
        home.pause().stop()
    }
}
