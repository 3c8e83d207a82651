/*
 * Shows a two-page download screen: a tab strip linked to a pager, whose first page lists current
 * downloads and second a history list built by DjCommonCategoryFrag; the remaining lifecycle hooks
 * are empty.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.DownViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityDownloadBinding
import com.e5837972.kgt.fragment.DjCommonCategoryFrag
import com.e5837972.kgt.fragment.DownloadingFragment
import com.google.android.material.tabs.TabLayout

class DownloadActivity : BaseVmActivity<ActivityDownloadBinding, DownViewModel>() {

    override fun initView() {
        setContentView(mBinding!!.root)
        mBinding!!.idDownTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // 已经位于该页面，再点一次无反应
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
        // Linking before the adapter exists works because the TabLayout refreshes its tabs when
        // the pager's adapter is set below.
        mBinding!!.idDownTab.setupWithViewPager(mBinding!!.downViewPager)
        // Titles and fragments are matched by index, so "当前下载" labels the downloading page and
        // "历史下载" the history page; both lists must keep the same length.
        val titles = mutableListOf<String>("当前下载", "历史下载")
        val fragmentList = mutableListOf<Fragment>(
            DownloadingFragment.newInstance(),
            DjCommonCategoryFrag.newInstance("myhistorydownload", "sttimeday", "")
        )
        mBinding!!.downViewPager.adapter =
            CommonFragmentPagerAdapter(supportFragmentManager, titles, fragmentList)
        // ViewPager.setOffscreenPageLimit()是用来设置ViewPager除当前页外左右两边同时保存在内存中的页面数。
        mBinding!!.downViewPager.setOffscreenPageLimit(1)
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

    override fun prepareData(intent: Intent?) {
    }

    override fun bindView(): ActivityDownloadBinding {
        return ActivityDownloadBinding.inflate(layoutInflater)
    }
}
