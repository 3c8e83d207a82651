/*
 * Draws the success mark: a grey ring with a stroke a twelfth of the width, then the shape from
 * drawMark. Coordinates are fractions of the size, so the mark scales with the view. WrongDiaView
 * overrides only drawMark and shares paint.
 */
package com.e5837972.kgt.mydialog.loadingdialog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A ring with a tick: the success mark of LoadingDialog.
 */
open class RightDiaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.GRAY
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        paint.strokeWidth = w / 12f
        // The radius is half the width less one stroke. A width of 120 gives stroke 10 and radius
        // 50, so the stroke spans 45 to 55 from the centre.
        canvas.drawCircle(w / 2, h / 2, w / 2 - paint.strokeWidth, paint)
        drawMark(canvas, w, h)
    }

    protected open fun drawMark(canvas: Canvas, w: Float, h: Float) {
        // Two strokes meet at (0.44w, 0.67h): a short one down to the right, then a longer one up
        // to the right.
        canvas.drawLine(w * 0.28f, h * 0.52f, w * 0.44f, h * 0.67f, paint)
        canvas.drawLine(w * 0.44f, h * 0.67f, w * 0.73f, h * 0.36f, paint)
    }
}
