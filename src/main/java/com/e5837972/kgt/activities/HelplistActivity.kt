/*
 * Builds a two-tab help screen in which a TabLayout is bound to a ViewPager. The ViewPager's
 * CommonFragmentPagerAdapter takes a list of tab titles and a list of helplist_frag pages, each
 * made with a sort id from a new BaseConfit. Titles and fragments pair up by position, so both
 * lists must keep the same length and order. All setup happens in initView; the other hooks are
 * empty.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.HelpViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityHelplistBinding
import com.e5837972.kgt.fragment.helplist_frag
import com.e5837972.kgt.net.BaseConfit
import com.google.android.material.tabs.TabLayout

class HelplistActivity : BaseVmActivity<ActivityHelplistBinding, HelpViewModel>() {

    override fun bindView() = ActivityHelplistBinding.inflate(layoutInflater)

    override fun prepareData(intent: Intent?) {

    }

    override fun initView() {
        setContentView(mBinding!!.root)
        showQuickControl(false)
        mBinding!!.apply {
            // All three callbacks are empty, so tab changes are handled only by the ViewPager link
            // set up next.
            idSuggestTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            // The link is made before the adapter exists; the TabLayout rebuilds its tabs when the
            // adapter is attached below.
            idSuggestTab.setupWithViewPager(downViewPager)
            val tablist: MutableList<String> = mutableListOf<String>()

            tablist.add("常见问题")
            tablist.add("系统公告")
            val listFragment: MutableList<Fragment> = mutableListOf<Fragment>()

            // Position 0 pairs with the first title, position 1 with the second.
            listFragment.add(helplist_frag.newInstance(BaseConfit().helpsortid))
            listFragment.add(helplist_frag.newInstance(BaseConfit().announcesortid))

            downViewPager.adapter = CommonFragmentPagerAdapter(
                supportFragmentManager,
                tablist, listFragment
            )

            // With only two pages, a limit of one keeps both fragments alive while switching.
            downViewPager.offscreenPageLimit = 1
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
