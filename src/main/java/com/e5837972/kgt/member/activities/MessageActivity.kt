/*
 * Shows a paged list of notices: page 1 is requested at start, and the view model's notice
 * LiveData feeds each page into MessageListAdapter. currentPage, haveMore and isLoading are shared
 * by the response observer, the pull-to-refresh listener and the scroll listener. Scrolling down
 * to the end of the loaded items requests the next page, and the load-state observer clears
 * isLoading on Finish. Pull-to-refresh resets paging to page 1.
 */
package com.e5837972.kgt.member.activities

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.MessageViewModel
import com.e5837972.kgt.adapter.MessageListAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityMessageBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.notice.NoticeList
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager

class MessageActivity : BaseVmActivity<ActivityMessageBinding, MessageViewModel>() {
    private lateinit var pageAdapter: MessageListAdapter
    /**
     * 1-based number of the most recently requested page; incremented before each next-page
     * request and reset to 1 by refresh.
     */
    var currentPage: Int = 1
    /**
     * True while the server reports pages after currentPage; e.g. last_page 3 with currentPage 3
     * gives false, which stops further page requests.
     */
    var haveMore: Boolean = true
    /**
     * Blocks repeat next-page requests: set when one is issued from onScrolled and cleared only by
     * LoadState.Finish.
     */
    var isLoading: Boolean = false

    companion object {
        private const val TAG = "MessageActivity"
    }

    override fun initData() {
        viewModel.loadNoticeList(currentPage)
    }

    override fun initEvent() {
        viewModel.mNoticeList.observe(this) { it ->
            if (null == it) {
                return@observe
            } else if (it.code == 1) {
                haveMore = it.data.last_page > currentPage
                // Page 1 (initial or refreshed) goes through savedefaultData and decides between
                // the list and the empty panel; later pages go through saveData.
                if (currentPage == 1) {
                    pageAdapter.savedefaultData(it.data.data.toMutableList())
                    // An empty first page hides the list and reuses the load panel as an
                    // empty-state message, without the loading image.
                    if (it.data.data.isEmpty()) {
                        mBinding!!.pagelistRecycler.visibility = View.GONE
                        mBinding!!.loadingtext.text = "暂无消息"
                        mBinding!!.loadpanel.visibility = View.VISIBLE
                        mBinding!!.loadingimage.visibility = View.INVISIBLE
                    } else {
                        mBinding!!.pagelistRecycler.visibility = View.VISIBLE
                        mBinding!!.loadpanel.visibility = View.GONE
                    }
                } else {
                    pageAdapter.saveData(it.data.data.toMutableList())
                }
            } else {
                // Any code other than 1 counts as a failure and only shows the server message.
                showToast(it.msg)
            }
        }
        viewModel.loadState.observe(this, { loadState ->
            when (loadState) {
                is LoadState.Start -> {
                    showLoading(true, loadState.tip)
                }
                is LoadState.Error -> {
                    toast(this, loadState.msg)
                }
                is LoadState.Finish -> {
                    // Finish re-enables scroll-triggered paging; the loading indicator is hidden
                    // only when the view model reports itself stopped.
                    isLoading = false
                    if (viewModel.isStopped()) showLoading(false)
                }
            }
        })
    }

    override fun initView() {
        setTitle("通知消息")
        setContentView(mBinding!!.root)
        initRecyclerView()
    }

    override fun bindView(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        val layoutManager = XLinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        mBinding!!.pagelistRecycler.layoutManager = layoutManager
        mBinding!!.pagelistRecycler.setNestedScrollingEnabled(false)
        pageAdapter = MessageListAdapter(this)
        mBinding!!.pagelistRecycler.adapter = pageAdapter
        //增加列表间隔
        mBinding!!.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, including the first, gets a 16dp top gap converted to pixels.
                outRect.top = UIUtils.dip2px(this@MessageActivity, 16f)
            }
        })
        mBinding!!.pagelistRecycler.setItemViewCacheSize(20)

        mBinding!!.refreshView.setOnRefreshListener {
            currentPage = 1
            viewModel.loadNoticeList(currentPage)
            // The refresh spinner is cleared as soon as the request is issued, not when its data
            // arrives.
            mBinding!!.refreshView.isRefreshing = false
        }

        mBinding!!.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // A first fully visible position above 0 means the list has moved away from
                    // the top, so pull-to-refresh is turned off; 0, or -1 when no item is fully
                    // visible, turns it back on.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        //当RecyclerView显示内容向下滑动了，就禁用SwipeRefreshLayout的下拉刷新
                        mBinding!!.refreshView.isEnabled = false
                    } else {
                        //而当RecyclerView已经回到了最顶端的时候，就启用SwipeRefreshLayout的下拉功能。
                        mBinding!!.refreshView.isEnabled = true
                        //刷新的时候禁止列表滑动
                        if (mBinding!!.pagelistRecycler.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            if (mBinding!!.refreshView.isRefreshing) {
                                mBinding!!.pagelistRecycler.stopScroll()
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Errors from these checks are logged and swallowed so scrolling carries on.
                    LogUtil.e("songlistRecycler Scroll Error : " + e.localizedMessage)
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                // Only downward scrolls (positive dy) can trigger paging; any other scroll hides
                // the load panel.
                if (dy > 0) {
                    //向上滑动
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (!isLoading && layoutManager != null) {
                        //判断当前Layout最后一个位置 + 可见的个数是否大于整个列表的长度
                        val childCount = layoutManager.childCount
                        val itemCount = layoutManager.itemCount
                        val lastItemPosition = childCount + layoutManager.findFirstVisibleItemPosition()
                        // Example: with 10 items, first visible position 4 and 6 attached
                        // children, 4 + 6 = 10 >= 10, so the end of the list has been reached.
                        if (lastItemPosition >= itemCount) {
                            if (haveMore) {
                                mBinding!!.loadingtext.text = "加载中..."
                                mBinding!!.loadpanel.visibility = View.VISIBLE
                                isLoading = true
                                // The page number advances before the request, so the response
                                // observer appends the result through saveData because currentPage
                                // is no longer 1.
                                currentPage++
                                LogUtil.e("加载第" + currentPage + " 页")
                                viewModel.loadNoticeList(currentPage)
                            } else {
                                LogUtil.e("没有更多啦!")
                                // With no pages left, the end message is shown again each time the
                                // end is reached while scrolling down.
                                mBinding!!.loadingtext.text = "没有更多啦!"
                                mBinding!!.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    mBinding!!.loadpanel.visibility = View.GONE
                }
            }

        })

        pageAdapter.setOnKotlinItemClickListener(object : MessageListAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: NoticeList, position: Int) {
            }
        })
    }

    override fun prepareData(intent: Intent?) {}
}
