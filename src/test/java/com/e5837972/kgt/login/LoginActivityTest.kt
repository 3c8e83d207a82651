/*
 * Drives LoginActivity under Robolectric and checks the result of each login path. Each test
 * builds the screen, fills in and clicks its views, then waits with TestServer.waitUntil for the
 * asynchronous result. That result is read from GlobalUtil's member fields or from the latest
 * toast. setUp calls TestServer.fresh() and GlobalUtil.member_exitlogin() before every test, so
 * each test starts logged out. login() is the shared fill-and-submit step for the two password
 * tests.
 */
package com.e5837972.kgt.login

import android.os.Looper
import android.widget.EditText
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.util.GlobalUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Password login and QQ/WeChat login from the login screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        TestServer.fresh()
        GlobalUtil.member_exitlogin()
    }

    /**
     * Returns the activity so the caller can later check whether it is finishing; it does not wait
     * for the server's reply itself.
     */
    private fun login(username: String, password: String): LoginActivity {
        val act = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        act.findViewById<EditText>(R.id.et_login_username).setText(username)
        act.findViewById<EditText>(R.id.et_login_pwd).setText(password)
        act.findViewById<android.view.View>(R.id.bt_login_submit).performClick()
        return act
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStaysLoggedOut() {
        login("test", "wrong1")
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertFalse(GlobalUtil.member_islogin)
    }

    @Test
    fun passwordLoginSetsMemberAndClosesScreen() {
        val act = login("test", "123456")
        TestServer.waitUntil { GlobalUtil.member_islogin }
        assertEquals("test", GlobalUtil.member_username)
        assertTrue(GlobalUtil.member_token.isNotEmpty())
        // Runs the main-looper tasks due within the next second, so work posted with a delay after
        // the login has run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(act.isFinishing)
    }

    @Test
    fun qqAndWechatLoginReportNotInstalled() {
        val act = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        act.findViewById<android.view.View>(R.id.ib_login_qq).performClick()
        // idle() runs the work queued by each click, so that click's toast is shown before the
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast())
        act.findViewById<android.view.View>(R.id.ib_login_wx).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(GlobalUtil.member_islogin)
    }
}
