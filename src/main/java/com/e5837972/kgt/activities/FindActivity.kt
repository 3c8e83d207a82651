/*
 * Builds the discovery screen: a four-tab pager, toolbar buttons that open other screens, and a
 * bottom control bar shown once XimalayaKotlin.checkfresco() reports true. initView wires the
 * listeners and tabs, then either shows the bar at once or polls for the check every second.
 * initEvent observes the view model's curtabid and launches the screen mapped to each id.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.e5837972.kgt.activities.vm.MainViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityFindBinding
import com.e5837972.kgt.fragment.AlbumListFragment
import com.e5837972.kgt.fragment.CategoryFrag
import com.e5837972.kgt.fragment.Djlist_frag
import com.e5837972.kgt.fragment.ShareDjlist_frag
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.android.material.tabs.TabLayout
import kotlin.concurrent.fixedRateTimer

class FindActivity : BaseVmActivity<ActivityFindBinding, MainViewModel>() {

    companion object {
        private const val TAG = "FindActivity"
    }

    override fun initView() {
        hideTitleBar()
        setContentView(mBinding!!.root)
        initListener()
        loadtabs()
        // When the check already passes, no timer is created.
        if (XimalayaKotlin.checkfresco())
            showBottomButtonControl(true, 2)
        else {
            // 启动定时器，每隔1秒检查一次，checkfresco() 为真时取消定时器并显示底部控制栏
            mtimer = fixedRateTimer("", false, 0, 1000) {
                if (XimalayaKotlin.checkfresco()) {
                    // cancel() stops this timer task, so the bar is shown only once.
                    cancel()
                    showBottomButtonControl(true, 2)
                }
            }
        }
    }

    override fun initEvent() {
        // Each emitted value starts a new activity: ids 0 to 3 map to main, ranks, this find
        // screen again, and mine, while any other id starts nothing. For example, curtabid 1 opens
        // RanksActivity.
        viewModel.curtabid.observe(this, Observer {
            LogUtil.i(" curtabid initEvent: $it")
            when (it) {
                0 -> startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                )
                1 -> startActivity(
                    Intent(
                        this,
                        RanksActivity::class.java
                    )
                )
                2 -> startActivity(
                    Intent(
                        this,
                        FindActivity::class.java
                    )
                )
                3 -> startActivity(
                    Intent(
                        this,
                        MineActivity::class.java
                    )
                )
            }
        })
    }

    override fun initData() {
    }

    override fun prepareData(intent: Intent?) {
    }

    override fun bindView(): ActivityFindBinding {
        return ActivityFindBinding.inflate(layoutInflater)
    }

    private fun loadtabs() {
        //tab添加 监听---它的监听里面可以获取当前position选中的具体位置
        mBinding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // 已经位于该页面，再点一次无反应
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
        //绑定tabLayout和ViewPager
        mBinding!!.tabLayout.setupWithViewPager(mBinding!!.mainViewPager)
        //1.适配器---我们需要传进<2>ArrayList<String>:装入tabLayout的Items
        //2.适配器---我们需要传进<3>ArrayList<Fragment>:装入ViewPager的XxxFragment
  val   mTabLayoutItems = ArrayList<String>()
  val   mFragments = ArrayList<Fragment>()

        // Each title and fragment is added at the same index, so tab i shows title i over page i;
        // four pages result.
        mTabLayoutItems.add(0, "原创DJ"); mFragments.add(0, Djlist_frag.newInstance())
        mTabLayoutItems.add(1, "分享达人"); mFragments.add(1, ShareDjlist_frag.newInstance())
        mTabLayoutItems.add(2, "聚合分类"); mFragments.add(2,  CategoryFrag.newInstance())
        mTabLayoutItems.add(3, "热门歌单"); mFragments.add(3,   AlbumListFragment.newInstance())
        //适配器
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, mTabLayoutItems, mFragments)
        //绑定适配器
        mBinding!!.mainViewPager.adapter = adapter
        //给ViewPager设置缓存的页面数量---mViewPager.setOffscreenPageLimit(n):在内存中缓存几个页面。
        mBinding!!.mainViewPager.offscreenPageLimit = 1
    }

    private fun initListener() {
        // Each toolbar button starts its screen with a plain intent carrying no extras.
        mBinding!!.topToolbarIndex.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
        }
        mBinding!!.topToolbarSearch.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SearchActivity::class.java
                )
            )
        }
        mBinding!!.topToolbarSet.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SettingActivity::class.java
                )
            )
        }
    }
}
