/*
 * Shows and hides the soft keyboard for a single EditText through the system input method service.
 * Opening first gives the field focus, and closing uses the window token of the window the field
 * sits in.
 */
package com.e5837972.kgt.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyBoardUtils {
    fun openKeybord(editText: EditText, context: Context) {
        // Focus comes first because showSoftInput only acts for the view that currently has input
        // focus.
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun closeKeybord(editText: EditText, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
