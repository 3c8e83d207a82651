package com.e5837972.kgt.activities

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun aPickedSleepTimerStartsThePlayersCountdown() {
        TestServer.fresh()
        val settings = settings()
        settings.findViewById<View>(R.id.settings_autoclose).performClick()
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        choices.findViewById<RadioButton>(0)!!.performClick()
        assertEquals("已开启定时关闭", ShadowToast.getTextOfLatestToast())
        assertEquals("start_sleep_timer", shadowOf(settings).nextStartedService.action)
    }

    @Test
    fun exitClosesTheApp() {
        val settings = settings()
        settings.findViewById<View>(R.id.my_exitapp).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        assertTrue(settings.isFinishing)
    }
}
