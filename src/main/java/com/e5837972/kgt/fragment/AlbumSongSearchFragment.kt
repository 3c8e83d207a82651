/*
 * Searches the song library by keyword and lets the member add hits to an album. It pages with the
 * same songPicker and showSongPage helpers as AlbumFavSongFragment, sorted by songid descending.
 */
package com.e5837972.kgt.fragment

import android.view.View
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.AlbumUserFavlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentAlbumSearchsongBinding

//歌单曲目选择: 曲库检索
class AlbumSongSearchFragment : BaseVmFragment<FragmentAlbumSearchsongBinding, AlbumViewModel>() {

    companion object {
        fun newInstance(): AlbumSongSearchFragment = AlbumSongSearchFragment()
    }

    private lateinit var songAdapter: AlbumUserFavlistAdapter
    private var currentPage = 1
    private var haveMore = false
    /**
     * The keyword of the current search. It is empty until the search button is pressed, and
     * refresh and next-page requests reuse it.
     */
    private var searchkey = ""

    override fun bindView(): FragmentAlbumSearchsongBinding = FragmentAlbumSearchsongBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        songAdapter = songPicker(mBinding.songlistRecycler) {
            if (haveMore) {
                haveMore = false
                viewModel.loadSongList(++currentPage, "songid", "desc", searchkey)
            }
        }
        mBinding.search.setOnClickListener {
            // Only the search button updates the keyword, so typing in the field changes nothing
            // until the button is pressed.
            searchkey = mBinding.searchkey.text.toString().trim()
            loadData()
        }
        mBinding.refreshView.setOnRefreshListener {
            mBinding.refreshView.isRefreshing = false
            loadData()
        }
    }

    override fun initEvent() {
        viewModel.mSongList.observe(this) { haveMore = showSongPage(songAdapter, it, currentPage) }
    }

    override fun loadData() {
        currentPage = 1
        viewModel.loadSongList(currentPage, "songid", "desc", searchkey)
    }
}
