package com.e5837972.kgt.util

import com.e5837972.kgt.TestServer
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginData
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.panglead.LoadAd
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member state the screens rest on: a login is kept (in the preferences, so across a restart)
 * until logout, the stored token is the one the server accepts, and a VIP member gets no ads
 * while a reward video closes them for 6 hours.
 */
@RunWith(RobolectricTestRunner::class)
class MemberStateTest {

    @Before
    fun server() {
        TestServer.fresh()
    }

    private fun login(username: String): LoginData = runBlocking {
        val data = HashMap<String, Any>()
        data["username"] = username
        data["password"] = "123456"
        HttpUtils().post<LoginResult>(BaseConfit().baseUrl + "/api/member/logincheck", data,
            object : TypeToken<LoginResult>() {}.type, null, null).data!!
    }

    @Test
    fun loginIsKeptUntilLogout() {
        val data = login("test")
        GlobalUtil.member_login_set(data) // as LoginActivity does on code 1
        // what the next start of the app reads
        val islogin by Preference("member_islogin", false)
        val token by Preference("member_token", "")
        assertTrue(islogin)
        assertEquals(data.token, token)

        GlobalUtil.member_petname = ""
        runBlocking { GlobalUtil.member_refresh_info() }
        assertEquals(data.petname, GlobalUtil.member_petname)

        GlobalUtil.member_exitlogin()
        assertFalse(islogin)
        assertEquals("", token)
        assertEquals(0, GlobalUtil.member_userid)
    }

    @Test
    fun adsStayOffForVipAndForSixHoursAfterAVideo() {
        GlobalUtil.appcontrol_showad = true
        assertTrue(LoadAd.adOnOff())

        val now = DateUtil.transToTimeStamp(DateUtil.nowDateTime)
        GlobalUtil.config_closead_time = now - 5 * 3600 * 1000L
        assertFalse(LoadAd.adOnOff())
        GlobalUtil.config_closead_time = now - 7 * 3600 * 1000L
        assertTrue(LoadAd.adOnOff())

        GlobalUtil.member_login_set(login("vipuser"))
        assertFalse(LoadAd.adOnOff())
        GlobalUtil.member_exitlogin()
        assertTrue(LoadAd.adOnOff())
    }
}
