/*
 * Draws a spinning loading bitmap centred on the seek bar's thumb. While the flag set by
 * setLoading is on, each onDraw advances an angle, rotates the bitmap with a reused Matrix, draws
 * it over the thumb and calls invalidate to schedule the next frame. setThumb keeps the current
 * thumb drawable, whose size onDraw uses for centring.
 */
package com.e5837972.kgt.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.e5837972.kgt.R

class PlayerSeekBar : AppCompatSeekBar {

    private val matrix_: Matrix
    /**
     * Stays in 0..357 in steps of 3; for example, 357 becomes 360 % 360 = 0.
     */
    private var degree: Int = 0
    private var drawLoading: Boolean = false

    private var drawable: Drawable? = null

    private val loading: Bitmap

    constructor(context: Context) : super(context) {
        matrix_ = Matrix()
        loading = BitmapFactory.decodeResource(resources, R.drawable.play_plybar_btn_loading)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        matrix_ = Matrix()
        loading = BitmapFactory.decodeResource(resources, R.drawable.play_plybar_btn_loading)
        val drawable = ContextCompat.getDrawable(context, R.drawable.play_plybar_btn)
        thumb = drawable!!
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            drawLoading = true
            invalidate()
        } else {
            // Clearing the flag does not redraw, so the spinner stops at the next draw, which also
            // ends the invalidate loop.
            drawLoading = false
        }
    }

    /**
     * Carries the old thumb's bounds over to the new one and stores it in drawable, which onDraw
     * dereferences with !! for the thumb's intrinsic size.
     */
    override fun setThumb(thumb: Drawable) {
        var bounds: Rect? = null
        if (this.drawable != null) {
            bounds = this.drawable?.bounds
        }
        super.setThumb(thumb)
        this.drawable = thumb
        if (bounds != null && drawable != null) {
            drawable?.bounds = bounds
        }
    }

    override fun getThumb(): Drawable {
        return super.getThumb()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawLoading) {
            canvas.save()
            degree = (degree + 3.0f).toInt() % 360
            matrix_.reset()
            matrix_.postRotate(
                degree.toFloat(), loading.width.toFloat() / 2.0f,
                loading.height.toFloat() / 2f
            )
            // Moves the origin so the bitmap centre meets the thumb centre: with paddingLeft 10,
            // bounds.left 50, thumb width 40, bitmap width 30 and thumbOffset 20, x = 10 + 50 + 20
            // - 15 - 20 = 45, which puts the bitmap centre at 60.
            canvas.translate(
                (paddingLeft + thumb.bounds.left + drawable!!.intrinsicWidth / 2
                        - loading.width / 2
                        - thumbOffset).toFloat(), (paddingTop + thumb.bounds.top
                        + drawable!!.intrinsicHeight / 2 - loading.height / 2.0f)
            )
            canvas.drawBitmap(loading, matrix_, null)
            canvas.restore()
            invalidate()
        }
    }
}
