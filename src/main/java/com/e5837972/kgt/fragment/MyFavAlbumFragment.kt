/*
 * Lists the albums the member has marked as favourite, page by page, and lets the member open one
 * or remove it from favourites. Pages come from AlbumViewModel through mfavAlbumList: page 1
 * replaces the rows and later pages are appended. An unfav request is answered through
 * action_unfav, which removes the row by id, and loadState drives the loading indicator.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.AlbumInfoActivity
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.MyAlbumFavListAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentMyfavalbumBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.album.album_detailData
import com.e5837972.kgt.util.XLinearLayoutManager

//我收藏的歌单
class MyFavAlbumFragment : BaseVmFragment<FragmentMyfavalbumBinding, AlbumViewModel>() {

    companion object {
        fun newInstance(): MyFavAlbumFragment = MyFavAlbumFragment()
    }

    private lateinit var albumAdapter: MyAlbumFavListAdapter
    /**
     * The page last requested; the observer compares it with maxpage to set haveMore and to choose
     * between replacing and appending.
     */
    private var currentPage = 1
    private var haveMore = false

    override fun bindView(): FragmentMyfavalbumBinding = FragmentMyfavalbumBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        val layoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.pagelistRecycler.layoutManager = layoutManager
        albumAdapter = MyAlbumFavListAdapter(mContext)
        mBinding.pagelistRecycler.adapter = albumAdapter
        albumAdapter.setOnKotlinItemClickListener(object : MyAlbumFavListAdapter.IKotlinItemClickListener {
            override fun ItemClick(data: album_detailData, position: Int) {
                startActivity(Intent(mContext, AlbumInfoActivity::class.java).putExtra("id", data.id))
            }

            override fun cancelFav(data: album_detailData, position: Int) {
                viewModel.unfav(data.id)
            }
        })
        mBinding.refreshView.setOnRefreshListener {
            mBinding.refreshView.isRefreshing = false
            loadData()
        }
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // haveMore is cleared before the request, so the many scroll events that follow do
                // not ask for the same page again; the observer sets it anew.
                if (dy > 0 && haveMore && layoutManager.findLastVisibleItemPosition() >= albumAdapter.itemCount - 1) {
                    haveMore = false
                    viewModel.loadMyFavAlbumList(++currentPage, "id", "desc")
                }
            }
        })
    }

    override fun initEvent() {
        viewModel.mfavAlbumList.observe(this) {
            if (it.code == 1) {
                // For example, maxpage 2 after page 2 gives false and stops paging.
                haveMore = it.data.maxpage > currentPage
                if (currentPage == 1) albumAdapter.saveDefaultData(it.data.result.toMutableList())
                else albumAdapter.saveData((albumAdapter.getdate() + it.data.result).toMutableList())
                mBinding.loadpanel.visibility = if (albumAdapter.itemCount == 0) View.VISIBLE else View.GONE
                mBinding.loadingtext.text = "暂无收藏的歌单"
            } else {
                toast(it.msg)
            }
        }
        viewModel.action_unfav.observe(this) {
            if (it == null) return@observe
            toast(it.msg)
            // The row is found by the id the server echoes back in dataid.
            if (it.code == 1) albumAdapter.delData(it.dataid.toString())
        }
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> toast(it.msg)
                is LoadState.Finish -> if (viewModel.isStopped) showLoading(false)
                else -> {}
            }
        }
    }

    override fun loadData() {
        currentPage = 1
        viewModel.loadMyFavAlbumList(currentPage, "id", "desc")
    }
}
