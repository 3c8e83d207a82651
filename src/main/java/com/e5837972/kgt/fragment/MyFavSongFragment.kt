/*
 * Shows the member's favourite songs in pages and lets the member play one or all of them, or
 * remove one from favourites. The fragment owns favList: it hands the list to the adapter once,
 * then changes it in place and calls notifyDataSetChanged. Page answers on mMyFavSongList append
 * rows, or replace them on page 1, and removal answers on mCancelFavSong drop the matching rows.
 * While started, it listens on EventBus for track changes to mark the playing song.
 */
package com.e5837972.kgt.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.adapter.Fav_SongListAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentUserfavBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.GlobalUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The member's favourite songs (home tab, MyAttion): play one or all, remove one, paged. */
class MyFavSongFragment : BaseVmFragment<FragmentUserfavBinding, DjInFoViewModel>() {
    private val favList = ArrayList<Songinfo>()
    private lateinit var songAdapter: Fav_SongListAdapter
    private var currentPage = 1
    /**
     * The last page that loaded. A failed answer puts currentPage back to it, so the next scroll
     * asks for the same page again.
     */
    private var loadedPage = 1
    private var haveMore = false
    /**
     * Set by loadData and cleared by the observer, so scrolling sends only one request at a time.
     */
    private var isLoading = false

    companion object {
        fun newInstance(): MyFavSongFragment {
            val fragment = MyFavSongFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun bindView() = FragmentUserfavBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        songAdapter = Fav_SongListAdapter(mContext)
        songAdapter.saveData(favList)
        mBinding.songlistRecycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.songlistRecycler.adapter = songAdapter
        songAdapter.setOnKotlinItemClickListener(object : Fav_SongListAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {
                // The position is used directly as an index into favList.
                GlobalUtil.playsinglesong(favList[position], false)
            }

            override fun favdel(position: Int) {
                viewModel.cancelFavSong(favList[position].songid)
            }
        })
        // playmutisong reports whether the songs were queued, and the toast shows only when they
        // were.
        val playAll = View.OnClickListener { if (GlobalUtil.playmutisong(favList)) toast("已加入播放队列") }
        mBinding.playallImg.setOnClickListener(playAll)
        mBinding.playallTxt.setOnClickListener(playAll)
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            loadData()
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (dy > 0 && !isLoading && haveMore && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
                    currentPage++
                    loadData()
                }
            }
        })
    }

    override fun loadData() {
        isLoading = true
        viewModel.loadMyFavSongList(currentPage, GlobalUtil.config_pagenum)
    }

    override fun initEvent() {
        viewModel.mMyFavSongList.observe(this) { result ->
            isLoading = false
            // Page 1 clears the list before the answer is checked, so a failed refresh leaves it
            // empty.
            if (currentPage == 1) favList.clear()
            result?.data?.let {
                favList.addAll(it.result)
                // For example, currentpage 2 of maxpage 3 keeps paging, while 3 of 3 stops.
                haveMore = it.currentpage < it.maxpage
                loadedPage = currentPage
            } ?: run { currentPage = loadedPage }
            songAdapter.notifyDataSetChanged()
            mBinding.loadingtext.text = "暂无收藏"
            mBinding.loadpanel.visibility = if (favList.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.mCancelFavSong.observe(this) { result ->
            if (result == null) return@observe
            toast(result.msg)
            if (result.code == 1) {
                // Rows are matched by comparing songid, as text, with the dataid the server
                // returns.
                favList.removeAll { it.songid.toString() == result.dataid }
                songAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so track changes made while stopped are not
        // shown.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        event.track?.let { songAdapter.reset_cursong(it.songid) }
    }
}
