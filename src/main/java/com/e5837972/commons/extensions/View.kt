/*
 * Small view helpers for showing and fading views, tinting images, reading trimmed text and
 * watching edits.
 */
package com.e5837972.commons.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

fun View.beVisible() {
    visibility = View.VISIBLE
}

// Hides the view after fading it out; alpha is restored so a later beVisible shows it again
fun View.fadeOut() {
    // The fade lasts 150 ms; the view is set to GONE only in the end action, so it stays laid out
    // while it fades.
    animate().alpha(0f).setDuration(150L).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color)

/**
 * Trimmed, so a field holding only spaces reads as an empty string.
 */
fun TextView.getValue() = text.toString().trim()

/**
 * Reports the full text after each edit; the before and during callbacks are left empty.
 */
fun EditText.onTextChangeListener(onTextChangedAction: (newText: String) -> Unit) =
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            onTextChangedAction(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
