/*
 * Lets a ScrollView take part in pull-to-refresh by reporting whether it is scrolled to its top or
 * its bottom.
 */
package com.e5837972.kgt.pushrefresh.pullableview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class PullableScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs), Pullable {

    override fun canPullDown() = scrollY <= 0

    override fun canPullUp(): Boolean {
        val child = getChildAt(0) ?: return true
        // At the bottom, scrollY reaches child height minus the view's height. An empty view
        // counts as being at its bottom.
        return scrollY >= child.height - measuredHeight
    }
}
