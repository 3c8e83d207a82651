/*
 * Wraps the layout pass of a linear RecyclerView layout so that an IndexOutOfBoundsException
 * raised during the pass is logged instead of thrown.
 */
package com.e5837972.kgt.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.commonlib.utils.LogUtil

/** LinearLayoutManager that survives a data set changed while a layout runs */
class XLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The failed pass is abandoned, and only this log entry remains until the next layout
            // runs.
            LogUtil.e("XLinearLayoutManager", e.toString())
        }
    }
}
