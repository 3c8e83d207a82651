/*
 * Shows a paged list of records in a RecyclerView, fetching each page of `limit` rows through
 * `LogViewModel.loadCoinList` and rendering results from `mCoinList`. Page 1 is requested through
 * `loadData` and again on pull-to-refresh, while scrolling down to the end increments
 * `currentPage` and requests the next page. The result observer replaces the adapter data on page
 * 1 and adds rows on later pages, then recomputes `haveMore` and shows either the list or the
 * empty panel. `currentPage`, `haveMore` and `isLoading` are shared between the scroll listener
 * and the observers.
 */
package com.e5837972.kgt.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.LogViewModel
import com.e5837972.kgt.adapter.MyjinbilistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentPaylogBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager
import com.e5837972.kgt.util.XimalayaKotlin

class PayLoglistFragment : BaseVmFragment<FragmentPaylogBinding, LogViewModel>() {

    private var currentPage = 1
    private var limit = 30
    private lateinit var pageAdapter: MyjinbilistAdapter
    private var haveMore = true
    /**
     * Only the scroll listener sets this; a result or a `LoadState.Error` clears it, so at most
     * one scroll-triggered request is pending at a time.
     */
    private var isLoading = false

    override fun initView(view: View) {
        initRecyclerView()
    }

    override fun bindView(): FragmentPaylogBinding {
        return FragmentPaylogBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        viewModel.mCoinList.observe(this) {
            // Cleared before the code check so that a failed result also allows the next scroll to
            // request again.
            isLoading = false
            if (it != null && it.code == 1) {
                if (currentPage == 1) {
                    pageAdapter.setDefaultData(it.data.result)
                } else {
                    pageAdapter.setData(it.data.result)
                }
                // Another page is assumed while the pages loaded so far hold fewer rows than the
                // overall total.
                haveMore = currentPage * limit < it.data.total

            } else {
                // A non-1 code shows the message and returns, leaving `haveMore` and the panel
                // visibility as they were.
                toast(it!!.msg)
                return@observe
            }
            // For example, a total of 0 hides the list and shows the empty text in the panel
            // instead.
            if (it.data.total <= 0) {
                mBinding.loadingtext.text = "暂无数据"
                mBinding.loadpanel.visibility = View.VISIBLE
                mBinding.pagelistRecycler.visibility = View.GONE
            } else {
                mBinding.loadpanel.visibility = View.GONE
                mBinding.pagelistRecycler.visibility = View.VISIBLE
            }
        }
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Error -> {
                    isLoading = false
                    toast(it.msg)
                }

                is LoadState.Finish -> {
                    // The loading indicator is hidden only when the view model reports it is
                    // stopped; otherwise it stays visible after `Finish`.
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }

                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
            }
        }

    }

    override fun loadData() {
        viewModel.loadCoinList(currentPage, limit)
    }

    companion object {
        fun newInstance() = PayLoglistFragment().apply {
            arguments = Bundle()
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.pagelistRecycler.layoutManager = linearLayoutManager
        mBinding.pagelistRecycler.isNestedScrollingEnabled = false
        pageAdapter = MyjinbilistAdapter(XimalayaKotlin.context)
        mBinding.pagelistRecycler.adapter = pageAdapter
        mBinding.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, including the first, gets a 16dp gap above it.
                outRect.top = UIUtils.dip2px(mContext, 16f)
            }
        })
        mBinding.pagelistRecycler.setItemViewCacheSize(20)
        mBinding.refreshView.setOnRefreshListener {
            // Page 1 makes the result observer call `setDefaultData`, replacing the rows instead
            // of adding to them.
            currentPage = 1
            loadData()
            // The refresh spinner is cleared right away, without waiting for the response.
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                val topOfFirstItem = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                // Refresh is enabled only when the first child's top is at or below the list's top
                // edge, so a downward swipe in mid-list scrolls instead of refreshing.
                mBinding.refreshView.isEnabled = topOfFirstItem >= 0
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.apply {
                        val visibleItemCount = childCount//当前屏幕显示的数目
                        val totalItemCount = itemCount//总的数目
                        val firstVisibleItem = findFirstVisibleItemPosition()//当前显示的第一个Item的position
                        // For example, with 5 children visible from position 25 and 30 items in
                        // total, 5 + 25 >= 30 triggers a load. With a total of 75, page 2 gives 60
                        // < 75 so `haveMore` stays true, and page 3 gives 90 < 75, which is false.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount && !isLoading) {
                            if (haveMore) {
                                isLoading = true
                                mBinding.loadingtext.text = "加载中..."
                                mBinding.loadpanel.visibility = View.VISIBLE
                                currentPage++
                                LogUtil.e("加载第${currentPage} 页")
                                loadData()
                            } else {
                                LogUtil.e("没有更多啦!")
                                mBinding.loadingtext.text = "没有更多啦!"
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // Any upward scroll, or a zero dy, hides the loading or end panel.
                    mBinding.loadpanel.visibility = View.GONE
                }
            }
        })
    }

}
