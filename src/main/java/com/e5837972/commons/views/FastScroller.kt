/*
 * A FrameLayout inflatable from XML through its (Context, AttributeSet) constructor, adding no
 * behaviour.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FastScroller(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
