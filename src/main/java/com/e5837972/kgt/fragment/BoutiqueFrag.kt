/*
 * Shows a tabbed pager of song-list categories. onCreateView inflates the view binding, and once
 * the host activity is created initView links the tab strip to the pager and fills the pager.
 * Thirteen titles and thirteen child fragments are built in matching order and passed together to
 * CommonFragmentPagerAdapter. The binding is the only shared state and exists from onCreateView
 * until onDestroyView, so initView must run inside that window.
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
 * 精品歌单
 */
class BoutiqueFrag : BaseFragment() {

    /**
     * Nullable backing field, so the view hierarchy can be released while the fragment instance
     * lives on.
     */
    private var _binding: BoutiqueFragLayoutBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if read before onCreateView or after the
     * binding is cleared.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "BoutiqueFrag"
        fun newInstance(): BoutiqueFrag {
            return BoutiqueFrag()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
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

        // Linked before the adapter is assigned; TabLayout listens for the pager's adapter change
        // and builds its tabs once the adapter is set below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Entry i here labels entry i in frags, so both lists keep the same order and length,
        // thirteen each; a new category goes into both at the same index.
        val titles = mutableListOf(
                getString(R.string.dj_mrjx),
                getString(R.string.dj_jptj),
                getString(R.string.dj_hotshare),
                getString(R.string.dj_qingyinyue),
                getString(R.string.dj_zhongdiyin),
                getString(R.string.dj_baoma),
                getString(R.string.dj_benchi),
                getString(R.string.dj_laoge),
                getString(R.string.dj_dianyin),
                getString(R.string.dj_manyao),
                getString(R.string.dj_jiuba),
                getString(R.string.dj_koshiyaki),
                getString(R.string.dj_ycdj)
                )
        val frags = mutableListOf<Fragment>(
                DjCommonCategoryFrag.newInstance("mrjx", "sttimeday", ""),
                DjCommonCategoryFrag.newInstance("recommend", "sttimeday", ""),
                DjCommonCategoryFrag.newInstance("hotshare", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist42", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist27", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist23", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist36", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist7", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist53", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist20", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("taglist63", "sttimeweek", ""),
                DjCommonCategoryFrag.newInstance("kushiyaki", "sttimeweek", ""),
                Djlist_frag.newInstance()
        )

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        val adapter = CommonFragmentPagerAdapter(childFragmentManager, titles, frags)
        binding.viewPager.adapter = adapter
        // Keeps up to four pages created on each side of the current one; e.g. on page 6, pages 2
        // through 10 stay ready.
        binding.viewPager.offscreenPageLimit = 4

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
