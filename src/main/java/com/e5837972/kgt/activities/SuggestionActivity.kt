/*
 * Shows a feedback board as two pager tabs: an add-suggestion fragment and a suggestion list,
 * titled from string resources in the same order. initView sets the content view and links the
 * TabLayout to the pager, so the tabs take the adapter's titles. The data, event and intent hooks
 * do nothing.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.SuggestViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivitySuggestBinding
import com.e5837972.kgt.fragment.suggest_add_frag
import com.e5837972.kgt.fragment.suggestlist_frag
import com.google.android.material.tabs.TabLayout

/**
 * 建议留言板
 */
class SuggestionActivity : BaseVmActivity<ActivitySuggestBinding, SuggestViewModel>() {

    override fun initData() {
    }
    override fun initEvent() {
    }
    override fun bindView(): ActivitySuggestBinding {
        return ActivitySuggestBinding.inflate(layoutInflater)
    }
    override fun initView() {
        setTitle("留言反馈")
        setContentView(mBinding!!.root)
        mBinding!!.idSuggestTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding!!.idSuggestTab.setupWithViewPager(mBinding!!.downViewPager)
        val suggestlist= mutableListOf(getString(R.string.suggest_add), getString(R.string.suggest_list))
        // Order must match suggestlist: index 0 is the add form and index 1 is the list.
        val suggestflist = mutableListOf(suggest_add_frag.newInstance() as Fragment, suggestlist_frag.newInstance() as Fragment)
        mBinding!!.downViewPager.adapter =CommonFragmentPagerAdapter(supportFragmentManager, suggestlist, suggestflist)
        // With only two pages and a limit of 1, both fragments stay created whichever tab is
        // shown.
        mBinding!!.downViewPager.offscreenPageLimit = 1
    }
    override fun prepareData(intent: Intent?) {}
}
