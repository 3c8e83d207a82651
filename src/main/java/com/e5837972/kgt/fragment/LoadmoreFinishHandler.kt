package com.e5837972.kgt.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout

/**
 * Messages run on the given looper's thread; with a null layout, every message does nothing.
 */
class LoadmoreFinishHandler(private val pullToRefreshLayout: PullToRefreshLayout?, looper: Looper) : Handler(looper) {

    // Any incoming message ends the load-more state with result code 0
    override fun handleMessage(msg: Message) {
        pullToRefreshLayout?.loadmoreFinish(0)
    }
}
