/*
 * Draws the failure mark, reusing RightDiaView's ring, paint and sizing with a cross instead of a
 * tick. The two diagonals run between 34% and 66% of each side and cross at the centre.
 */
package com.e5837972.kgt.mydialog.loadingdialog.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * A ring with a cross: the failure mark of LoadingDialog.
 */
class WrongDiaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RightDiaView(context, attrs, defStyleAttr) {

    override fun drawMark(canvas: Canvas, w: Float, h: Float) {
        canvas.drawLine(w * 0.34f, h * 0.34f, w * 0.66f, h * 0.66f, paint)
        canvas.drawLine(w * 0.66f, h * 0.34f, w * 0.34f, h * 0.66f, paint)
    }
}
