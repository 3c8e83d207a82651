/*
 * Shows song rank lists as swipeable tabs and routes the user to other screens. Each tab is a
 * SongRanksFrag built from a category key, a sort field and a direction, and a pager adapter pairs
 * it with its title by position. A curtabid value observed from MainViewModel starts one of four
 * activities. The bottom buttons appear only once XimalayaKotlin.checkfresco() reports true,
 * checked immediately or by a one-second polling timer.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.MainViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityRanksBinding
import com.e5837972.kgt.fragment.SongRanksFrag
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.android.material.tabs.TabLayout

class RanksActivity : BaseVmActivity<ActivityRanksBinding, MainViewModel>() {

    override fun bindView() = ActivityRanksBinding.inflate(layoutInflater)

    override fun initEvent() {
        initListener()

        viewModel.curtabid.observe(this, { curtabid ->
            LogUtil.i(" curtabid initEvent: $curtabid")
            // Values 0 to 3 each start one activity, and 1 starts this activity again. Any other
            // value is logged and does nothing.
            when (curtabid) {
                0 -> startActivity(Intent(this, MainActivity::class.java))
                1 -> startActivity(Intent(this, RanksActivity::class.java))
                2 -> startActivity(Intent(this, FindActivity::class.java))
                3 -> startActivity(Intent(this, MineActivity::class.java))
            }
        })
    }

    override fun initView() {
        hideTitleBar()

        setContentView(mBinding!!.root)
        loadranks()

        //控制界面的显示，依赖于 fresco 加载完毕
        if (XimalayaKotlin.checkfresco())
            showBottomButtonControl(true, 1)
        else {
            // The timer runs on its own non-daemon thread with no initial delay and a 1000 ms
            // period. It keeps polling until checkfresco() returns true, then cancels itself, so
            // the buttons are shown only once.
            mtimer = kotlin.concurrent.timer(
                    "", false, 0, 1000
            ){
                if (XimalayaKotlin.checkfresco()) {
                    cancel()
                    showBottomButtonControl(true, 1)
                }
            }
        }
    }

    private fun loadranks() {
        // All three callbacks are empty, so tab changes are driven only by the pager link below.
        mBinding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The tabs are linked before the adapter is set, so they are filled from the adapter's
        // page titles once it is attached below.
        mBinding!!.tabLayout.setupWithViewPager(mBinding!!.mainViewPager)
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length (seven here). For example, index 0 pairs the first title with the "newsong"
        // fragment sorted by songid.
        val mTitles: MutableList<String> = mutableListOf(
            getString(R.string.ranks_txt_newsong),
            getString(R.string.ranks_txt_djcheck),
            getString(R.string.ranks_txt_recommon),
            getString(R.string.ranks_txt_free),
            getString(R.string.ranks_txt_chuanshao),
            getString(R.string.ranks_text_chinese),
            getString(R.string.ranks_txt_frorign),
        )

        // Only the first page sorts by songid. The other six sort by songfav, and all seven sort
        // descending.
        val mFragments: MutableList<Fragment> = mutableListOf(
            SongRanksFrag.newInstance("newsong", "songid", "desc"),
            SongRanksFrag.newInstance("remix", "songfav", "desc"),
            SongRanksFrag.newInstance("recommend", "songfav", "desc"),
            SongRanksFrag.newInstance("free", "songfav", "desc"),
            SongRanksFrag.newInstance("kushiyaki", "songfav", "desc"),
            SongRanksFrag.newInstance("chinese", "songfav", "desc"),
            SongRanksFrag.newInstance("foreign", "songfav", "desc"),
        )
        val myAdapter = CommonFragmentPagerAdapter(supportFragmentManager, mTitles, mFragments)
        mBinding!!.mainViewPager.adapter = myAdapter
        // Keeps one page on each side of the visible one alive.
        mBinding!!.mainViewPager.offscreenPageLimit = 1
    }

    private fun initListener() {
        // The three toolbar buttons open the main, search and settings screens.
        mBinding!!.topToolbarIndex.setOnClickListener {
            startActivity(Intent(this@RanksActivity, MainActivity::class.java))
        }
        mBinding!!.topToolbarSearch.setOnClickListener {
            startActivity(Intent(this@RanksActivity, SearchActivity::class.java))
        }
        mBinding!!.topToolbarSet.setOnClickListener {
            startActivity(Intent(this@RanksActivity, SettingActivity::class.java))
        }
    }

    override fun initData() {
    }

    override fun prepareData(intent: Intent?) {

    }

    companion object{
        private const val TAG = "RanksActivity"
    }
}
