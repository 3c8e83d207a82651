/*
 * A ViewPager with only the inflation constructor, and no added behaviour.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
