/*
 * Base class for view-binding fragments: onCreateView returns the root of the binding from the
 * subclass's bindView. onViewCreated then calls initView before initEvent, and loadData runs only
 * on the first onResume. mContext comes from onAttach and backs the LoadingDialog that showLoading
 * creates lazily. onDestroy dismisses that dialog, drops the reference and clears isLoaded.
 */
package com.e5837972.kgt.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.dialog.LoadingDialog

abstract class BaseFragment<T: ViewBinding>: Fragment() {

    private var isLoaded = false
    protected var loadingDialog: LoadingDialog? = null
    lateinit var mBinding: T
        protected set
    lateinit var mContext: Context
        protected set
    protected lateinit var mActivity: Activity
    abstract fun initView(view: View)
    abstract fun loadData()
    abstract fun initEvent()
    protected abstract fun bindView():T

    /**
     * Uses requireContext, so calling this while the fragment is not attached throws.
     */
    fun toast(content: String){
        Toast.makeText(requireContext(),content,Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // On the first resume isLoaded goes from false to true and loadData runs; later resumes,
        // for example after returning from another screen, see true and skip it.
        if (!isLoaded) {
            isLoaded = true
            loadData()
        }
    }
    protected fun showLoading(show: Boolean,tip: String? = null){
        // One dialog is reused across calls; an empty or null tip shows a fixed default text
        // instead.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(mContext)
        if (show){
            if (tip != null && tip.isNotEmpty())
                loadingDialog!!.setTip(tip)
            else
                loadingDialog!!.setTip("请稍候...")
            loadingDialog!!.show()
        }else
            loadingDialog!!.dismiss()
    }

    fun startActivity(clz: Class<*>){
        startActivity(Intent(mActivity,clz))
    }

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
        loadingDialog?.dismiss()
        // Clearing the reference means any later showLoading call builds a new dialog from
        // mContext.
        loadingDialog = null
    }
}
