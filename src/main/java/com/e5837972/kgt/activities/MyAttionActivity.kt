/*
 * Shows three tabbed fragment pages inside a ViewPager. initView builds a title list and a
 * fragment list, gives both to a CommonFragmentPagerAdapter and links the TabLayout to the pager
 * so the tabs follow it. The tab listener and the remaining lifecycle hooks do nothing.
 */
package com.e5837972.kgt.activities

import android.content.Intent

import androidx.fragment.app.Fragment

import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityAttionBinding
import com.e5837972.kgt.fragment.MyFavAlbumFragment
import com.e5837972.kgt.fragment.MyFavSongFragment
import com.e5837972.kgt.fragment.myattionFragment
import com.google.android.material.tabs.TabLayout

class MyAttionActivity : BaseVmActivity<ActivityAttionBinding,DjInFoViewModel>() {


    override fun bindView(): ActivityAttionBinding {
        return ActivityAttionBinding.inflate(layoutInflater)
    }


    override fun initView() {
        setTitle("关注收藏")
        // mBinding is force-unwrapped here and below, so it must already hold the binding when
        // initView runs, or this throws.
        setContentView(mBinding!!.root)
        mBinding!!.idDownTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        //TabLayout和ViewPager关联
        mBinding!!.idDownTab.setupWithViewPager(mBinding!!.downViewPager)

        // Titles and fragments are matched by index: entry 0 of each list forms the first tab.
        // Both lists must keep the same length and order.
        val mTitleDataList = mutableListOf<String>(
            getString(R.string.my_fav_tab),
            getString(R.string.my_favalbum_tab),
            getString(R.string.my_guanzhu_tab)
        )
        // 创建fragment的集合，并初始化fragment
        val mFragmentList =
            mutableListOf<Fragment>(
                MyFavSongFragment.newInstance(),
                MyFavAlbumFragment.newInstance(),
                myattionFragment.newInstance()
            )
        //items一定要和TabLayout上面的Tab个数对应
        mBinding!!.downViewPager.adapter = CommonFragmentPagerAdapter(
            supportFragmentManager,
            mTitleDataList, mFragmentList
        )
        // Keeps one page on each side of the current page alive. For example, while on the middle
        // tab, both the first and the last fragments stay built.
        mBinding!!.downViewPager.offscreenPageLimit = 1

    }

    override fun prepareData(intent: Intent?) {
    }

    override fun initData() {

    }

    override fun initEvent() {

    }


}
