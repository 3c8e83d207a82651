/*
 * A Material TextInputLayout subclass with only the inflation constructor; it adds no behaviour.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class MyTextInputLayout(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs)
