/*
 * A RelativeLayout with no behaviour beyond its parent's.
 */
package com.e5837972.kgt.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class CurrentTrackBar(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
