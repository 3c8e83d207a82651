/*
 * Shows a tabbed pager of ranking lists, reusing the boutique screen's layout binding. Eight
 * titles are paired by position with eight child fragments: six DjCommonCategoryFrag pages, each
 * given a list key, a second key and "RankData", and two UserlistFragment pages given one key
 * each. The binding lives from onCreateView to onDestroyView, and initView must run inside that
 * window.
 */
package com.e5837972.kgt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.e5837972.kgt.R
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.databinding.BoutiqueFragLayoutBinding
import com.google.android.material.tabs.TabLayout

/**
 * * 描述：各种排行榜单
 */
class RanklistFrag : BaseFragment() {

    private var _binding: BoutiqueFragLayoutBinding? = null
    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "RanklistFrag"
        fun newInstance(): RanklistFrag {
            return RanklistFrag()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BoutiqueFragLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }
    private fun initView() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }

        })

        // Bound before the adapter exists; the tabs are built when the adapter below is attached
        // to the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Both lists hold eight entries matched by index, so the first title labels the first
        // fragment, and so on.
        val titles = mutableListOf(
                getString(R.string.ranks_todayst),
                getString(R.string.ranks_hotsong),
                getString(R.string.ranks_songdownload),
                getString(R.string.ranks_songfav),
                getString(R.string.ranks_sharenum),
                getString(R.string.ranks_newsong),
                getString(R.string.ranks_caifu),
                getString(R.string.ranks_jifen)
        )
        val frags = mutableListOf<Fragment>(
                DjCommonCategoryFrag.newInstance("all", "sttimeday","RankData"),
                DjCommonCategoryFrag.newInstance("hotsong", "sttimeweek","RankData"),
                DjCommonCategoryFrag.newInstance("download", "songdownkwl","RankData"),
                DjCommonCategoryFrag.newInstance("songfav", "keep","RankData"),
                DjCommonCategoryFrag.newInstance("hotshare", "sharenumweek","RankData"),
                DjCommonCategoryFrag.newInstance("newsong", "songid","RankData"),
                UserlistFragment.newInstance("usercount"),
                UserlistFragment.newInstance("jifen")
        )

        val adapter = CommonFragmentPagerAdapter(childFragmentManager, titles, frags)
        binding.viewPager.adapter = adapter
        // Only the pages next to the current one stay created; e.g. on page 3, pages 2 and 4 are
        // kept ready.
        binding.viewPager.offscreenPageLimit = 1

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is no longer held.
        _binding = null
    }

}
