/*
 * Shows this device's feedback entries as a paged list. loadData and pull-to-refresh request page
 * 1, and the scroll listener requests the next page when the list nears its end. The mSuggestList
 * observer replaces the adapter data on page 1 and appends it on later pages. currentPage,
 * haveMore and isLoading are shared by the scroll listener and the observers. Together they keep
 * one scroll-triggered request pending at a time and stop requests after the last page.
 */
package com.e5837972.kgt.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.SuggestViewModel
import com.e5837972.kgt.adapter.suggestlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentSuggestListBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.util.DeviceUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager

class suggestlist_frag : BaseVmFragment<FragmentSuggestListBinding, SuggestViewModel>() {

    override fun initView(view: View) {
        initRecyclerView()
    }

    override fun bindView(): FragmentSuggestListBinding {
        var recyclerBinding = com.e5837972.kgt.databinding.FragmentSuggestListBinding.inflate(layoutInflater)
        return recyclerBinding
    }

    override fun initEvent() {
        viewModel.mSuggestList.observe(this) {
            // isLoading is cleared on every response, failed ones included, so the next scroll can
            // request again.
            isLoading = false
            it?.apply {
                if (it.code == 1) {
                    // maxpage is compared with the page just loaded. For example, maxpage 3 after
                    // page 3 gives false, and later scrolls show the end message instead of
                    // requesting.
                    haveMore = it.data.maxpage > currentPage

                    // Page 1 replaces the adapter contents; any later page is appended to them.
                    if (currentPage == 1) {
                        songAdapter.savedefaultData(it.data.result.toMutableList())
                    } else {
                        songAdapter.saveData(it.data.result.toMutableList())
                    }

                } else {
                    toast(it.msg)
                }
            }
        }
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> {
                    // An error also clears isLoading, so scrolling can trigger another request.
                    isLoading = false
                    toast(it.msg)
                }
                is LoadState.Finish -> if (viewModel.isStopped) showLoading(false)
            }
        }
    }

    override fun loadData() {
        // The device id is created lazily and shared through GlobalUtil, the same id the add
        // fragment sends.
        if (GlobalUtil.app_deviceid.isNullOrEmpty()) {
            GlobalUtil.app_deviceid = DeviceUtil.getUniqueId(mContext).toString()
        }
        viewModel.loadSuggestList(currentPage, GlobalUtil.app_deviceid)
    }

    /**
     * This is the page number of the most recent request. It starts at 1, is reset by refresh and
     * is advanced only by the scroll listener.
     */
    private var currentPage = 1
    private var haveMore = true
    /**
     * This is true from a scroll-triggered request until its response or error arrives.
     */
    private var isLoading = false

    private fun initRecyclerView() {
        val linearLayoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.songlistRecycler.layoutManager = linearLayoutManager
        mBinding.songlistRecycler.setNestedScrollingEnabled(false);
        songAdapter = suggestlistAdapter(mContext)
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.songlistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, the first included, gets a 16dp gap above it.
                outRect.top = UIUtils.dip2px(mContext, 16f)
            }
        })
        mBinding.songlistRecycler.setItemViewCacheSize(20)

        // Refresh sets the page back to 1 so that the response replaces the list. The spinner is
        // dismissed right away rather than when the response arrives.
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            viewModel.loadSuggestList(currentPage, GlobalUtil.app_deviceid)
            mBinding.refreshView.setRefreshing(false)
        }

        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")

                // Refresh is allowed only while the first attached child's top is at or below the
                // list's top edge, meaning the list is scrolled to its start. An empty list counts
                // as being at the top.
                val topRowVerticalPosition: Int = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0
                // Only downward scrolls can load more. Any other scroll hides the loading panel
                // and the end panel.
                if (dy > 0) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (linearLayoutManager != null) {
                        val itemCount = linearLayoutManager.itemCount
                        val childCount = linearLayoutManager.childCount
                        val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        // The list is near its end when the visible children plus the first
                        // visible position reach the item count. For example, 5 children starting
                        // at position 15 of 20 items gives 20 >= 20.
                        if (childCount + firstPosition >= itemCount) {
                            if (isLoading) {
                                // A page request is still pending.
                            } else if (haveMore) {
                                mBinding.loadingtext.text = "加载中..."
                                mBinding.loadpanel.visibility = View.VISIBLE

                                // The page advances before the request, once per request; further
                                // scroll events wait until the pending response arrives.
                                isLoading = true
                                currentPage += 1
                                LogUtil.e("加载第$currentPage 页")
                                viewModel.loadSuggestList(currentPage, GlobalUtil.app_deviceid)
                            } else {
                                // Once haveMore is false, each further downward scroll at the end
                                // shows this end message again.
                                LogUtil.e("没有更多啦!")
                                mBinding.loadingtext.text = "没有更多啦!"
                                mBinding.loadpanel.visibility = View.VISIBLE

                            }
                        }
                    }
                } else {
                    // This hides whichever panel the branch above made visible.
                    mBinding.loadpanel.visibility = View.GONE
                }

            }
        })
        songAdapter.setOnKotlinItemClickListener(object : suggestlistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int) {

            }
        })

    }

    /**
     * This is assigned in initRecyclerView, and as a lateinit any use before that point throws.
     */
    private lateinit var songAdapter: suggestlistAdapter

    companion object {
        fun newInstance(): suggestlist_frag {
            return suggestlist_frag()
        }
    }

}
