/*
 * Paints an anti-aliased circle in the red colour resource, centred in the view. The paint is
 * built once at construction, and the radius is recomputed at every draw.
 */
package com.e5837972.kgt.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.e5837972.kgt.R

// A filled round dot as large as the view
class DotView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shorter side sets the radius: on a 40x30 view the radius is 15, so the circle
        // touches only the top and bottom edges.
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
