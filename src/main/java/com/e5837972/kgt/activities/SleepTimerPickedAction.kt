/*
 * Passes a picked sleep timer to the settings activity and ignores zero or negative values.
 */
package com.e5837972.kgt.activities

class SleepTimerPickedAction (private val activity: SettingActivity): (Int) -> Unit {
    override fun invoke(timer: Int) {
        if (timer > 0) {
            activity.pickedSleepTimer(timer)
        }
    }
}
