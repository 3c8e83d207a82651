/*
 * Builds a dialog from a view binding and passes taps on its two buttons to a listener the caller
 * sets. A third control only clears the passcode field. The dialog ignores back presses and
 * outside touches, and both checking the passcode and dismissing are left to the listener.
 */
package com.e5837972.kgt.youngpeople

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.FragmentYoungModeLockPageBinding

/**
 * Lock shown when young mode's time is up: only the passcode or leaving the app closes it.
 */
class Dialog_Young_Mode_Lock(context: Context) : Dialog(context, R.style.MyDialog) {

    interface ClickInterface {
        fun doCofirm()
        fun exitapp()
    }

    /**
     * This may stay null, in which case button taps do nothing. The click lambdas read it at tap
     * time, so it can be set before or after show.
     */
    private var clickInterface: ClickInterface? = null

    fun setClickListener(clickInterface: ClickInterface?) {
        this.clickInterface = clickInterface
    }

    /**
     * The binding exists only after onCreate, which runs when the dialog is first created or
     * shown.
     */
    private lateinit var binding: FragmentYoungModeLockPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentYoungModeLockPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.ivRegisterPwdDel.setOnClickListener { binding.etYoungpeoplePwdInput.setText("") }
        binding.btRegisterSubmit.setOnClickListener { clickInterface?.doCofirm() }
        binding.btExitSubmit.setOnClickListener { clickInterface?.exitapp() }
    }
}
