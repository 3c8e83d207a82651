/*
 * Shows paged withdrawal history in a RecyclerView, loading page 1 first and more pages as the
 * user scrolls to the bottom. Paging state lives in currentPage, haveMore and isLoading. The
 * scroll listener raises currentPage and sets isLoading before calling loadData. The mWithdrawList
 * observer clears isLoading, replaces the adapter data on page 1 or appends it otherwise, and
 * recomputes haveMore from maxpage. Pull-to-refresh resets currentPage to 1 so the next result
 * replaces the list. loadState errors also clear isLoading, so a failed request does not block
 * later bottom-of-list triggers.
 */
package com.e5837972.kgt.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.WithdrawViewModel
import com.e5837972.kgt.adapter.WithdrawlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentWithdrawlistBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager
import com.e5837972.kgt.util.XimalayaKotlin

class WithdrawListFragment : BaseVmFragment<FragmentWithdrawlistBinding, WithdrawViewModel>() {

    companion object {
        fun newInstance(): WithdrawListFragment {
            val bundle = Bundle()

            val fragment = WithdrawListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initRecyclerView, called from initView, and used by the mWithdrawList observer.
     */
    private lateinit var pageAdapter: WithdrawlistAdapter

    /**
     * A 1-based page number sent to loadWithDrawList; the value 1 makes the observer replace
     * rather than append.
     */
    private var currentPage: Int = 1
    private var limit = 30 //一页30条
    /**
     * Stays true until a response reports a maxpage that is not above currentPage.
     */
    private var haveMore = true //用于分页显示
    /**
     * Set just before a scroll-triggered request and cleared by a list result or a load error.
     */
    private var isLoading = false //请求进行中

    override fun initView(view: View) {

        initRecyclerView()
    }

    override fun bindView(): FragmentWithdrawlistBinding {
        return FragmentWithdrawlistBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

        viewModel.mWithdrawList.observe(this) { result ->
            isLoading = false

            if (result != null && result.code == 1) {

                // An empty first page shows the empty-state text, hides the list and returns
                // before haveMore and the load panel are updated.
                if (currentPage == 1) {//如果首次获取数据
                    pageAdapter.setDefaultData(result.data.result)
                    mBinding.pagelistRecycler.visibility = View.VISIBLE
                    if (result.data.result.isEmpty()) {//没有获取到数据时显示"暂无数据"
                        mBinding.loadingtext.text = "暂无数据"
                        mBinding.pagelistRecycler.visibility = View.GONE
                        mBinding.loadingimage.visibility = View.INVISIBLE
                        return@observe
                    }
                } else {
                    // Pages after the first are handed to setData.
                    pageAdapter.setData(result.data.result)
                }

                //根据maxpage判断是否还有更多
                haveMore = result.data.maxpage > currentPage
                // Example: with maxpage 3, a result for page 2 leaves haveMore true, and a result
                // for page 3 sets it false, so the next bottom scroll shows the no-more text
                // instead of loading.
                mBinding.loadpanel.visibility = View.GONE

            } else {
                toast(result.msg)
            }
        }

        viewModel.loadState.observe(this) { state ->

            if (state is LoadState.Start) {
                showLoading(true, state.tip)
            } else if (state is LoadState.Error) {
                // Clearing the flag lets the next scroll to the bottom send another request.
                isLoading = false
                toast(state.msg)
            } else if (state is LoadState.Finish) {
                if (viewModel.isStopped) {
                    showLoading(false)
                }
            }
        }
    }

    override fun loadData() {
        // Requests whichever page currentPage holds at call time: 1 on first load and refresh, or
        // the incremented value from the scroll listener.
        viewModel.loadWithDrawList(currentPage)
    }

    private fun initRecyclerView() {
        val linearLayoutManager =
            XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.pagelistRecycler.layoutManager = linearLayoutManager

        // 禁止嵌套滑动
        mBinding.pagelistRecycler.isNestedScrollingEnabled = false


        pageAdapter = WithdrawlistAdapter(XimalayaKotlin.getContext())
        mBinding.pagelistRecycler.adapter = pageAdapter

        //Item顶部间距
        mBinding.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each item gets a 16dp top gap converted to pixels; mContext is asserted non-null
                // here.
                outRect.top =
                    UIUtils.dip2px(mContext!!, 16f)
            }
        })

        // Keeps up to 20 off-screen item views cached before they are recycled.
        mBinding.pagelistRecycler.setItemViewCacheSize(20)

        //刷新
        mBinding.refreshView.setOnRefreshListener {
            // The page goes back to 1 before loading, so the result replaces the list. The refresh
            // spinner is turned off at once rather than when data arrives, and progress is then
            // shown through loadState.
            currentPage = 1 //重置当前页
            loadData()
            mBinding.refreshView.isRefreshing = false
        }

        //recycler滚动监听
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The refresh gesture is enabled only when the first child's top is at or below
                // the list's top edge, or the list is empty. A top of -40 disables it until the
                // list is scrolled back up.
                LogUtil.i("onScrolled $dx , $dy")
                //获取第一条可见条目位置
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                //动态判断Refresh是否开启
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0

                //如果是向上滑动
                if (dy > 0) {
                    // This branch runs only for positive dy, meaning the content moved toward its
                    // end.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        //获取可见的条目数量
                        val visibleItemCount = layoutManager.childCount
                        //获取所有条目
                        val totalItemCount = layoutManager.itemCount
                        //获取第一条显示条目的索引
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                        //当第一条可见的条目索引 + 可见条目数 >= 所有的条目数
                        if (visibleItemCount + firstVisiblePosition >= totalItemCount && !isLoading) {
                            // Example: 10 visible items starting at position 20, with 30 total,
                            // gives 30 >= 30 and fires. isLoading keeps the many onScrolled calls
                            // from sending duplicate requests.
                            if (haveMore) {//有更多就显示加载中并请求更多数据
                                mBinding.loadingtext.text = "加载中..."
                                mBinding.loadpanel.visibility = View.VISIBLE
                                // The page number is raised before loadData so the request targets
                                // the next page and the observer appends it.
                                currentPage++
                                LogUtil.e("加载第$currentPage 页")
                                isLoading = true
                                loadData()
                            } else {//没有更多就显示"没有更多啦!"
                                LogUtil.e("没有更多啦!")
                                mBinding.loadingtext.text = "没有更多啦!"
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {//向下滑动时
                    // Any scroll with dy of zero or less hides the panel, including the no-more
                    // notice.
                    mBinding.loadpanel.visibility = View.GONE
                }


            }
        })

    }

}
