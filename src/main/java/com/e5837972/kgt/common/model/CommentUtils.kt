/*
 * Puts comment text into a TextView as a SpannableString, falling back to the plain string if
 * creating or setting the span throws.
 */
package com.e5837972.kgt.common.model

import android.text.SpannableString
import android.widget.TextView

object CommentUtils {
    fun replaceEmoticons(textView: TextView, content: String) {
        try {
            val spanContent = SpannableString(content)

            textView.text = spanContent

        } catch (e: Exception) {
            textView.text = content
        }
    }
}
