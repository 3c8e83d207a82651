/*
 * Reads a view's natural width and positions the view by rewriting its left and top margins.
 */
package com.e5837972.kgt.view

import android.view.View
import android.view.ViewGroup

// Measures and places child views of a FrameLayout-like parent by their margins
object WidgetController {

    fun getWidth(view: View): Int {
        // An UNSPECIFIED spec of size 0 lets the view report the width it wants with no limit from
        // a parent, and this overwrites its previous measured size.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredWidth
    }

    fun setLayout(view: View, x: Int, y: Int) {
        // Layout params of any other type are replaced with wrap-content margin params, so their
        // earlier values are dropped.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = x
        params.topMargin = y
        // Setting layoutParams again requests a new layout, which is when the new margins take
        // effect.
        view.layoutParams = params
    }
}
