/*
 * A plain SwipeRefreshLayout subclass that adds no behaviour and can be inflated from XML.
 */
package com.e5837972.kgt.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MySwipeRefreshLayout(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs)
