/*
 * Shows one category list chosen by the launching intent: the extras sortname, sortsel and
 * sorttype are read into fields, sortname becomes the title and sortsel selects the
 * DjCommonCategoryFrag shown as the only pager page. A quick control bar is shown once
 * XimalayaKotlin.checkfresco() passes, polling each second until then.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.MainViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityFragmentBinding
import com.e5837972.kgt.fragment.DjCommonCategoryFrag
import com.e5837972.kgt.util.XimalayaKotlin
import kotlin.concurrent.fixedRateTimer

class FragmentActivity : BaseVmActivity<ActivityFragmentBinding, MainViewModel>() {
    //接收传来的参数
    private var sortname: String = ""  //  传递过来 当前的分类名称，用作标题
    private var sortsel: String = ""  //  传递过来 分类值
    private var sorttype: String = ""  // 传递过来 分类类型

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null for a missing extra, and toString() on null yields the text
        // "null", so these fields are never null but can hold "null".
        this.sortname = this.intent.getStringExtra("sortname").toString().trim()
        this.sortsel = this.intent.getStringExtra("sortsel").toString().trim()
        this.sorttype = this.intent.getStringExtra("sorttype").toString().trim()
    }

    override fun initView() {
        setTitle(sortname.toString())
        setContentView(mBinding!!.root)
        // One empty title for the one fragment keeps both lists the same length.
        val mTabLayoutItems = mutableListOf<String>("")
        val mFragments = mutableListOf<Fragment>(
            DjCommonCategoryFrag.newInstance(this.sortsel, "sttimeday", "")
        )
        //适配器
        mBinding!!.downViewPager.adapter =
            CommonFragmentPagerAdapter(supportFragmentManager, mTabLayoutItems, mFragments)
        // ViewPager.setOffscreenPageLimit()是用来设置ViewPager除当前页外左右两边同时保存在内存中的页面数。
        mBinding!!.downViewPager.offscreenPageLimit = 1

        if (XimalayaKotlin.checkfresco())
            showQuickControl(true)
        else {
            // 启动定时器，每隔1秒检查一次，checkfresco() 为真时取消定时器并显示快捷控制栏
            mtimer = fixedRateTimer("", false, 0, 1000) {
                if (XimalayaKotlin.checkfresco()) {
                    // Cancelling the task stops the polling, so showQuickControl runs once.
                    cancel()
                    showQuickControl(true)
                }
            }
        }
    }

    override fun prepareData(intent: Intent?) {
        // A null intent leaves the fields as they were.
        if (intent != null) {
            this.sortname = intent.getStringExtra("sortname").toString().trim()
            this.sortsel = intent.getStringExtra("sortsel").toString().trim()
            this.sorttype = intent.getStringExtra("sorttype").toString().trim()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
    }

    override fun bindView(): ActivityFragmentBinding {
        return ActivityFragmentBinding.inflate(layoutInflater)
    }


}
