/*
 * Runs a non-cancelable dialog through three exclusive states on one main-thread Handler. show()
 * shows the ring and arms the timeout. loadSuccess or loadFailed swap in the tick or cross and
 * schedule close() after showTime. close() clears every pending callback before dismissing. The
 * setters return the dialog so they can be chained before show().
 */
package com.e5837972.kgt.mydialog.loadingdialog.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.LoadingDialogViewBinding

/**
 * Spinner dialog that ends in a tick (loadSuccess) or a cross (loadFailed), shown for showTime ms
 * before it closes. With maxtime seconds set, a load still running then ends as failed.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.Dialog_alert) {
    private val binding = LoadingDialogViewBinding.inflate(layoutInflater)
    private val handler = Handler(Looper.getMainLooper())
    private var loadingText = "加载中..."
    private var successText = "加载成功"
    private var failedText = "加载失败"
    private var showTime = 1000L
    private var maxTime = 0
    /**
     * A load that outlasts maxTime shows the cross, then closes after showTime.
     */
    private val timeout = Runnable { loadFailed() }

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setLoadingText(text: String?): LoadingDialog {
        loadingText = text ?: ""
        return this
    }

    fun setSuccessText(text: String?): LoadingDialog {
        successText = text ?: ""
        return this
    }

    fun setFailedText(text: String?): LoadingDialog {
        failedText = text ?: ""
        return this
    }

    fun setShowTime(time: Long): LoadingDialog {
        showTime = time
        return this
    }

    fun setMaxtime(seconds: Int): LoadingDialog {
        maxTime = seconds
        return this
    }

    override fun show() {
        state(binding.lvCircularring, loadingText)
        super.show()
        // Clears a close still pending from an earlier result, so reusing the dialog right away
        // does not shut the new load early.
        handler.removeCallbacksAndMessages(null)
        // maxTime 0, the default, posts no timeout; 5 posts it after 5000 ms.
        if (maxTime > 0) handler.postDelayed(timeout, maxTime * 1000L)
    }

    fun loadSuccess() = finish(binding.rdvRight, successText)

    fun loadFailed() = finish(binding.wvWrong, failedText)

    fun close() {
        handler.removeCallbacksAndMessages(null)
        if (isShowing) dismiss()
    }

    private fun finish(view: View, text: String) {
        // Only the timeout is dropped, so a result stops the failure that maxTime would give.
        handler.removeCallbacks(timeout)
        state(view, text)
        // If close() already ran or show() was never called, the result is still shown for
        // showTime.
        if (!isShowing) super.show()
        handler.postDelayed({ close() }, showTime)
    }

    // shows one of the ring, the tick and the cross, with its text
    private fun state(view: View, text: String) {
        // lcvCircleload is always hidden; only the three views in the list take turns.
        binding.lcvCircleload.visibility = View.GONE
        for (v in listOf(binding.lvCircularring, binding.rdvRight, binding.wvWrong)) {
            v.visibility = if (v === view) View.VISIBLE else View.GONE
        }
        binding.loadingText.text = text
    }
}
