package com.e5837972.kgt.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * SpannableString styled in a chain: first(text) or between(start, end) picks the range, and the
 * calls after it (size, textColor, bold, underline, onClick) style that range.
 */
class MySpannableString(private val context: Context, text: CharSequence) : SpannableString(text) {
    private var start = 0
    private var end = 0

    /** 第一次出现 target 的位置 */
    fun first(target: String): MySpannableString {
        start = toString().indexOf(target)
        end = if (start < 0) -1 else start + target.length
        return this
    }

    /** 从 startText 起到 endText 止（含 endText） */
    fun between(startText: String, endText: String): MySpannableString {
        val s = toString().indexOf(startText)
        val e = if (s < 0) -1 else toString().indexOf(endText, s + startText.length)
        start = if (e < 0) -1 else s
        end = if (e < 0) -1 else e + endText.length
        return this
    }

    private fun span(what: Any): MySpannableString {
        if (start >= 0 && end > start) setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** 字号 sp */
    fun size(sp: Int) = span(AbsoluteSizeSpan(sp, true))

    fun textColor(colorRes: Int) = span(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))

    fun bold() = span(StyleSpan(Typeface.BOLD))

    fun underline() = span(UnderlineSpan())

    fun onClick(textView: TextView, onClick: () -> Unit): MySpannableString {
        if (textView.movementMethod !is LinkMovementMethod) textView.movementMethod = LinkMovementMethod.getInstance()
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            // keeps the range's own colour; underline() adds the line
            override fun updateDrawState(ds: TextPaint) {}
        })
    }
}
