/*
 * Shows a toolbar screen with a two-page tab pager. onCreate inflates the view binding and sets it
 * as content, then initView wires the toolbar, tabs and pager, and initListener attaches this
 * activity as the click handler of moreBtn. The binding is lateinit, so both init methods must run
 * only after onCreate assigns it.
 */
package com.e5837972.kgt.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.e5837972.kgt.R
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.databinding.ActivityAttionBinding
import com.e5837972.kgt.fragment.myattionFragment
import com.e5837972.kgt.fragment.myfensiFragment
import com.google.android.material.tabs.TabLayout

class MyPayLogActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAttionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }
    private fun initView() {
        // Hiding the title and making the navigation icon call finish lets the toolbar act only as
        // a back button that closes this screen.
        setSupportActionBar(binding.downloadToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.downloadToolbar.setNavigationOnClickListener { finish() }
        binding.idDownTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Links the TabLayout to the ViewPager so that tabs follow the pages and page swipes
        // select the matching tab.
        binding.idDownTab.setupWithViewPager(binding.downViewPager)
        // 设置值
        val list: MutableList<String> = mutableListOf<String>()
        list.add(getString(R.string.my_guanzhu_tab))
        list.add(getString(R.string.my_fensi_tab))
        // Fragments are added in the same order as the titles above, so the first title goes with
        // myattionFragment and the second with myfensiFragment.
        val listf: MutableList<Fragment> = mutableListOf<Fragment>()
        listf.add(myattionFragment.newInstance())
        listf.add(myfensiFragment.newInstance())
        binding.downViewPager.adapter = CommonFragmentPagerAdapter(supportFragmentManager, list,listf)
        // With a limit of 1, the pager keeps the page next to the visible one alive, so both pages
        // stay created.
        binding.downViewPager.setOffscreenPageLimit(1)
    }
    private fun initListener() {
        binding.moreBtn.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when (v?.id) {

            else -> {}
        }
    }
}
