/*
 * Drives H5Activity through its web view's bridge messages, as a page would send them, and checks
 * how the native screen responds. A page-style message shows and labels the action button, and
 * clicking that button calls back into the page by the handler name given in the message. A close
 * message finishes the activity. The second test checks that the reward-video loading dialog is
 * attached to the screen that asked for it, even after an earlier screen has asked and finished.
 * Each test resets the stub server first, and the page loads the base URL taken from the
 * "kgt.baseUrl" system property.
 */
package com.e5837972.kgt.activities

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.smallbuer.jsbridge.core.CallBackFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {

    @Test
    fun pageStyleShowsTheActionAndClosePageFinishes() {
        TestServer.fresh()
        val intent = Intent().putExtra("url", System.getProperty("kgt.baseUrl")).putExtra("name", "活动")
        val activity = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        val web = activity.binding.mWebView
        // The JSON payload turns the action button on and gives its title and the handler name;
        // the empty CallBackFunction ignores any reply.
        web.handleMessage("SetPageStyle", """{"displayaction":true,"actiontitle":"规则","actionCallback":"onRule"}""", CallBackFunction { })
        assertEquals(View.VISIBLE, activity.binding.moreBtn.visibility)
        assertEquals("规则", activity.binding.moreBtn.text.toString())
        activity.binding.moreBtn.performClick()
        // web.calls records the handlers called toward the page, so the last entry must be the
        // handler named in the payload.
        assertEquals("onRule", web.calls.last().handlerName)

        web.handleMessage("ClosePage", "", CallBackFunction { })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardVideoLoadingShowsOnTheScreenThatAsks() {
        TestServer.fresh()
        val intent = Intent().putExtra("url", System.getProperty("kgt.baseUrl")).putExtra("name", "活动")
        // Builds a screen, sends it a reward-ad request, confirms the dialog this raises with its
        // right button, and returns the screen.
        fun askOn(controller: ActivityController<H5Activity>): H5Activity {
            val page = controller.setup().get()
            page.binding.mWebView.handleMessage("Rewardad", """{"jifennum":10,"jifenname":"积分"}""", CallBackFunction { })
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
            return page
        }
        // The first screen asks and then finishes, so a dialog still tied to it would belong to a
        // finished activity.
        askOn(Robolectric.buildActivity(H5Activity::class.java, intent)).finish()
        val second = askOn(Robolectric.buildActivity(H5Activity::class.java, intent))
        // The latest dialog's context wraps an activity, and that activity must be the second
        // screen, the one that asked.
        assertSame(second, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
    }
}
