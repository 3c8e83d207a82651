/*
 * An AppCompatRadioButton subclass with only the constructor that layout inflation calls; it
 * changes nothing else.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class MyCompatRadioButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs)
