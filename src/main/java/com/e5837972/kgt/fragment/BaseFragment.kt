/*
 * Keeps the attached Context, lazily creates a single loading dialog, and gives subclasses a
 * main-thread Handler whose messages are forwarded to the overridable mainHandlerMessage.
 */
package com.e5837972.kgt.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import com.e5837972.kgt.lib.dialog.LoadingDialog
import java.lang.ref.WeakReference

open class BaseFragment : Fragment() {

    /**
     * Assigned in onAttach, so showLoading and subclasses can only use it after attachment.
     */
    lateinit var mContext:Context;

    protected var loadingDialog: LoadingDialog? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        /**
         * 静态内部类
         */
        class WithoutLeakHandler constructor(baseFragment: BaseFragment) : Handler(
            Looper.getMainLooper()
        ) {
            /**
             * The fragment is held only through a WeakReference, so queued messages do not keep it
             * alive; once it has been collected, messages are dropped.
             */
            private val baseFragment: WeakReference<BaseFragment> = WeakReference(baseFragment)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                try {
                    baseFragment.get()?.let { it.mainHandlerMessage(it, msg) }
                } catch (e: Exception) {
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    protected lateinit var mainHandler: WithoutLeakHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Created in onCreate, so the lateinit handler cannot be used before that point.
            mainHandler = WithoutLeakHandler(this)
        } catch (e: Exception) {
        }
    }

    //主线程转移后的消息
    protected open fun mainHandlerMessage(baseFragment: BaseFragment?, msg: Message) {}//消息处理


    protected  fun showLoading(bShow: Boolean,tip: String? = null) {
        // The dialog is built on first use and reused afterwards; a null or empty tip falls back
        // to the default wait text.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        if (bShow) {
            if (tip.isNullOrEmpty()) {
                loadingDialog!!.setTip("请稍候...")
            } else {
                loadingDialog!!.setTip(tip)
            }
            loadingDialog!!.show()
        } else {
            loadingDialog!!.dismiss()
        }
    }

}
