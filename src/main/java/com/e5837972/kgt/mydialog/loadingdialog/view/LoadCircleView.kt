package com.e5837972.kgt.mydialog.loadingdialog.view

import android.content.Context
import android.util.AttributeSet

/**
 * The second spinner of the loading layout; it turns like LVCircularRing.
 */
class LoadCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LVCircularRing(context, attrs, defStyleAttr)
