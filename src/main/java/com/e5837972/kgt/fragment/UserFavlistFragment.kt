/*
 * Pages through the favourite songs of the member whose id comes from the arguments. It offers
 * play, share, download and comment for each song, and removal when the logged-in member owns the
 * list. currentPage and haveMore drive paging. loadData asks for currentPage, and the observer
 * sets haveMore from the page count, then replaces the rows for page 1 or appends them for later
 * pages. The scroll listener moves to the next page. A song is taken out through the view model,
 * and its row is dropped only when the server answers with code 1.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.SongBbsActivity
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.adapter.UserFavlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentUserfavBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XLinearLayoutManager

/**
 * A member's favourite songs, paged; on the member's own list a song can be taken out.
 */
class UserFavlistFragment : BaseVmFragment<FragmentUserfavBinding, DjInFoViewModel>() {

    /**
     * Is 0 when the argument is missing, and then the owner check in cancelFav passes only for a
     * member id of 0.
     */
    private var userid = 0
    private var currentPage = 1
    /**
     * Starts false, so nothing past the first page is asked for until a reply shows that more
     * pages exist.
     */
    private var haveMore = false
    private lateinit var songAdapter: UserFavlistAdapter

    companion object {
        fun newInstance(userid: Int) = UserFavlistFragment().apply {
            arguments = Bundle().apply { putInt("userid", userid) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once, at creation; loadData and cancelFav use this copy.
        userid = arguments?.getInt("userid", 0) ?: 0
    }

    override fun bindView() = FragmentUserfavBinding.inflate(layoutInflater)

    override fun loadData() {
        // The page size comes from GlobalUtil.config_pagenum.
        viewModel.loadUserFavSongList(currentPage, userid, GlobalUtil.config_pagenum)
    }

    override fun initView(view: View) {
        songAdapter = UserFavlistAdapter(mContext)
        mBinding.songlistRecycler.layoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            loadData()
            // The spinner is hidden at once, not when the reply arrives.
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the list cannot scroll further down.
                if (dy > 0 && haveMore && !recyclerView.canScrollVertically(1)) {
                    // Cleared before the request, so more scroll events cannot ask for another
                    // page until a reply sets it again.
                    haveMore = false
                    currentPage++
                    loadData()
                }
            }
        })
        mBinding.llPlayAll.setOnClickListener {
            // The toast appears only when playmutisong reports success for the rows the adapter
            // holds.
            if (GlobalUtil.playmutisong(songAdapter.getdate())) {
                Toast.makeText(mContext, "已加入播放队列", Toast.LENGTH_SHORT).show()
            }
        }
        songAdapter.setOnKotlinItemClickListener(object : UserFavlistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: Songinfo, position: Int) {
                GlobalUtil.playsinglesong(data, false)
            }

            override fun todjblog(data: Songinfo, position: Int) {
                startActivity(Intent(mContext, DjInfoActivity::class.java).putExtra("djuserid", data.djinfo.userid))
            }

            override fun cancelFav(data: Songinfo, position: Int) {
                // Only the member's own favourites can be changed.
                if (GlobalUtil.member_islogin && GlobalUtil.member_userid == userid) {
                    viewModel.cancelFavSong(data.songid)
                }
            }

            override fun songshare(data: Songinfo, position: Int) {
                ShareinfoFragment.newInstance(data.songid.toString(), data.songname)
                    .show(parentFragmentManager, "shareinfo")
            }

            override fun songdownload(data: Songinfo, position: Int) {
                if (GlobalUtil.permission_check_storage(mContext)) {
                    DownloadInfoFragment.newInstance(data.songid).show(parentFragmentManager, "DownloadInfoFragment")
                } else {
                    GlobalUtil.permission_request_storage(mContext, getString(R.string.permission_request_storage))
                }
            }

            override fun songcomment(data: Songinfo, position: Int) {
                startActivity(Intent(mContext, SongBbsActivity::class.java).putExtra("songid", data.songid))
            }
        })
    }

    override fun initEvent() {
        viewModel.mUserFavSongList.observe(this) {
            val page = it?.data
            // A reply with a code other than 1, or without data, is ignored and leaves haveMore
            // unchanged. If that reply was for a next page, haveMore stays false and paging stops.
            if (it == null || it.code != 1 || page == null) return@observe
            // Example: with maxpage 3 and currentPage 2 this gives true, so one more page can be
            // fetched; on page 3 it becomes false.
            haveMore = page.maxpage > currentPage
            if (currentPage == 1) {
                songAdapter.savedefaultData(page.result.toMutableList())
            } else {
                songAdapter.saveData(page.result.toMutableList())
            }
            if (songAdapter.itemCount == 0) mBinding.loadingtext.text = "暂无数据"
            // Visibility follows the adapter's total row count, not the size of the page just
            // received.
            mBinding.loadpanel.visibility = if (songAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        viewModel.mCancelFavSong.observe(this) {
            // The song is removed by the dataid the server sends back; if that id is missing, "0"
            // is passed instead.
            if (it != null && it.code == 1) songAdapter.delSong(it.dataid ?: "0")
        }
    }
}
