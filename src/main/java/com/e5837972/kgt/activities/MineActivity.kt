/*
 * Hosts MineFragment in page2 and refreshes it on pull-down after GlobalUtil.member_refresh_info
 * runs on the IO dispatcher. Tab changes reported through viewModel.curtabid start the matching
 * activity; tab 3 is this screen and starts nothing. The toolbar opens settings, and also messages
 * and withdraw, but those two only for a logged-in member.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.MainViewModel
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityMineLayoutBinding
import com.e5837972.kgt.fragment.MineFragment
import com.e5837972.kgt.member.activities.MessageActivity
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的：顶栏、下拉刷新和底部导航（第 4 页），中间的会员中心由 MineFragment 显示。
 */
class MineActivity : BaseVmActivity<ActivityMineLayoutBinding, MainViewModel>() {

    /**
     * Created with the activity and added to page2 in initView; the refresh handler calls it only
     * while it is added.
     */
    private val mineFragment = MineFragment.newInstance()

    override fun bindView() = ActivityMineLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        hideTitleBar()
        setContentView(mBinding.root)
        mBinding.tabtitle.text = "我的"
        // commitAllowingStateLoss lets the add go through even if the state was already saved.
        supportFragmentManager.beginTransaction().add(R.id.page2, mineFragment).commitAllowingStateLoss()
        // The bottom bar is shown with 3, this screen's tab index. If checkfresco() fails now, a
        // one-second timer retries until it passes and then cancels itself.
        if (XimalayaKotlin.checkfresco()) {
            showBottomButtonControl(true, 3)
        } else {
            mtimer = kotlin.concurrent.timer("", false, 0, 1000) {
                if (XimalayaKotlin.checkfresco()) {
                    cancel()
                    showBottomButtonControl(true, 3)
                }
            }
        }
    }

    override fun initEvent() {
        mBinding.topToolbarSet.setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        mBinding.topToolbarNotice.setOnClickListener {
            if (GlobalUtil.member_islogin) startActivity(Intent(this, MessageActivity::class.java))
            else GlobalUtil.alert_login(this)
        }
        mBinding.withdraw.setOnClickListener {
            if (GlobalUtil.member_islogin) startActivity(Intent(this, WithdrawActivity::class.java))
            else GlobalUtil.alert_login(this)
        }
        mBinding.refreshView.setOnRefreshListener {
            // The coroutine is not bound to the activity's lifecycle, so isAdded guards the
            // fragment refresh when it returns.
            GlobalScope.launch(Dispatchers.IO) {
                GlobalUtil.member_refresh_info()
                withContext(Dispatchers.Main) {
                    // The spinner stops only after member_refresh_info has returned.
                    mBinding.refreshView.isRefreshing = false
                    if (mineFragment.isAdded) mineFragment.refreshuserinfo()
                }
            }
        }
        viewModel.curtabid.observe(this) {
            when (it) {
                0 -> startActivity(Intent(this, MainActivity::class.java))
                1 -> startActivity(Intent(this, RanksActivity::class.java))
                2 -> startActivity(Intent(this, FindActivity::class.java))
            }
        }
    }

    override fun initData() {
    }

    override fun prepareData(intent: Intent?) {
    }
}
