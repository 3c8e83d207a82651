/*
 * A TextView with only the inflation constructor, adding nothing.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class MyTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
