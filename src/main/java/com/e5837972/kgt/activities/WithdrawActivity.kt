/*
 * Withdrawal screen with two tabs, "apply for withdrawal" and "withdrawal records", each a
 * fragment in a ViewPager that the TabLayout follows. Setup happens in initView; the other
 * BaseVmActivity hooks are left empty here.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.WithdrawViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityWithdrawBinding
import com.e5837972.kgt.fragment.WithdrawFragment
import com.e5837972.kgt.fragment.WithdrawListFragment
import com.google.android.material.tabs.TabLayout

class WithdrawActivity : BaseVmActivity<ActivityWithdrawBinding,WithdrawViewModel>() {
    override fun bindView(): ActivityWithdrawBinding = ActivityWithdrawBinding.inflate(layoutInflater)

    override fun prepareData(intent: Intent?) {

    }

    override fun initView() {

        setTitle("提现")

        setContentView(mBinding!!.root)

        mBinding!!.idDownTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {


            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Linked before the adapter exists; the TabLayout builds its tabs once the adapter is
        // assigned below.
        mBinding!!.idDownTab.setupWithViewPager(mBinding!!.downViewPager)

        // Titles and fragments pair up by index, so both lists must keep the same order and
        // length.
        val titleList = mutableListOf<String>("申请提现","提现记录")
        val fragmentList = mutableListOf<Fragment>(WithdrawFragment.newInstance(),
            WithdrawListFragment.newInstance())

        mBinding!!.downViewPager.adapter = CommonFragmentPagerAdapter(supportFragmentManager,titleList,fragmentList)
        // With only two pages, a limit of one keeps both fragments alive while switching tabs.
        mBinding!!.downViewPager.offscreenPageLimit = 1


    }

    override fun initData() {

    }

    override fun initEvent() {

    }

}
