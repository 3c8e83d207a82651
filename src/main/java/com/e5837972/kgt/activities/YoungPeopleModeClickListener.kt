/*
 * Handles the young-people mode lock dialog shown over MainActivity. Confirm checks the passcode
 * field against the stored passcode. On a match it turns the mode off, schedules a recheck and
 * closes the dialog. The exit action tells the player to finish, closes all activities and ends
 * the process.
 */
package com.e5837972.kgt.activities

import android.widget.EditText
import com.e5837972.kgt.R
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.util.AppManager
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.youngpeople.Dialog_Young_Mode_Lock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class YoungPeopleModeClickListener (private val privacyDialog: Dialog_Young_Mode_Lock, private val activity: MainActivity):
    Dialog_Young_Mode_Lock.ClickInterface {
    override fun doCofirm() {
        val pwd = (privacyDialog.findViewById(R.id.et_youngpeople_pwd_input) as EditText)
        // Input is trimmed before both checks, so spaces around the code are ignored and
        // whitespace-only input counts as blank.
        if (pwd.text.toString().trim().isEmpty()) {
            activity.toast("请输入解锁口令")
            pwd.requestFocus()
        } else if (pwd.text
                .toString().trim() != GlobalUtil.appcontrol_young_people_pwd
        ) {
            activity.toast("口令错误")
            pwd.requestFocus()
        } else {
            GlobalUtil.appcontrol_young_people_mode = false
            activity.toast("已关闭未成年模式")
            // The recheck runs one second later through the toolbar view's message queue, after
            // the dialog is dismissed below.
            activity.mBinding!!.topToolbarIndex.postDelayed({ activity.young_People_Mode_Check() }, 1000)
            privacyDialog.dismiss()
        }
    }

    override fun exitapp() {
        GlobalScope.launch(Dispatchers.IO) {
            activity.sendIntent("com.e5837972.kgt.player.action.FINISH")
            // FINISH is sent first, and the coroutine waits 500 ms before closing activities and
            // calling exitProcess(0).
            delay(500)
            AppManager.finishAll()
            exitProcess(0)
        }
    }
}
