/*
 * Confirm-dialog handler for the settings screen. Confirm dismisses the dialog and opens the
 * system notification settings for this app. Cancel only dismisses.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.e5837972.kgt.util.Dialog_confirm

class NotificationSettingsConfirmListener (private val alertTs: Dialog_confirm, private val activity: SettingActivity) :
    Dialog_confirm.ClickInterface {

    override fun doCancel() {
        alertTs.dismiss()
    }

    override fun doCofirm() {
        alertTs.dismiss()
        val intent = Intent()
        // Both branches set the same action. Only Android O and later also gets the package under
        // Settings.EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        }
        // The app_package and app_uid extras are added on every API level, next to the O+ extra.
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.getApplicationInfo().uid)
        activity.startActivity(intent)
    }

    override fun doCenter() {

    }
}
