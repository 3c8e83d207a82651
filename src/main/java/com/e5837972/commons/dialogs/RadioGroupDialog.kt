/*
 * Builds a scrollable dialog with one radio button per RadioItem. init inflates the buttons into a
 * RadioGroup inside a ScrollView and passes that view to setupDialogStuff, which shows the dialog.
 * A click calls itemSelected with the button's list index, which passes that item's value to
 * callback and then dismisses the dialog.
 */
package com.e5837972.commons.dialogs

import android.app.Activity
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import com.e5837972.commons.databinding.RadioButtonBinding
import com.e5837972.commons.extensions.setupDialogStuff
import com.e5837972.commons.models.RadioItem

// Shows the items as radio buttons, the one whose id is checkedItemId checked; picking one
// closes the dialog and passes that item's value to callback
class RadioGroupDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val checkedItemId: Int = -1,
    val callback: (newValue: Any) -> Unit
) {
    /**
     * Assigned at the end of init even when setupDialogStuff returns early for a finishing
     * activity, in which case the dialog is never shown.
     */
    private var dialog: AlertDialog? = null

    init {
        // 16 dp in pixels, used left and right, with half of it above and below; at density 2.75
        // that is 44 px sideways and 22 px vertically.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val radioGroup = RadioGroup(activity)
        radioGroup.setPadding(padding, padding / 2, padding, padding / 2)
        items.forEachIndexed { index, item ->
            val radioButton = RadioButtonBinding.inflate(activity.layoutInflater, radioGroup, false).root
            radioButton.apply {
                text = item.title
                isChecked = item.id == checkedItemId
                // The view id becomes the list index, and itemSelected uses that index to look up
                // the item; RadioItem.id only decides which button starts checked.
                id = index
                setOnClickListener { itemSelected(index) }
            }
            radioGroup.addView(
                radioButton,
                RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        val view = ScrollView(activity)
        view.addView(radioGroup)

        dialog = AlertDialog.Builder(activity).create().apply {
            activity.setupDialogStuff(view, this)
        }
    }

    private fun itemSelected(checkedId: Int) {
        callback(items[checkedId].value)
        dialog?.dismiss()
    }
}
