/*
 * Collects one feedback entry, made of a type picked from two check controls that exclude each
 * other and some free text. add() checks the entry and sends it through the view model's
 * suggestAdd along with a short device description. initEvent observes mSuggestStatus and shows
 * the result as a toast.
 */
package com.e5837972.kgt.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.e5837972.kgt.activities.vm.SuggestViewModel
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentSuggesAddBinding
import com.e5837972.kgt.util.DeviceUtil
import com.e5837972.kgt.util.GlobalUtil

class suggest_add_frag : BaseVmFragment<FragmentSuggesAddBinding, SuggestViewModel>() {
    override fun initView(view: View) {
    }

    override fun loadData() {

        // The two controls are kept exclusive by hand: clicking either one checks it and unchecks
        // the other.
        mBinding.qttypeOne.setOnClickListener({
            mBinding.qttypeOne.isChecked = true
            mBinding.qttypeTwo.isChecked = false
        })
        mBinding.qttypeTwo.setOnClickListener({
            mBinding.qttypeOne.isChecked = false
            mBinding.qttypeTwo.isChecked = true
        })
        mBinding.idContainer.setOnClickListener {

        }
        mBinding.btnSubmit.setOnClickListener({
            add()
        })
        // The first type is selected by default, so the type check in add() passes unless both
        // controls end up unchecked.
        mBinding.qttypeOne.isChecked = true
    }

    override fun bindView(): FragmentSuggesAddBinding {
        var recyclerBinding = com.e5837972.kgt.databinding.FragmentSuggesAddBinding.inflate(layoutInflater)
        return recyclerBinding
    }

    override fun initEvent() {
        viewModel.mSuggestStatus.observe(this) {
            it?.apply {
                // A code of 1 counts as success and shows a fixed thank-you message; any other
                // code shows the server's msg.
                if (it.code == 1) {
                    toast("感谢您的反馈，工作人员会尽快回复！")
                } else {
                    toast(it.msg)
                }
            }
        }
    }

    private fun add() {
        var desc = mBinding.jieshao.text
        // The type is sent as a string, "1" for the first control and "2" for the second.
        var qt_type = 0
        if (!mBinding.qttypeOne.isChecked && !mBinding.qttypeTwo.isChecked) {
            toast("请选择留言类型")
            return
        } else {
            qt_type = if (mBinding.qttypeOne.isChecked) 1 else 2
        }

        // Text made only of whitespace counts as empty, but the untrimmed text is what gets sent.
        if (desc.toString().trim() == "") {
            toast("请输入反馈内容")
            return
        }
        // The device id is created only once and stored in GlobalUtil, so later submissions and
        // the list fragment reuse it.
        if (GlobalUtil.app_deviceid.isNullOrEmpty()) {
            GlobalUtil.app_deviceid = DeviceUtil.getUniqueId(mContext).toString()
        }

        // The description is a list of key:value pairs, each with a leading comma, such as
        // ",version:<name>,brand:<brand>,devicemodel:<model>,ali_deviceid:<id>".
        var devicedes = ""
        devicedes = devicedes + ",version:" + GlobalUtil.getVersionName(mContext)
        devicedes = devicedes + ",brand:" + GlobalUtil.deviceBrand
        devicedes = devicedes + ",devicemodel:" + GlobalUtil.getdeviceModel()
        devicedes = devicedes + ",ali_deviceid:" + GlobalUtil.app_deviceid

        viewModel.suggestAdd(desc.toString(), qt_type.toString(), devicedes, GlobalUtil.app_deviceid)
    }

    /**
     * 收起软键盘
     *
     *
     */
    fun closekeyboard() {
        // 隐藏软键盘
        val focusedView = requireActivity().currentFocus
        // Nothing happens unless a focused view exists and is attached to a window.
        if (focusedView != null && focusedView.windowToken != null) {
            val man = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (man.isActive) {
                man.hideSoftInputFromWindow(
                    focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    companion object {
        private const val TAG = "suggest_add_frag"

        fun newInstance(): suggest_add_frag {
            return suggest_add_frag()
        }

    }

}
