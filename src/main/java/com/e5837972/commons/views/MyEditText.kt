/*
 * An AppCompatEditText with only the inflation constructor, and no added behaviour.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MyEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
