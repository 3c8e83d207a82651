package com.e5837972.kgt.activities

import android.content.Intent
import android.view.View
import com.e5837972.kgt.TestServer
import com.smallbuer.jsbridge.core.CallBackFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {

    @Test
    fun pageStyleShowsTheActionAndClosePageFinishes() {
        TestServer.fresh()
        val intent = Intent().putExtra("url", System.getProperty("kgt.baseUrl")).putExtra("name", "活动")
        val activity = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        val web = activity.binding.mWebView
        web.handleMessage("SetPageStyle", """{"displayaction":true,"actiontitle":"规则","actionCallback":"onRule"}""", CallBackFunction { })
        assertEquals(View.VISIBLE, activity.binding.moreBtn.visibility)
        assertEquals("规则", activity.binding.moreBtn.text.toString())
        activity.binding.moreBtn.performClick()
        assertEquals("onRule", web.calls.last().handlerName)

        web.handleMessage("ClosePage", "", CallBackFunction { })
        assertTrue(activity.isFinishing)
    }
}
