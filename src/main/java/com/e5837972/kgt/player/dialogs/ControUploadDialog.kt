/*
 * Shows a dialog whose radio options depend on a task's status code and passes the chosen option
 * back through the callback. The constructor fills the radio group first, then builds the dialog
 * and hands the inflated view to setupDialogStuff. Confirming with OK reads the checked radio id
 * and calls the callback with it as a string. Cancel closes the dialog without calling the
 * callback.
 */
package com.e5837972.kgt.player.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.e5837972.commons.extensions.setupDialogStuff
import com.e5837972.commons.models.RadioItem
import com.e5837972.commons.views.MyCompatRadioButton
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DialogDownloadControlsBinding

class ControUploadDialog(
    val activity: Activity,
    private val downStaus:Int,
    val callback: (fileDirItem: String) -> Unit
) {
    var view: View
    val binding = DialogDownloadControlsBinding.inflate(LayoutInflater.from(activity))

    init {
        view = binding.root
        // The options must exist in the binding's view before setupDialogStuff receives it as the
        // dialog content.
        setupSortRadio()
        activity.apply {
            AlertDialog.Builder(this)
                .setPositiveButton(R.string.ok) { dialog, which -> dialogConfirmed() }
                .setNegativeButton(R.string.cancel, null)
                .create().apply {
                    setupDialogStuff(view, this, R.string.control_by)
                }
        }
    }

    private fun setupSortRadio() {
        val radioItems = arrayListOf<RadioItem>()
        LogUtil.i(downStaus.toString())
        // For example, status 2 gives "cancel" (1) and "delete" (4), and status 5 gives only
        // "delete". Any unlisted status gives an empty group.
        when(downStaus){
            -1,0,4,6 ->{
                radioItems.add(RadioItem(0, "启动任务","start"))
                radioItems.add(RadioItem(4, "删除任务","delete"))
            }
            1,2 ->{
                radioItems.add(RadioItem(1, "取消任务","cancel"))
                radioItems.add(RadioItem(4, "删除任务","delete"))
            }
            3,5 ->{
                radioItems.add(RadioItem(4, "删除任务","delete"))
            }
            else ->{}
        }

        for (item in radioItems) {
            val radioView = activity.layoutInflater.inflate(
                R.layout.small_radio_button,
                null
            )
            (radioView.findViewById(R.id.small_radio_button) as MyCompatRadioButton).apply {
                text = item.title
                isChecked = false
                // Setting the view id to the RadioItem id makes checkedRadioButtonId return the
                // action code 0, 1 or 4.
                id = item.id
            }

            binding.sortingDialogRadioSorting.addView(
                radioView,
                RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
    private fun dialogConfirmed() {
            // No option starts checked, so pressing OK without choosing passes "-1".
            val result = binding.sortingDialogRadioSorting.checkedRadioButtonId
            callback(result.toString())
        }
}
