/*
 * An AppCompatCheckBox subclass with only the constructor that layout inflation calls; it changes
 * nothing else.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class MyAppCompatCheckbox(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)
