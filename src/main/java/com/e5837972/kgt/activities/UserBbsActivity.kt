/*
 * Shows the comment list for a user and a post in a single-page ViewPager whose tab strip is
 * hidden. initView reads the "userid" and "bbsid" extras first, because the only fragment is
 * created with them. The tab listener and the other lifecycle hooks do nothing.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.HelpViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityHelplistBinding
import com.e5837972.kgt.fragment.DjBbslistFragment
import com.google.android.material.tabs.TabLayout

class UserBbsActivity : BaseVmActivity<ActivityHelplistBinding, HelpViewModel>() {
    private var muserid = 0
    private var mbbsid = 0
    override fun bindView(): ActivityHelplistBinding {
        return ActivityHelplistBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("评论列表")
        val binding = mBinding!!
        setContentView(binding.root)
        if (intent != null) {
            // Bundle.getInt gives 0 for a missing key. The !! throws only when the intent has no
            // extras at all.
            muserid = intent.extras?.getInt("userid")!!.toInt()
            mbbsid = intent.extras?.getInt("bbsid", 0)!!.toInt()
        }
        showQuickControl(false)
        binding.idSuggestTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.idSuggestTab.setupWithViewPager(binding.downViewPager)
        // With a single page the tab strip is hidden, but it stays attached to the pager.
        binding.idSuggestTab.setVisibility(View.GONE)
        val tabLists = mutableListOf<String>(
                "评论列表",
        )
        val fragments = mutableListOf<Fragment>(
                DjBbslistFragment.newInstance(muserid, mbbsid),
        )
        binding.downViewPager.adapter = CommonFragmentPagerAdapter(
                supportFragmentManager,
                tabLists,
                fragments
        )
        // Has no visible effect with one page, since there is no neighbouring page to keep.
        binding.downViewPager.offscreenPageLimit = 1
    }

    override fun prepareData(intent: Intent?) {

    }

    override fun initData() {

    }

    override fun initEvent() {

    }
}
