package com.e5837972.kgt.lib.net

import android.app.Application
import android.os.Looper
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.net.data.member.MemResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * HttpUtils against the replacement server, called as the view models call it: the envelope of a
 * success, a failure code with its msg, and HTTP 401 as RequestException "401" that launch shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HttpUtilsTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("kgt.baseUrl", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun login(username: String, password: String): LoginResult? = runBlocking {
        val data = HashMap<String, Any>()
        data["username"] = username
        data["password"] = password
        HttpUtils().post<LoginResult>(server.baseUrl() + "/api/member/logincheck", data,
            object : TypeToken<LoginResult>() {}.type, null, null)
    }

    @Test
    fun successEnvelopeIsParsedWhole() {
        val result = login("test", "123456")!!
        assertEquals(1, result.code)
        assertEquals("test", result.data!!.username)
        assertTrue(result.data!!.token.isNotEmpty())
    }

    @Test
    fun failureCodeKeepsItsMsg() {
        val result = login("test", "wrong")!!
        assertEquals(0, result.code)
        assertEquals("用户名或密码错误", result.msg)
    }

    @Test
    fun status401IsRequestException() {
        val headers = HashMap<String, String>()
        headers["token"] = "no-such-token"
        try {
            runBlocking {
                HttpUtils().post<MemResult>(server.baseUrl() + "/api/member/info", HashMap<String, String>(),
                    object : TypeToken<MemResult>() {}.type, headers)
            }
            fail("no exception")
        } catch (e: RequestException) {
            assertEquals("401", e.code)
            assertEquals("请登录后操作", e.msg)
        }
    }

    class InfoViewModel(app: Application) : BaseViewModel(app) {
        fun load(url: String) = launch {
            HttpUtils().post<MemResult>(url, HashMap<String, String>(), object : TypeToken<MemResult>() {}.type, null)
        }
    }

    @Test
    fun launchShowsThe401Msg() {
        val vm = InfoViewModel(RuntimeEnvironment.getApplication())
        val states = mutableListOf<LoadState>()
        vm.loadState.observeForever { states.add(it) }
        vm.load(server.baseUrl() + "/api/member/info")
        assertFalse(vm.isStopped)
        val end = System.currentTimeMillis() + 10000
        while (states.lastOrNull() !is LoadState.Finish && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(states.first() is LoadState.Start)
        assertEquals("请登录后操作", (states.single { it is LoadState.Error } as LoadState.Error).msg)
        assertTrue(states.last() is LoadState.Finish)
        assertTrue(vm.isStopped())
    }
}
