package com.e5837972.kgt

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The replacement server for tests, with the app pointed at it as the start command does. */
object TestServer {
    private var current: StubServer? = null

    /** A server with fresh state from the seed; the previous one stops. */
    fun fresh(): StubServer {
        current?.stop()
        return StubServer.start(0).also {
            current = it
            System.setProperty("kgt.baseUrl", it.baseUrl())
            System.setProperty("kgt.pushUrl", it.baseUrl() + "/push/")
        }
    }

    /** Runs the main looper until [done] holds; the app's calls finish on their own threads. */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
