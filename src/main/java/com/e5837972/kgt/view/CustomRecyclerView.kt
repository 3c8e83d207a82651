/*
 * A plain RecyclerView subclass that adds no behaviour and can be inflated from XML.
 */
package com.e5837972.kgt.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
