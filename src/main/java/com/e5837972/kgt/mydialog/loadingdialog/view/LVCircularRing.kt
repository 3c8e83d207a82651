/*
 * Draws a loading spinner in code: a faint full ring under a grey 100° arc. The arc's start moves
 * 8° per frame, so one full turn takes 45 frames, about 0.75 s at 16 ms each.
 */
package com.e5837972.kgt.mydialog.loadingdialog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A turning arc on a faint ring, redrawn about 60 times a second while shown.
 */
open class LVCircularRing @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var angle = 0f

    override fun onDraw(canvas: Canvas) {
        // The stroke is a twelfth of the width and the oval is inset by one stroke. A width of 120
        // gives a 10 px stroke and an oval from 10 to 110.
        val stroke = width / 12f
        paint.strokeWidth = stroke
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.argb(40, 0, 0, 0)
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.GRAY
        canvas.drawArc(oval, angle, 100f, false, paint)
        angle = (angle + 8f) % 360f
        // Redrawing stops once the view or an ancestor is hidden, and resumes when the view is
        // drawn again.
        if (isShown) postInvalidateDelayed(16)
    }
}
