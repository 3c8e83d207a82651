/*
 * Shows the member's favourite songs as a picker for building an album, one page at a time. The
 * list is wired through songPicker, whose add button hands songs to the shared AlbumViewModel.
 * loadData asks for page 1, and each answer on mMyFavSongList goes through showSongPage, which
 * replaces or extends the rows and sets haveMore. The two helpers below are also used by
 * AlbumSongSearchFragment.
 */
package com.e5837972.kgt.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.AlbumUserFavlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentAlbumUserfavBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XLinearLayoutManager

//歌单曲目选择: 我的收藏
class AlbumFavSongFragment : BaseVmFragment<FragmentAlbumUserfavBinding, AlbumViewModel>() {

    companion object {
        fun newInstance(): AlbumFavSongFragment = AlbumFavSongFragment()
    }

    private lateinit var songAdapter: AlbumUserFavlistAdapter
    /**
     * The page last requested; loadData resets it to 1, and it is raised before each next-page
     * request.
     */
    private var currentPage = 1
    /**
     * Cleared before a next-page request, so further scrolling asks for nothing until the answer
     * sets it again.
     */
    private var haveMore = false

    override fun bindView(): FragmentAlbumUserfavBinding = FragmentAlbumUserfavBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        songAdapter = songPicker(mBinding.songlistRecycler) {
            if (haveMore) {
                haveMore = false
                viewModel.loadMyFavSongList(++currentPage, GlobalUtil.config_pagenum)
            }
        }
        mBinding.refreshView.setOnRefreshListener {
            // The spinner is stopped at once; the reloaded rows arrive later through the observer.
            mBinding.refreshView.isRefreshing = false
            loadData()
        }
    }

    override fun initEvent() {
        // currentPage was already set by the request, so showSongPage can tell whether to replace
        // the rows (page 1) or append to them.
        viewModel.mMyFavSongList.observe(this) { haveMore = showSongPage(songAdapter, it, currentPage) }
    }

    override fun loadData() {
        currentPage = 1
        viewModel.loadMyFavSongList(currentPage, GlobalUtil.config_pagenum)
    }
}

/**
 * The song rows of both picker tabs: the add button puts the song into the album's list, kept by
 * the view model of AlbumSelectSongActivity, and is greyed; songs already in it start greyed.
 * nextPage runs when the list is scrolled down to its end.
 */
internal fun BaseVmFragment<*, AlbumViewModel>.songPicker(recycler: RecyclerView, nextPage: () -> Unit): AlbumUserFavlistAdapter {
    val adapter = AlbumUserFavlistAdapter(mContext)
    val layoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    recycler.layoutManager = layoutManager
    recycler.adapter = adapter
    // Songs already in the album list are marked as taken before any row is shown; a null list
    // marks nothing.
    adapter.savehaveData(viewModel.albumSonglist ?: listOf())
    adapter.setOnKotlinItemClickListener(object : AlbumUserFavlistAdapter.IKotlinItemClickListener {
        override fun onItemClickListener(data: Songinfo?, position: Int) {
        }

        override fun addsong(data: Songinfo?, position: Int) {
            data ?: return
            viewModel.addAlbumSonglist(data)
            adapter.savehaveData(listOf(data))
        }
    })
    recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Fires on every downward scroll event while the last row is visible, so the callers
            // must guard with haveMore.
            if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) nextPage()
        }
    })
    return adapter
}

/** Page 1 replaces the rows, later pages are added; gives whether more pages follow. */
internal fun BaseVmFragment<*, AlbumViewModel>.showSongPage(adapter: AlbumUserFavlistAdapter, result: backjson, page: Int): Boolean {
    val data = result.data
    // A failed answer shows its message and stops paging.
    if (result.code != 1 || data == null) {
        toast(result.msg)
        return false
    }
    if (page == 1) adapter.savedefaultData(data.result) else adapter.saveData(data.result)
    // For example, maxpage 3 gives true after page 2 and false after page 3.
    return data.maxpage > page
}
