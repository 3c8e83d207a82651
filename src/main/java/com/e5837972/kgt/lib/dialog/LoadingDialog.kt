package com.e5837972.kgt.lib.dialog

import android.app.Dialog
import android.content.Context
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.LoadingDialogBinding

/**
 * Modal spinner with a tip line, shown by the base screens while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.Dialog_alert) {
    private val binding = LoadingDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setTip(tip: String) {
        binding.tipTextView.text = tip
    }
}
