/*
 * Drives YoungModeSetPwdActivity. For each passcode, submit builds a fresh screen, enters the
 * passcode and clicks submit, then closes the controller after idling. The mode is read through
 * the same Preference key the screen writes, so each assertion sees the stored state.
 */
package com.e5837972.kgt.util

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.e5837972.kgt.R
import com.e5837972.kgt.youngpeople.YoungModeSetPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Young mode as its screen sets it: a 6-digit passcode turns it on and is kept across a restart;
 * only the same passcode turns it off again.
 */
@RunWith(RobolectricTestRunner::class)
class YoungModeTest {

    private fun submit(pwd: String) {
        Robolectric.buildActivity(YoungModeSetPwdActivity::class.java).setup().use {
            val activity = it.get()
            activity.findViewById<EditText>(R.id.et_youngpeople_pwd_input).setText(pwd)
            activity.findViewById<Button>(R.id.bt_register_submit).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun onlyTheSamePasscodeTurnsYoungModeOff() {
        val mode by Preference("appcontrol_young_people_mode", false)

        // A 5-digit passcode is refused and leaves the mode off.
        submit("12345")
        assertFalse(mode)
        submit("123456")
        assertTrue(mode)
        assertEquals("123456", GlobalUtil.appcontrol_young_people_pwd)

        // While the mode is on, a different passcode leaves it on; only the stored 123456 turns it
        // off.
        submit("654321")
        assertTrue(mode)
        submit("123456")
        assertFalse(mode)
    }
}
