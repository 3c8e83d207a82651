/*
 * Shows a paged vertical list of DJ entries and opens DjInfoActivity with the entry's user id when
 * one is tapped. Pages come from the view model, by default sorted by "songnum" descending with 20
 * per page. Loads start from loadData, from pull-to-refresh (back to page 1) and from scrolling to
 * the end (next page). Results arrive through the observed djList(), which replaces the adapter
 * contents on page 1 and appends on later pages. The scroll listener and the observer share
 * currentPage, isLoading and haveMore: scrolling sets isLoading and advances the page, and the
 * observer or an error clears isLoading again.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.adapter.DjlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentDjListBinding
import com.e5837972.kgt.fragment.vm.UserListViewModel
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.ycdj.DjResultInfo
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager

/**
 * Open so that subclasses can swap the data source by overriding load and djList while keeping
 * this paging and display logic.
 */
open class ShareDjlist_frag : BaseVmFragment<FragmentDjListBinding, UserListViewModel>() {

    companion object {

        /**
         * Creates the fragment with an empty argument bundle; nothing in this class reads the
         * arguments.
         */
        fun newInstance(): ShareDjlist_frag {
            val args = Bundle()
            val fragment = ShareDjlist_frag()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Set when the scroll listener sends a next-page request and cleared when a non-null result or
     * an error arrives; while it is true, further scroll-triggered loads are skipped.
     */
    private var isLoading = false
    private lateinit var pageAdapter: DjlistAdapter
    /**
     * A 1-based page index; page 1 means the result replaces the list instead of being appended to
     * it.
     */
    private var currentPage = 1
    private var limit = 20
    /**
     * Recomputed from each successful result as maxpage > currentPage, so maxpage 3 on page 3
     * gives false, and reaching the end then only shows the no-more text.
     */
    private var haveMore = true

    override fun initView(view: View) {

        initRecyclerView()
    }

    override fun loadData() {
        load(currentPage, limit)
    }

    /**
     * The default request asks for shared entries ordered by "songnum" descending, limit per page.
     */
    protected open fun load(page: Int, limit: Int) = viewModel.loadSharedJ(page, "songnum", "desc", limit)

    protected open fun djList() = viewModel.mShareDjList

    override fun bindView(): FragmentDjListBinding {
        return FragmentDjListBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

        // A code of 1 means success, and any other code shows msg as a toast; null results are
        // ignored.
        djList().observe(this) {
            if (it != null) {
                isLoading = false
                if (it.code == 1) {
                    // Page 1 (the first load or a refresh) resets the adapter data, and later
                    // pages are appended.
                    if (currentPage == 1) {
                        it.data?.let { it1 -> pageAdapter.savedefaultData(it1.result.toMutableList()) }
                    } else {
                        it.data?.let { it1 -> pageAdapter.saveData(it1.result.toMutableList()) }
                    }
                    haveMore = it.data!!.maxpage > currentPage
                    // A total of zero or less shows the empty-state panel with the loading image
                    // hidden, and hides the list.
                    if (it.data!!.total <= 0) {
                        mBinding.loadingtext.text = "暂无数据"
                        mBinding.loadingimage.visibility = View.INVISIBLE
                        mBinding.loadpanel.visibility = View.VISIBLE
                        mBinding.songlistRecycler.visibility = View.GONE
                    } else {
                        mBinding.loadpanel.visibility = View.GONE
                        mBinding.songlistRecycler.visibility = View.VISIBLE
                    }
                } else {
                    toast(it.msg)
                }
            }
        }
        // The loading overlay is shown on Start and hidden on Finish only while
        // viewModel.isStopped is true; Error clears isLoading so that scrolling can trigger a load
        // again.
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Error -> {
                    isLoading = false
                    toast(it.msg)
                }
                is LoadState.Finish -> {
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager: LinearLayoutManager =
            XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.songlistRecycler.layoutManager = linearLayoutManager
        mBinding.songlistRecycler.isNestedScrollingEnabled = false
        pageAdapter = DjlistAdapter(mContext)
        mBinding.songlistRecycler.adapter = pageAdapter
        mBinding.songlistRecycler.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 16dp top gap above every item, including the first.
                outRect.top = UIUtils.dip2px(
                    mContext,
                    16f
                )
            }
        })
        mBinding.songlistRecycler.setItemViewCacheSize(20)
        // Resetting to page 1 makes the observer replace the list rather than append to it.
        mBinding.refreshView.setOnRefreshListener {
            //下拉刷新逻辑
            currentPage = 1
            load(currentPage, limit)
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.songlistRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                // The top of the first laid-out child, or 0 when the list is empty; refresh is
                // enabled only while this is not above the top edge, so the swipe gesture does not
                // act while the list is scrolled down.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0
                if (dy > 0) {
                    //向下滚动
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (isLoading) return
                    if (layoutManager == null) return
                    val childCount: Int = layoutManager.getChildCount()
                    val itemCount = layoutManager.itemCount
                    val firstVisibleItem =
                        layoutManager.findFirstVisibleItemPosition()
                    // The end is reached when the visible child count plus the first visible
                    // position covers all items, e.g. 5 children from position 15 with 20 items
                    // gives 20 >= 20.
                    if (childCount + firstVisibleItem >= itemCount) {
                        //滚动加载
                        if (haveMore) {
                            mBinding.loadingtext.setText("加载中...")
                            mBinding.loadpanel.setVisibility(View.VISIBLE)
                            // The page advances before the request, so the observer treats the
                            // result as an append.
                            currentPage += 1
                            LogUtil.e("加载第$currentPage 页")
                            isLoading = true
                            load(currentPage, limit)
                        } else {
                            LogUtil.e("没有更多啦!")
                            mBinding.loadingtext.setText("没有更多啦!")
                            mBinding.loadpanel.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    // Any scroll that is not downward, including dy of 0, hides the loading or
                    // no-more panel.
                    mBinding.loadpanel.setVisibility(View.GONE)
                }
            }

        })
        // A tap passes the entry's userid to DjInfoActivity under the key "djuserid".
        pageAdapter.setOnKotlinItemClickListener(object : DjlistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(djdata: DjResultInfo, position: Int) {
                val intent =
                    Intent(mContext, DjInfoActivity::class.java)
                intent.putExtra("djuserid", djdata.userid)
                startActivity(intent)
            }
        })
    }
}
