/*
 * Covers registering and resetting a password by SMS code on RegisterActivity and
 * ForgetPwdActivity. Each test gets a fresh server and a logged-out GlobalUtil. register types the
 * mobile number, asks for a code, waits until the server holds one for that number, then types the
 * code as the caller maps it, a password and the protocol tick, and submits. Results are checked
 * both on the app's login state and by logging in against the server.
 */
package com.e5837972.kgt.login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.util.GlobalUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Register and reset the password by a mobile verification code, from their screens. */
@RunWith(RobolectricTestRunner::class)
class AccountByMobileTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.fresh()
        // Logs out first, so a login left by an earlier test cannot satisfy the waits on
        // member_islogin.
        GlobalUtil.member_exitlogin()
    }

    /**
     * Extension helpers: find the view by id on the activity, then set its text or click it.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    /** Fills the register form after asking the server for a code; [code] maps the code sent. */
    private fun register(mobile: String, code: (String) -> String) {
        val act = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        act.type(R.id.et_register_username, mobile)
        act.click(R.id.tv_register_sms_call)
        // The code is read only once the server holds one for this number.
        TestServer.waitUntil { server.lastSmsCode(mobile) != null }
        act.type(R.id.et_register_auth_code, code(server.lastSmsCode(mobile)))
        act.type(R.id.et_register_pwd_input, "secret1")
        act.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        act.click(R.id.bt_register_submit)
    }

    @Test
    fun registerWithTheServersCodeCreatesTheMemberAndLogsIn() {
        // Identity mapping, so the code is typed as sent.
        register("13900000001") { it }
        TestServer.waitUntil { GlobalUtil.member_islogin }
        assertEquals("13900000001", GlobalUtil.member_mobile)
        assertNotNull(server.login("13900000001", "secret1"))
    }

    @Test
    fun registerWithAWrongCodeIsRefused() {
        // Always gives a code other than the one sent: 000000 maps to 111111, and anything else
        // maps to 000000.
        register("13900000002") { if (it == "000000") "111111" else "000000" }
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码不正确或已过期" }
        assertFalse(GlobalUtil.member_islogin)
        assertNull(server.member("13900000002"))
    }

    @Test
    fun underTheInviteChannelRegisterNeedsAnInviteCode() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Sets CHANNEL in the app's own package metadata before register, so the screen runs under
        // this channel.
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = android.os.Bundle().apply { putString("CHANNEL", "YaoQing") }
        register("13900000003") { it }
        // Checked at once, with no wait, so the refusal must follow the submit directly.
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast())
        assertNull(server.member("13900000003"))
    }

    @Test
    fun resetPasswordByCodeReplacesTheOldOne() {
        val act = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()
        act.type(R.id.et_retrieve_tel, "13800000000")
        act.click(R.id.retrieve_sms_call)
        TestServer.waitUntil { server.lastSmsCode("13800000000") != null }
        act.type(R.id.et_retrieve_code_input, server.lastSmsCode("13800000000"))
        act.type(R.id.et_reset_pwd, "newpass1")
        act.click(R.id.bt_retrieve_submit)
        // Waits until the new password logs in the member test, the member the reset for
        // 13800000000 reaches.
        TestServer.waitUntil { server.login("test", "newpass1") != null }
        // The old password no longer works.
        assertNull(server.login("test", "123456"))
    }
}
