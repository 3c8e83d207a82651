/*
 * A plain ViewPager subclass that adds no behaviour and can be inflated from XML.
 */
package com.e5837972.kgt.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
