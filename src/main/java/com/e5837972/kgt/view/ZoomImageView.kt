/*
 * Shows an image fitted and centred in the view, with a separate zoom matrix applied on top that
 * touch gestures change. Both gesture detectors see every touch event: a pinch changes the scale,
 * a drag pans only while the image is zoomed, and a double tap clears the zoom. Every change
 * rebuilds the image matrix from the fit placement plus the zoom matrix and switches the view to
 * matrix scaling.
 */
package com.e5837972.kgt.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

// An image that can be zoomed with two fingers (1x to 4x), moved while zoomed, and reset by a double tap
class ZoomImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * Holds zoom and pan relative to the fit placement, kept apart so the fit can be recomputed
     * from the current view size.
     */
    private val zoomMatrix = Matrix()
    /**
     * The total zoom so far, kept in step with zoomMatrix's scale and within 1 to 4.
     */
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The step is trimmed so the total stays in range: at scale 3.5 a pinch of 1.5 gives 4
            // / 3.5, about 1.14.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale > 1f) {
                // Scroll distances point opposite to the finger's movement, so they are negated to
                // move the image with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                applyZoom()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = 1f
            zoomMatrix.reset()
            applyZoom()
            return true
        }
    })

    private fun applyZoom() {
        // At 1x any leftover pan is dropped, so the image snaps back to its fitted place.
        if (scale <= 1f) zoomMatrix.reset()
        imageMatrix = Matrix(baseMatrix()).apply { postConcat(zoomMatrix) }
        scaleType = ScaleType.MATRIX
    }

    // The fit-centre placement of the image in the view
    private fun baseMatrix(): Matrix {
        val m = Matrix()
        val d = drawable ?: return m
        // With no drawable size, or before the view has been measured, the identity matrix is
        // used.
        if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || width == 0 || height == 0) return m
        // For example, a 1000x500 image in a 400x400 view gets s = min(0.4, 0.8) = 0.4, is drawn
        // 400x200, and is moved down by 100.
        val s = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        m.postScale(s, s)
        m.postTranslate((width - d.intrinsicWidth * s) / 2f, (height - d.intrinsicHeight * s) / 2f)
        return m
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Returning true keeps every later event of the gesture coming here; super is never
        // called, so the view's own click handling does not run.
        return true
    }
}
