/*
 * Gives dialog fragments a view-binding lifecycle: onCreateView sets a title-less window placed at
 * the bottom centre, then returns the root of the subclass's bindView result. Once the view
 * exists, onViewCreated calls initView and then initEvent, and loadData runs only on the first
 * onResume. The isLoaded flag guards that single load until onDestroy resets it. showLoading
 * builds one LoadingDialog lazily and reuses it on later calls; onDestroy dismisses it.
 */
package com.e5837972.kgt.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.dialog.LoadingDialog

abstract class BaseDialogFragment<T: ViewBinding>: DialogFragment() {

    /**
     * Flips to true on the first onResume so loadData runs once; onDestroy sets it back to false.
     */
    private var isLoaded = false
    protected var loadingDialog: LoadingDialog? = null
    protected lateinit var mBinding: T
    lateinit var mContext: Context
        protected set
    protected lateinit var mActivity: Activity
    abstract fun initView(view: View)
    abstract fun loadData()
    abstract fun initEvent()
    protected abstract fun bindView():T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style here in onCreate means it is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog)
        try {
            mActivity = activity!!
        }catch (e:Exception){
            LogUtil.e(e.toString())
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)      //除去dialog自带的title
        // The gravity is changed on the window's attributes object and then assigned back, so the
        // window applies the new placement.
        val wlp: WindowManager.LayoutParams? = dialog?.window?.attributes
        wlp?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL         // 将dialog内容放在底部显示
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.attributes = wlp
        // mBinding is only set from this point on, so initView and initEvent can rely on it but
        // earlier callbacks cannot.
        mBinding = bindView()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            loadData()
        }
    }

    /**
     * Builds the dialog from mContext on first use, so onAttach must already have run; a null or
     * empty tip falls back to a fixed default text.
     */
    protected fun showLoading(show: Boolean,tip: String? = null){
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(mContext)
        if (show){
            if (tip != null && tip.isNotEmpty())
                loadingDialog!!.setTip(tip)
            else
                loadingDialog!!.setTip("请稍后...")

            loadingDialog!!.show()
        }else
            loadingDialog!!.dismiss()

    }

    fun startActivity(clz: Class<*>){
        startActivity(Intent(mActivity,clz))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops the loading dialog from staying on screen after this fragment is
        // destroyed.
        loadingDialog?.dismiss()
        isLoaded = false
    }
}
