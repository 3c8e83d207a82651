/*
 * Shows a titled log screen with two tabs, each a fragment page in a ViewPager. PayLoglistFragment
 * sits under the log_jinbi title and JiFenLoglistFragment under log_jifen. The TabLayout is tied
 * to the ViewPager, and CommonFragmentPagerAdapter receives the title and fragment lists in
 * matching positions. Only initView does any work.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.LogViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityPaylogBinding
import com.e5837972.kgt.fragment.JiFenLoglistFragment
import com.e5837972.kgt.fragment.PayLoglistFragment
import com.google.android.material.tabs.TabLayout

class LogActivity : BaseVmActivity<ActivityPaylogBinding, LogViewModel>() {

    override fun bindView(): ActivityPaylogBinding {
        return ActivityPaylogBinding.inflate(layoutInflater)
    }

    override fun prepareData(intent: Intent?) {

    }

    override fun initView() {
        title = "日志明细"
        setContentView(mBinding!!.root)
        mBinding!!.apply {
            idDownTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // The ViewPager has no adapter yet; the tabs are rebuilt when the adapter is set a few
            // lines down.
            idDownTab.setupWithViewPager(downViewPager)
            val tablist: MutableList<String> = mutableListOf<String>()

            // Titles come from string resources, so they follow the device locale.
            tablist.add(getString(R.string.log_jinbi))
            tablist.add(getString(R.string.log_jifen))

            val listFragment: MutableList<Fragment> = mutableListOf<Fragment>()
            // This order must match tablist: position 0 is the jinbi log, position 1 the jifen
            // log.
            listFragment.add(PayLoglistFragment.newInstance())
            listFragment.add(JiFenLoglistFragment.newInstance())

            downViewPager.adapter = CommonFragmentPagerAdapter(
                supportFragmentManager,
                tablist, listFragment
            )

            // A limit of one covers the only other page, so neither list fragment is destroyed on
            // a tab switch.
            downViewPager.offscreenPageLimit = 1
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
