/*
 * Turns vertical drags on its content into a pull offset, pullY, which applyPull turns into
 * translations of every child, so the head and load-more view slide in with the content.
 * dispatchTouchEvent drives the states. In INIT a drag moves pullY; releasing past a view's height
 * enters REFRESHING or LOADING and calls the listener; otherwise the offset animates back to zero.
 * The listener must then call refreshFinish or loadmoreFinish, which show a result and slide back,
 * after which dragging works again. The content reports its scroll ends through Pullable, or
 * through its own scroll limits otherwise.
 */
package com.e5837972.kgt.pushrefresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.pushrefresh.pullableview.Pullable

/**
 * Holds a head view (refresh_head), the content and a load-more view (refresh_bottom). Pulling the
 * content down past the head's height calls onRefresh, pulling it up past the load-more view's
 * height calls onLoadMore; refreshFinish/loadmoreFinish end those states. Without a head or
 * load-more view that direction does nothing.
 */
class PullToRefreshLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    interface OnRefreshListener {
        fun onRefresh(pullToRefreshLayout: PullToRefreshLayout)
        fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout)
    }

    private var listener: OnRefreshListener? = null
    private var headView: View? = null
    private var loadmoreView: View? = null
    /**
     * Holds INIT, REFRESHING or LOADING. Moves only act in INIT, so a drag during a refresh or
     * load passes straight to the children.
     */
    private var state = INIT
    // > 0 while pulled down, < 0 while pulled up
    private var pullY = 0f
    /**
     * Last touch y, so each move adds only the distance since the previous event.
     */
    private var lastY = 0f
    /**
     * The running slide animation, kept so a new touch or a new slide can cancel it.
     */
    private var animator: ValueAnimator? = null

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A child counts as the head or load-more view when it contains state_tv or
            // loadstate_tv; a later match replaces an earlier one.
            if (child.findViewById<View>(R.id.state_tv) != null) headView = child
            if (child.findViewById<View>(R.id.loadstate_tv) != null) loadmoreView = child
        }
        // The spinners stay hidden until setHeadState or setLoadState marks a state busy.
        headView?.findViewById<View>(R.id.refreshing_icon)?.visibility = View.GONE
        loadmoreView?.findViewById<View>(R.id.loading_icon)?.visibility = View.GONE
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Reapplies the offset after each layout, since the translations depend on the children's
        // final positions and this view's height.
        applyPull()
    }

    /**
     * A Pullable child wins. Otherwise the first child that is neither head nor load-more view is
     * used, and null when there is none.
     */
    private fun content(): View? {
        var first: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is Pullable) return child
            if (first == null && child != headView && child != loadmoreView) first = child
        }
        return first
    }

    private fun canPullDown(): Boolean {
        val content = content() ?: return true
        // With no content any pull is allowed. A child that is not Pullable may be pulled down
        // only when it cannot scroll further up, and pulled up only at its bottom.
        return (content as? Pullable)?.canPullDown() ?: !content.canScrollVertically(-1)
    }

    private fun canPullUp(): Boolean {
        val content = content() ?: return true
        return (content as? Pullable)?.canPullUp() ?: !content.canScrollVertically(1)
    }

    // Moves the children by pullY, with the head just above the content and the load-more view
    // just below it
    private fun applyPull() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.translationY = when (child) {
                // Example: a head with bottom 100 and pullY 40 gets translation -60, so its bottom
                // edge sits at y 40, just above the content's new top.
                headView -> pullY - child.bottom
                // The load-more view's top moves to height + pullY, so with pullY -30 it shows 30
                // pixels above the layout's bottom edge.
                loadmoreView -> height + pullY - child.top
                else -> pullY
            }
        }
    }

    /**
     * Handling touches here lets the layout see every event before any child does. An event not
     * used for pulling is passed on to the children through super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                // A new touch stops any slide in progress, so the finger takes over from the
                // current offset.
                animator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> if (state == INIT) {
                // Halving the finger's travel makes the content follow at half speed: a 200 pixel
                // drag pulls 100.
                val dy = (ev.y - lastY) / 2
                lastY = ev.y
                val wasPulled = pullY != 0f
                // A pull starts only from zero, only in a direction that has a view, and only when
                // the content is at that end. Once started it continues and is clamped at 0, so
                // one gesture cannot flip from pulling down to pulling up.
                if (pullY > 0f || (pullY == 0f && dy > 0 && headView != null && canPullDown())) {
                    pullY = maxOf(0f, pullY + dy)
                } else if (pullY < 0f || (pullY == 0f && dy < 0 && loadmoreView != null && canPullUp())) {
                    pullY = minOf(0f, pullY + dy)
                }
                if (pullY != 0f) {
                    // On the first move that pulls, the children get a cancel, so a row being
                    // pressed or scrolled lets go. Later pulling moves are consumed and never
                    // reach the children.
                    if (!wasPulled) cancelChildren(ev)
                    applyPull()
                    showPullText()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (state == INIT && pullY != 0f) {
                val headHeight = headView?.height ?: 0
                val loadHeight = loadmoreView?.height ?: 0
                when {
                    // Example: with head height 120, a release at pullY 130 starts a refresh and
                    // parks the head fully shown at 120, while a release at 90 just slides back. A
                    // missing or zero-height view never triggers.
                    pullY >= headHeight && headHeight > 0 -> {
                        state = REFRESHING
                        setHeadState("正在刷新...", true)
                        moveTo(headHeight.toFloat())
                        listener?.onRefresh(this)
                    }
                    -pullY >= loadHeight && loadHeight > 0 -> {
                        state = LOADING
                        setLoadState("正在加载...", true)
                        moveTo(-loadHeight.toFloat())
                        listener?.onLoadMore(this)
                    }
                    else -> moveTo(0f)
                }
                // The release is consumed, so children that were already cancelled get no up
                // event.
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun cancelChildren(ev: MotionEvent) {
        // A copy of the current event with its action changed. It is recycled afterwards because
        // obtain takes it from a pool.
        val cancel = MotionEvent.obtain(ev)
        cancel.action = MotionEvent.ACTION_CANCEL
        super.dispatchTouchEvent(cancel)
        cancel.recycle()
    }

    /**
     * Updates the label and turns the arrow 180 degrees once the pull is far enough for a release
     * to trigger.
     */
    private fun showPullText() {
        if (pullY > 0f) {
            val ready = pullY >= (headView?.height ?: 0)
            setHeadState(if (ready) "释放立即刷新" else "下拉刷新", false)
            headView?.findViewById<View>(R.id.pull_icon)?.rotation = if (ready) 180f else 0f
        } else {
            val ready = -pullY >= (loadmoreView?.height ?: 0)
            setLoadState(if (ready) "释放立即加载" else "上拉加载更多", false)
            loadmoreView?.findViewById<View>(R.id.pullup_icon)?.rotation = if (ready) 180f else 0f
        }
    }

    private fun setHeadState(text: String, busy: Boolean) {
        headView?.findViewById<TextView>(R.id.state_tv)?.text = text
        headView?.findViewById<View>(R.id.pull_icon)?.visibility = if (busy) View.GONE else View.VISIBLE
        headView?.findViewById<View>(R.id.refreshing_icon)?.visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun setLoadState(text: String, busy: Boolean) {
        loadmoreView?.findViewById<TextView>(R.id.loadstate_tv)?.text = text
        loadmoreView?.findViewById<View>(R.id.pullup_icon)?.visibility = if (busy) View.GONE else View.VISIBLE
        loadmoreView?.findViewById<View>(R.id.loading_icon)?.visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun moveTo(target: Float, end: (() -> Unit)? = null) {
        animator?.cancel()
        // Animates pullY from its current value to target over 200 ms and reapplies the offset
        // each frame. end runs when the animation ends, and a cancel also reaches onAnimationEnd.
        animator = ValueAnimator.ofFloat(pullY, target).setDuration(200).apply {
            addUpdateListener {
                pullY = it.animatedValue as Float
                applyPull()
            }
            if (end != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = end()
                })
            }
            start()
        }
    }

    // 0 is success; the result shows for a second, then the head slides back
    fun refreshFinish(refreshResult: Int) {
        // Any nonzero result shows the failure text. The state stays REFRESHING until the slide
        // back ends.
        setHeadState(if (refreshResult == 0) "刷新成功" else "刷新失败", false)
        slideBack()
    }

    /**
     * Works like refreshFinish, for the load-more view; 0 means success.
     */
    fun loadmoreFinish(refreshResult: Int) {
        setLoadState(if (refreshResult == 0) "加载成功" else "加载失败", false)
        slideBack()
    }

    private fun slideBack() {
        // state returns to INIT only when the slide ends, so drags are ignored during the one
        // second pause and the 200 ms slide.
        postDelayed({ moveTo(0f) { state = INIT } }, 1000)
    }

    companion object {
        private const val INIT = 0
        private const val REFRESHING = 1
        private const val LOADING = 2
    }
}
