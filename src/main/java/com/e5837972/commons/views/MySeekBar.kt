/*
 * A SeekBar with only the inflation constructor, adding nothing.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class MySeekBar(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs)
