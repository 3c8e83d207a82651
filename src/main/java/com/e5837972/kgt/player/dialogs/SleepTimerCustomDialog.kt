/*
 * Shows a number-only minutes field in an OK/Cancel dialog and turns the entry into seconds for
 * the callback.
 */
package com.e5837972.kgt.player.dialogs

import android.app.Activity
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import com.e5837972.commons.extensions.getValue
import com.e5837972.commons.extensions.setupDialogStuff
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.DialogCustomSleepTimerPickerBinding

/** Asks for a sleep timer in minutes; callback gets seconds (0 for an empty or invalid entry). */
class SleepTimerCustomDialog(val activity: Activity, val callback: (seconds: Int) -> Unit) {
    private val binding = DialogCustomSleepTimerPickerBinding.inflate(activity.layoutInflater)

    init {
        binding.dialogCustomSleepTimerLabel.text = activity.getString(R.string.minutes_raw)
        binding.dialogCustomSleepTimerValue.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(activity)
            .setPositiveButton(R.string.ok) { _, _ ->
                callback((binding.dialogCustomSleepTimerValue.getValue().toIntOrNull() ?: 0) * 60)
            }
            .setNegativeButton(R.string.cancel, null)
            .create().apply {
                // setupDialogStuff is handed the dialog built here, together with the inflated
                // layout and the custom title.
                activity.setupDialogStuff(binding.root, this, R.string.custom)
            }
    }
}
