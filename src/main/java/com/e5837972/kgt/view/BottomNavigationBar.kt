package com.e5837972.kgt.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.BottomNavBarBinding
import com.e5837972.kgt.util.FrescoUtil

/**
 * Bottom bar of the main screens: four tabs (main, ranks, find, mine), the round cover of the
 * current track in the centre, the play bar with title, progress, play/pause and queue buttons,
 * and a badge for unread messages.
 */
class BottomNavigationBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface onBottomNavClickListener {
        fun onIconClick(viewId: Int, position: Int)
        fun onCenterIconClick()
        fun onPlayPauseClick()
        fun onOpenPlayList()
        fun ontitleclick()
    }

    private val binding = BottomNavBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabs: List<LinearLayout> = listOf(binding.btFirst, binding.btSecond, binding.btThird, binding.btFourth)
    private val tabTexts: List<TextView> = listOf(binding.tvFirst, binding.tvSecond, binding.tvThird, binding.tvFourth)
    private var listener: onBottomNavClickListener? = null
    private var mRotateAnim: ObjectAnimator? = null
    private var coverimg = ""

    init {
        orientation = VERTICAL
        tabs.forEachIndexed { position, tab ->
            tab.setOnClickListener {
                setCurrentPage(position)
                listener?.onIconClick(it.id, position)
            }
        }
        // The icon buttons take their own clicks, so they pass them to their tab
        listOf(binding.first, binding.second, binding.third, binding.fourth).forEachIndexed { position, icon ->
            icon.setOnClickListener { tabs[position].performClick() }
        }
        binding.centerIcon.setOnClickListener { listener?.onCenterIconClick() }
        binding.idPlayBarTitle.setOnClickListener { listener?.ontitleclick() }
        binding.idPlayOrPause.setOnClickListener { listener?.onPlayPauseClick() }
        binding.idCurrentList.setOnClickListener { listener?.onOpenPlayList() }
        // The bar here only shows progress; seeking is done on the playing screen
        binding.playingProgressBar.setOnTouchListener { _, _ -> true }
        binding.idPlayLoading.visibility = View.GONE
        binding.MessageUnread.visibility = View.GONE
    }

    fun setOnListener(listener: onBottomNavClickListener) {
        this.listener = listener
    }

    fun setCurrentPage(page: Int) {
        tabs.forEachIndexed { position, tab -> tab.isSelected = position == page }
        tabTexts.forEachIndexed { position, tv ->
            tv.setTextColor(
                ContextCompat.getColor(context, if (position == page) R.color.colorAccent else R.color.normal_textcolor)
            )
        }
    }

    fun setTitle(title: String?) {
        binding.idPlayLoading.visibility = View.GONE
        binding.idPlayBarTitle.visibility = View.VISIBLE
        binding.idPlayBarTitle.text = title
    }

    fun setUnResdMsg(show: Boolean) {
        binding.MessageUnread.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setcicleimg(coverArt: String) {
        if (coverimg != coverArt) {
            FrescoUtil.showCirclePic(coverArt, binding.centerIcon, 5F, Color.LTGRAY)
            coverimg = coverArt
        }
    }

    // progress and max are in seconds
    fun setmaxprogress(max: Int) {
        binding.playingProgressBar.max = max
    }

    fun setprogress(progress: Int) {
        binding.playingProgressBar.progress = progress
    }

    fun setstartAnim() {
        try {
            binding.idPlayOrPause.setImageResource(R.drawable.selector_bottom_pause)
            if (mRotateAnim == null) {
                mRotateAnim = ObjectAnimator.ofFloat(binding.centerIcon, "rotation", 0f, 360f).apply {
                    duration = 30000
                    repeatMode = ObjectAnimator.RESTART
                    repeatCount = 5
                    interpolator = LinearInterpolator()
                }
            }
            if (!mRotateAnim!!.isRunning) {
                mRotateAnim!!.start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "setstartAnim: $e")
        }
    }

    fun setstopAnim() {
        try {
            binding.idPlayOrPause.setImageResource(R.drawable.selector_bottom_play)
            mRotateAnim?.end()
            mRotateAnim = null
            binding.centerIcon.rotation = 0f
        } catch (e: Exception) {
            Log.e(TAG, "setstopAnim: $e")
        }
    }

    override fun onDetachedFromWindow() {
        mRotateAnim?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "BottomNavigationBar"
    }
}
