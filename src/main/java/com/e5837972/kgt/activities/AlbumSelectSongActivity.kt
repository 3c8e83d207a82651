/*
 * Lets the user pick songs for an album in two tabs, favourites and library search, and passes the
 * picked list back to the caller. The incoming list arrives as a JSON "songs" extra and is decoded
 * into AlbumViewModel.mAlbumSongList. Every later change to that list is encoded back to JSON and
 * set as the RESULT_OK result, so the caller gets the latest list whenever this screen closes.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityDownloadBinding
import com.e5837972.kgt.fragment.AlbumFavSongFragment
import com.e5837972.kgt.fragment.AlbumSongSearchFragment
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AlbumSelectSongActivity : BaseVmActivity<ActivityDownloadBinding, AlbumViewModel>() {

    override fun bindView(): ActivityDownloadBinding {
        return ActivityDownloadBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // Every change of the picked list goes back to the album screen
        viewModel.mAlbumSongList.observe(this) { setResult(RESULT_OK, Intent().putExtra("songs", Gson().toJson(it))) }
        // Only errors are shown; the load Start and Finish states are ignored on this screen.
        viewModel.loadState.observe(this) { if (it is LoadState.Error) toast(it.msg) }
    }

    override fun prepareData(intent: Intent?) {
        // With no "songs" extra the method returns early and the list keeps its current value.
        val songs = intent?.getStringExtra("songs") ?: return
        // The TypeToken keeps the generic element type, so Gson builds Songinfo objects rather
        // than plain maps.
        viewModel.mAlbumSongList.value = Gson().fromJson(songs, object : TypeToken<MutableList<Songinfo>>() {}.type)
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle("歌单曲目选择")
        setContentView(mBinding!!.root)

        mBinding!!.idDownTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        mBinding!!.idDownTab.setupWithViewPager(mBinding!!.downViewPager)

        val tabTitles: MutableList<String> = mutableListOf("我的收藏","曲库检索")

        val tabFragments: MutableList<Fragment> = mutableListOf(
            AlbumFavSongFragment.newInstance(),
            AlbumSongSearchFragment.newInstance()
        )

        mBinding!!.downViewPager.adapter = CommonFragmentPagerAdapter(
            supportFragmentManager,
            tabTitles,
            tabFragments
        )

        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        mBinding!!.downViewPager.offscreenPageLimit = 1
    }
}
