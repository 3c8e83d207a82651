/*
 * Checks LoadAd.adOnOff against GlobalUtil's member and ad state. The first half sets
 * config_closead_time relative to now. The second half restarts TestServer from an edited seed,
 * logs in over HTTP through login() and stores the result with member_login_set before reading
 * adOnOff again.
 */
package com.e5837972.kgt.util

import com.e5837972.kgt.TestServer
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginData
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.panglead.LoadAd
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The member state the screens rest on: a VIP member gets no ads, while a reward video closes them for 6 hours. */
@RunWith(RobolectricTestRunner::class)
class MemberStateTest {

    @Before
    fun server() {
        TestServer.fresh()
    }

    /**
     * Posts the username and the fixed password 123456 to logincheck and returns the LoginData; it
     * throws if data is null.
     */
    private fun login(username: String): LoginData = runBlocking {
        val data = HashMap<String, Any>()
        data["username"] = username
        data["password"] = "123456"
        HttpUtils().post<LoginResult>(BaseConfit().baseUrl + "/api/member/logincheck", data,
            object : TypeToken<LoginResult>() {}.type, null, null).data!!
    }

    @Test
    fun adsStayOffForVipAndForSixHoursAfterAVideo() {
        GlobalUtil.appcontrol_showad = true
        assertTrue(LoadAd.adOnOff())

        val now = DateUtil.transToTimeStamp(DateUtil.nowDateTime)
        // Ads closed 5 hours ago are still inside the 6-hour window, so ads are off; 7 hours ago
        // is outside it, so ads are on again.
        GlobalUtil.config_closead_time = now - 5 * 3600 * 1000L
        assertFalse(LoadAd.adOnOff())
        GlobalUtil.config_closead_time = now - 7 * 3600 * 1000L
        assertTrue(LoadAd.adOnOff())

        // a seed whose member `test` holds a yearly VIP (no call of the server grants one)
        val seed = Gson().fromJson(File("stubs/server/seed.json").readText(), JsonObject::class.java)
        seed.getAsJsonArray("members")[0].asJsonObject.apply { addProperty("groupid", 5); addProperty("endtime", "2099-12-31 23:59:59") }
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }
        System.setProperty("stubserver.seed", file.path)
        // The property is cleared in finally so it does not carry into later tests, even if
        // fresh() throws.
        try { TestServer.fresh() } finally { System.clearProperty("stubserver.seed") }
        GlobalUtil.member_login_set(login("test"))
        assertFalse(LoadAd.adOnOff())
        GlobalUtil.member_exitlogin()
        assertTrue(LoadAd.adOnOff())
    }
}
