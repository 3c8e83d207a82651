/*
 * Shows a dialog that lists the actions allowed for a download in a given status and reports the
 * one the user picks. The init block first fills the radio group based on the status, then builds
 * the dialog. The OK button reads the checked button's id and passes it to the callback as a
 * string, while Cancel just closes the dialog.
 */
package com.e5837972.kgt.player.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.e5837972.commons.extensions.setupDialogStuff
import com.e5837972.commons.models.RadioItem
import com.e5837972.commons.views.MyCompatRadioButton
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DialogDownloadControlsBinding
import java.util.ArrayList

class ControlDownloadDialog(val activity: Activity, private val downStaus: Int, val callback: (result: String) -> Unit) {
    val binding : DialogDownloadControlsBinding = DialogDownloadControlsBinding.inflate(LayoutInflater.from(activity))
    var view: View = binding.root
    init {
        setupSortRadio()
        val alertDialog = AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok) { dialog, which -> dialogConfirmed() }
            .setNegativeButton(R.string.cancel, null)
            .create().apply {
                activity.setupDialogStuff(view, this, R.string.control_by)
            }
    }

    private fun setupSortRadio() {
        val sortingRadioSorting = binding.sortingDialogRadioSorting
        val list = ArrayList<RadioItem>()
        LogUtil.i(downStaus.toString())
        // Offered actions depend on the current download status
        when(downStaus){
            -1, 0, 4, 6 -> {
                list.add(RadioItem(0,"启动任务","start"))
                list.add(RadioItem(4, "删除任务","delete"))
            }
            1, 2 -> {
                list.add(RadioItem(1,"取消任务","cancel"))
                list.add(RadioItem(4, "删除任务","delete"))
            }
            3, 5 -> {
                list.add(RadioItem(4, "删除任务","delete"))
            }
        }
        for (i in list) {
            val view = activity.layoutInflater.inflate(R.layout.small_radio_button, null)
            (view.findViewById(R.id.small_radio_button) as MyCompatRadioButton).apply {
                text = i.title
                isChecked = false
                // Each button's view id is set to its item id, so the checked id read on confirm
                // is 0, 1 or 4.
                id = i.id
            }

            sortingRadioSorting.addView(view, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun dialogConfirmed() {
        // With no button selected, RadioGroup returns -1, so the callback receives "-1".
        val result = binding.sortingDialogRadioSorting.checkedRadioButtonId.toString()
        callback(result)

    }
}
