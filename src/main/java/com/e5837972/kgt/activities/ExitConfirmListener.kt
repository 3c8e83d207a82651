/*
 * Handles the buttons of a confirm dialog reached through a Ref.ObjectRef. Confirm sends a FINISH
 * action intent, closes all activities through AppManager, then dismisses the dialog.
 */
package com.e5837972.kgt.activities

import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.util.AppManager
import com.e5837972.kgt.util.Dialog_confirm
import kotlin.jvm.internal.Ref

class ExitConfirmListener (private val alertTs: Ref.ObjectRef<Dialog_confirm>, private val activity: SettingActivity) :
    Dialog_confirm.ClickInterface {
    override fun doCancel() {
        // The dialog is read from the ref only when a button is pressed, so the ref must be filled
        // by then.
        alertTs.element.dismiss()
    }

    override fun doCofirm() {
        activity.sendIntent("com.e5837972.kgt.player.action.FINISH")
        AppManager.finishAll()
        alertTs.element.dismiss()
    }

    override fun doCenter() {

    }
}
