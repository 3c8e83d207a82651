/*
 * Drives the app's start through Robolectric against the server from TestServer.fresh(): the
 * splash with its agreement dialog, home with its tabs, song rows, announcement, bottom bar,
 * young-mode lock and sleep timer, the Mine hub, and the back key. setUp gives each test a fresh
 * server and runs XimalayaKotlin.initialize on the application. agreed() stores the accepted
 * agreement so the splash skips its dialog, and logIn() puts a server token into GlobalUtil.
 * Activities are built and set up synchronously, but server replies arrive later, so each check on
 * server data waits with TestServer.waitUntil. Homes built through home() are recorded and then
 * paused and stopped in tearDown.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.services.TestPlayer
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The start: splash with the agreement, home, bottom navigation, Mine. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Replaced in setUp before every test, so no server state such as logins or balances carries
     * over from one test to the next.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.fresh()
        // Runs after the new server exists, so the application is initialized for every test;
        // agreed() runs the same call again once the agreement preference has changed.
        XimalayaKotlin.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Every MainActivity controller made by home(), kept so tearDown can pause and stop them; a
     * test that opens home twice adds two entries.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    /** Home as the app starts it; stopped after the test as Android stops a screen left behind. */
    private fun home(intent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes.add(it) }.get()

    /**
     * Pauses and then stops each recorded home in the order they were built; controllers built
     * directly with Robolectric, such as the splash or settings, are not in the list.
     */
    @After
    fun tearDown() = homes.forEach { it.pause().stop() }

    /** The agreement accepted on an earlier start, as the splash leaves it. */
    private fun agreed() {
        // Delegated local property: assigning to it writes the isshow_xieyi preference through
        // Preference, with true given as its default.
        var isshow_xieyi by Preference("isshow_xieyi", true)
        isshow_xieyi = false
        // Initialized again after the preference write, the same call setUp makes.
        XimalayaKotlin.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Built without an intent, unlike the push test, which hands its push extras to the splash.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Logs in as the member test by asking the server for a token directly, without going through
     * a login screen.
     */
    private fun logIn() {
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val splash = splash()
        // The agreement is the splash's latest dialog, and privacy_no declines it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_no).performClick()
        assertTrue(splash.isFinishing)
        // Declining starts no other screen, not even home, so nothing is queued.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun acceptingTakesTheServersConfigAndOpensHome() {
        // Logged in before the splash is built, so a token is already set when it starts.
        logIn()
        val splash = splash()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_yes).performClick()
        // Two conditions: appcontrol_ad_feednum reaching 5 shows the config reply has been stored,
        // and peekNextStartedActivity, which does not consume the intent, shows that a screen has
        // been started.
        TestServer.waitUntil { GlobalUtil.appcontrol_ad_feednum == 5 && shadowOf(splash).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent peeked at above, and that intent must name
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // the splash's page wait ends later without opening home a second time
        while (shadowOf(splash).nextStartedActivity != null) continue
        // Advances the main looper's clock by 11 seconds, running any delayed tasks the splash
        // posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull(shadowOf(splash).nextStartedActivity)
        // accepted once, the agreement is not asked again
        splash()
        // Robolectric keeps the dialogs shown during this test, so a count of 1 means only the
        // first splash's agreement was shown and the second splash showed no dialog at all.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aPushedCommentOpensTheSongsCommentsOnceHomeIsReached() {
        agreed()
        // The extras of a pushed notice; songid is sent as the string 101.
        val push = Intent().putExtra("msg_ac", "new_song_comment").putExtra("songid", "101").putExtra("id", "7")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
        var next: Intent? = null
        // Waits for the splash to pass the push on in the intent it starts; home is then built
        // from that very intent.
        TestServer.waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        val main = home(next)
        // Skips any further MainActivity starts and takes the first other screen home opens; first
        // throws if the queue runs out with no such start.
        val comments = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className != MainActivity::class.java.name }
        assertEquals(SongBbsActivity::class.java.name, comments.component!!.className)
        // Home passes the id on as an Int extra, so getIntExtra reads 101; a String extra under
        // that key would read as the default 0.
        assertEquals(101, comments.getIntExtra("songid", 0))
    }

    @Test
    fun homeShowsTheCategoryTabsWithTheServersSongs() {
        agreed()
        val main = home()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(12, tabs.tabCount)
        assertEquals(main.getString(R.string.dj_mrjx), tabs.getTabAt(0)!!.text)
        val rows = main.findViewById<RecyclerView>(R.id.songlist_recycler)
        // The tabs exist once setup returns, but the song rows appear only after the server's list
        // arrives.
        TestServer.waitUntil { rows.childCount > 0 }
        // texts joins every TextView under the list, so the title may sit in any row.
        assertTrue(texts(rows).contains("劲爆电音嗨曲连版"))
    }

    @Test
    fun announcementShowsOncePerText() {
        agreed()
        // Set before home is built; the check below looks only for the part after @#.
        GlobalUtil.appcontrol_showalert = "停服通知@#明天见"
        home()
        // Counts shown dialogs whose views carry that text; Robolectric keeps the shown dialogs
        // for the whole test, so dialogs from both homes are counted.
        val shown = { ShadowDialog.getShownDialogs().count { texts(it.window!!.decorView).contains("明天见") } }
        assertEquals(1, shown())
        // A second home with the same text must not add a second dialog, so the count stays 1.
        home()
        assertEquals(1, shown())
    }

    @Test
    fun bottomNavigationOpensRanksFindAndMineAndShowsUnread() {
        agreed()
        logIn()
        val main = home()
        // Waits for the bar's second button to exist and for the unread mark to become shown for
        // the logged-in member.
        TestServer.waitUntil { main.findViewById<View>(R.id.bt_second) != null && main.findViewById<View>(R.id.MessageUnread).isShown }
        // Buttons are clicked on the same home in turn; each start is consumed before the next
        // click, so each wait sees only that button's screen.
        for ((id, screen) in listOf(R.id.bt_second to RanksActivity::class, R.id.bt_third to FindActivity::class, R.id.bt_fourth to MineActivity::class)) {
            main.findViewById<View>(id).performClick()
            var next: Intent? = null
            TestServer.waitUntil { next = shadowOf(main).nextStartedActivity; next != null }
            assertEquals(screen.java.name, next!!.component!!.className)
        }
    }

    @Test
    fun mineShowsTheMembersNameAndPoints() {
        agreed()
        logIn()
        // Built directly, not from home, with the member fields set by logIn.
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // The hub is the first fragment Mine holds; requireView throws if it has no view yet.
        val hub = mine.supportFragmentManager.fragments[0].requireView()
        // The hub shows the stored fields at once and the server's after its refresh: wait for the whole refresh.
        TestServer.waitUntil { hub.findViewById<TextView>(R.id.username).text == "测试用户" && hub.findViewById<TextView>(R.id.jifen).text == "500" }
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.safe_account).visibility)
    }

    @Test
    fun pastTheDailyYoungModeTimeHomeLocksUntilThePasscode() {
        agreed()
        // Young mode on, with passcode 123456, started today and a used time of 40 * 60 = 2400,
        // which the test name treats as past the daily time.
        GlobalUtil.appcontrol_young_people_mode = true
        GlobalUtil.appcontrol_young_people_pwd = "123456"
        GlobalUtil.appcontrol_young_people_start_time = com.e5837972.kgt.util.DateUtil.getCurrentDate()
        GlobalUtil.appcontrol_young_people_use_time = 40 * 60
        home()
        // Finds the lock among the shown dialogs by its type; it is not expected when setup
        // returns, so the test waits for it.
        val locks = { ShadowDialog.getShownDialogs().firstOrNull { it is com.e5837972.kgt.youngpeople.Dialog_Young_Mode_Lock } }
        TestServer.waitUntil { locks() != null }
        val lock = locks()!!
        lock.findViewById<TextView>(R.id.et_youngpeople_pwd_input).text = "111111"
        lock.findViewById<View>(R.id.bt_register_submit).performClick()
        // A wrong passcode keeps the lock up and young mode on, and shows a toast.
        assertEquals("口令错误", ShadowToast.getTextOfLatestToast())
        assertTrue(lock.isShowing && GlobalUtil.appcontrol_young_people_mode)
        lock.findViewById<TextView>(R.id.et_youngpeople_pwd_input).text = "123456"
        lock.findViewById<View>(R.id.bt_register_submit).performClick()
        // The right passcode both dismisses the lock and turns young mode off.
        assertFalse(lock.isShowing || GlobalUtil.appcontrol_young_people_mode)
    }

    @Test
    fun aSleepTimerPickedInSettingsCountsDownOnHomeUntilStopped() {
        agreed()
        // TestPlayer is reset before home is built, so earlier player state does not reach this
        // test.
        TestPlayer.reset()
        val main = home()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settings_autoclose).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(0).performClick() // 5 minutes
        // TestPlayer.deliver() is called after each timer action and before home is checked.
        TestPlayer.deliver()
        val bar = main.findViewById<View>(R.id.sleep_timer_holder)
        TestServer.waitUntil { bar.visibility == View.VISIBLE }
        assertTrue(main.findViewById<TextView>(R.id.sleep_timer_value).text.startsWith("0"))
        main.findViewById<View>(R.id.sleep_timer_stop).performClick()
        TestPlayer.deliver()
        // Stopping sets sleepInTS in home's config back to 0.
        assertEquals(0L, main.config.sleepInTS)
    }

    @Test
    fun firstBackOnHomeOnlyWarns() {
        agreed()
        val main = home()
        // Calls onKeyDown directly with a null event; only the key code is passed.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // The first press only shows the toast, and the activity keeps running.
        assertFalse(main.isFinishing)
    }

    /**
     * Depth-first text of a view tree: a TextView gives its text, a ViewGroup joins its children's
     * texts with spaces, and any other view gives an empty string; for example, a group holding
     * TextViews A and B gives "A B".
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }
}
