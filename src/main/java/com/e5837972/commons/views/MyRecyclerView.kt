/*
 * A RecyclerView with only the inflation constructor, and no added behaviour.
 */
package com.e5837972.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
