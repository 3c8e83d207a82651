/*
 * Shows two tabbed pages in a ViewPager: the uploads in progress and the user's songs. initView
 * uses the binding from mBinding, which is asserted non-null. It attaches the tab strip to the
 * pager and gives the pager an adapter built from matching title and fragment lists. The other
 * lifecycle hooks are empty.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.UploadViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityUploadBinding
import com.e5837972.kgt.fragment.MysongFragment
import com.e5837972.kgt.fragment.UploadingFragment
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment

class UploadActivity:BaseVmActivity<ActivityUploadBinding,UploadViewModel>() {
    override fun bindView(): ActivityUploadBinding {
        return ActivityUploadBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = mBinding!!
        setContentView(binding.root)
        // The listener's three callbacks are empty, so selecting a tab only changes the page
        // through setupWithViewPager.
        binding.idDownTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        binding.idDownTab.setupWithViewPager(binding.downViewPager)
        // The titles are matched to fragments by position, so both lists must keep the same order
        // and length.
        val tabLists = mutableListOf<String>(
                getString(R.string.my_uploading),
                getString(R.string.my_song)
        )
        val fragments = mutableListOf<Fragment>(
                UploadingFragment.newInstance(),
                MysongFragment.newInstance()
        )
        binding.downViewPager.adapter = CommonFragmentPagerAdapter(
                supportFragmentManager,
            tabLists,
            fragments
        )
        // Keeps one page on each side of the current one alive, so with two pages both stay
        // loaded.
        binding.downViewPager.offscreenPageLimit = 1
    }

    override fun prepareData(intent: Intent?) {

    }

    override fun initData() {

    }

    override fun initEvent() {

    }
}
