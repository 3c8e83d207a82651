/*
 * Collects a withdrawal amount, account and name, checks them in the button handler, and passes
 * them to the view model's submit call. loadData asks the view model for the withdrawal config and
 * the member info. The observers set up in initEvent use those results to fill the tips line and
 * the account header. A shared loadState observer shows the loading indicator on Start and toasts
 * on Error. On Finish it hides the indicator only when the view model reports isStopped.
 */
package com.e5837972.kgt.fragment

import android.os.Bundle
import android.view.View
import com.e5837972.kgt.activities.vm.WithdrawViewModel
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentWithdrawBinding
import com.e5837972.kgt.lib.net.LoadState

class WithdrawFragment : BaseVmFragment<FragmentWithdrawBinding, WithdrawViewModel>(){

    companion object {
        /**
         * The fragment takes no parameters, so the Bundle attached as arguments is always empty.
         */
        fun newInstance() : WithdrawFragment {
            val bundle = Bundle()

            val fragment = WithdrawFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View) {
        mBinding.btnPay.setOnClickListener {

            // Checks run in order: amount, then account, then name. The first empty field gets a
            // prompt and focus, and the click ends without submitting. The amount is tested
            // untrimmed here, so a blank-only amount passes this check and is caught by
            // toIntOrNull below.
            if (mBinding.paynum.text.toString().isEmpty()) {
                toast("请输入提现金额")
                mBinding.paynum.requestFocus()
                return@setOnClickListener
            }

            if (mBinding.alipayaccount.text.toString().isEmpty()) {
                toast("请输入提现账号")
                mBinding.alipayaccount.requestFocus()
                return@setOnClickListener
            }

            if (mBinding.alipayname.text.toString().isEmpty()) {
                toast("请输入姓名")
                mBinding.alipayname.requestFocus()
                return@setOnClickListener
            }

            val paynum = mBinding.paynum.text.toString()
            val alipayaccount = mBinding.alipayaccount.text.toString().trim()
            val alipayname = mBinding.alipayname.text.toString().trim()

            // Only whole numbers get through. "100" gives 100, while "12.5", spaces, or a value
            // beyond Int range give null and prompt for the amount again.
            val amount = paynum.trim().toIntOrNull()
            if (amount == null) {
                toast("请输入提现金额")
                mBinding.paynum.requestFocus()
                return@setOnClickListener
            }

            // The account and name are passed trimmed, and the amount as a parsed Int.
            viewModel.submitWithDrwa( amount ,alipayaccount,alipayname)

        }
    }

    override fun bindView(): FragmentWithdrawBinding {
        return FragmentWithdrawBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

        viewModel.mWithdrawStatus.observe(this) { result ->
            if (result != null && result.code == 1) {
                toast(result.msg)
            } else {
                toast(result.msg)
            }
        }

        viewModel.mWithdrawConfig.observe(this) { result ->
            if (result != null) {
                if ( result.code == 1) {
                    // The tip joins withdrawtips, minmoney and monthlimit into one line. A code
                    // other than 1 hides it, and a null result leaves its visibility as it was.
                    mBinding.tips.text = "${result.data.withdrawtips},最低提现金额${result.data.minmoney},每月限提${result.data.monthlimit}次"
                    mBinding.tips.visibility = View.VISIBLE
                } else {
                    mBinding.tips.visibility = View.GONE
                }

            }
        }

        viewModel.mMemberInfo.observe(this) { result ->

            if (result != null && result.code == 1) {
                // The header is filled only when code is 1, and data is then asserted non-null.
                mBinding.userid.text = "会员ID："+result.data!!.userid
                mBinding.username.text = "当前账户："+result.data!!.username
                mBinding.usercount.text = "金币余额："+result.data!!.usercount
            }

        }

        viewModel.loadState.observe(this) { state ->

            if (state is LoadState.Start) {
                showLoading(true, state.tip)
            } else if (state is LoadState.Error) {
                toast(state.msg)
            } else if (state is LoadState.Finish) {
                // When isStopped is false, a Finish state leaves the loading indicator showing.
                if (viewModel.isStopped) {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Only the config and the member info are requested up front; submitting happens solely on the
     * button click.
     */
    override fun loadData() {
        viewModel.loadConfig()
        viewModel.loaduserinfo()
    }
}
