/*
 * Shows a paged list of entries fetched through LogViewModel in a RecyclerView, with
 * pull-to-refresh and load-more on scroll. initRecyclerView wires the list, the refresh gesture
 * and a scroll listener; loadData requests page currentPage of size limit; initEvent observes
 * mJifenList and loadState to fill the adapter and update the loading panel. currentPage, haveMore
 * and isLoading are shared state. The scroll listener sets isLoading and advances currentPage
 * before requesting, and the observer clears isLoading and recomputes haveMore from the reported
 * total.
 */
package com.e5837972.kgt.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.adapter.MyjifenlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentJifenlogBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.jifenloglist.JifenResult
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager
import com.e5837972.kgt.util.XimalayaKotlin
import com.e5837972.kgt.activities.vm.LogViewModel

class JiFenLoglistFragment : BaseVmFragment<FragmentJifenlogBinding, LogViewModel>() {

    companion object {
        fun newInstance(): JiFenLoglistFragment {
            val args = Bundle()
            val fragment = JiFenLoglistFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var pageAdapter: MyjifenlistAdapter

    /**
     * One-based page index; a refresh resets it to 1, which makes the observer replace the data
     * instead of calling setData.
     */
    private var currentPage: Int = 1
    private var limit: Int = 30

    /**
     * haveMore decides whether reaching the bottom requests another page; isLoading blocks
     * overlapping requests.
     */
    private var haveMore = true
    private var isLoading = false

    override fun initView(view: View) {
        initRecyclerView()
    }

    override fun bindView(): FragmentJifenlogBinding {
        return FragmentJifenlogBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        viewModel.mJifenList.observe(this) {
            // Cleared before the code is checked, so a rejected response still allows the next
            // scroll to request again.
            isLoading = false
            it?.let {
                when (it.code) {
                    1 -> {
                        if (currentPage == 1) {
                            pageAdapter.setDefaultData(it.data.result)
                        } else {
                            pageAdapter.setData(it.data.result)
                        }
                        // 已加载数量达到总数时没有更多
                        haveMore = currentPage * limit < it.data.total

                        // With limit 30, page 2 and total 45, 60 < 45 is false, so haveMore was
                        // set false just above. A total of zero or less hides the list and shows
                        // the panel with the empty message.
                        if (it.data.total <= 0) {
                            mBinding.loadingtext.setText("暂无数据")
                            mBinding.loadpanel.visibility = View.VISIBLE
                            mBinding.pagelistRecycler.visibility = View.GONE
                        } else {
                            mBinding.loadpanel.visibility = View.GONE
                            mBinding.pagelistRecycler.visibility = View.VISIBLE
                        }
                        // Only code 1 returns here; any other code falls through to a toast of the
                        // server message.
                        return@observe
                    }

                }
            }
            toast(it!!.msg)
        }
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Finish -> {
                    // 隐藏loading
                    if (viewModel.isStopped) {
                        // The loading indicator is hidden only once the view model reports that it
                        // has stopped.
                        showLoading(false)
                    }
                }
                is LoadState.Error -> {
                    // Clearing the flag lets a later scroll try again after a failed request.
                    isLoading = false
                    toast(it.msg)
                }
            }
        }
    }


    override fun loadData() {
        viewModel.loadJifenList(currentPage, limit)
    }


    private fun initRecyclerView() {
        mBinding.pagelistRecycler.layoutManager = XLinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
        )
        mBinding.pagelistRecycler.setNestedScrollingEnabled(false)
        pageAdapter = MyjifenlistAdapter(XimalayaKotlin.context)
        mBinding.pagelistRecycler.adapter = pageAdapter
        mBinding.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each item gets a 16dp top gap, converted to pixels for the current screen.
                outRect.top = UIUtils.dip2px(mContext, 16f)
            }
        })
        mBinding.pagelistRecycler.setItemViewCacheSize(20)// 缓存复用

        mBinding.refreshView.setOnRefreshListener {
            // Page 1 is requested again, and the spinner is stopped at once rather than when the
            // response arrives.
            currentPage = 1
            loadData()
            mBinding.refreshView.setRefreshing(false)
        }

        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")

                val topRowVerticalPosition: Int = if (recyclerView.getChildCount() ==
                        0) 0 else recyclerView.getChildAt(0).getTop()
                // Refresh is allowed only while the first child's top is at or below the list's
                // top edge, so pulling mid-list scrolls instead. An empty list counts as 0 and
                // keeps refresh enabled.
                mBinding.refreshView.setEnabled(topRowVerticalPosition >= 0)


                //是否需要触底 分页加载
                if (dy > 0) {
                    //判断是否需要加载更多
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let {
                        val visibleItemCount: Int = it.childCount//可见条目个数
                        val totalItemCount: Int = it.itemCount//内容总条目个数
                        val pastVisibleItems = it.findFirstVisibleItemPosition() //第一个可见的item

                        // For example, with the first visible item at 25, 6 visible items and 30
                        // in total, 31 >= 30 means the last item is on screen.
                        val currentCount = visibleItemCount + pastVisibleItems
                        if (currentCount >= totalItemCount && !isLoading) {
                            if(haveMore) {
                                isLoading = true
                                mBinding.loadingtext.setText("加载中...")
                                mBinding.loadpanel.visibility = View.VISIBLE
                                // The page is advanced before loadData, which reads currentPage.
                                currentPage += 1
                                LogUtil.e("加载第$currentPage 页")
                                loadData()
                            }else{
                                LogUtil.e("没有更多啦!")
                                mBinding.loadingtext.setText("没有更多啦!")
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // Any scroll with dy of zero or less hides the panel, including the "no more"
                    // message.
                    mBinding.loadpanel.visibility = View.GONE
                }
            }
        })
    }


}
