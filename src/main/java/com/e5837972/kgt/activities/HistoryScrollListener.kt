/*
 * Drives pull-to-refresh and paging for the history list in HistoryActivity. When the scroll state
 * changes, refresh stays enabled only while the first item is fully visible, and a drag during a
 * refresh is stopped. On a downward scroll that reaches the last item, haveMore decides the next
 * step: currentPage is raised and the view model loads the next page, or a no-more message is
 * shown. Any scroll with zero or upward vertical movement hides the loading panel.
 */
package com.e5837972.kgt.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.commonlib.utils.LogUtil

/**
 * 滚动加载的实现
 */
class HistoryScrollListener(private val manager: LinearLayoutManager, private val activity: HistoryActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        try {
            // Position 0, or -1 when no item is fully visible, keeps refresh enabled. Any later
            // position disables it, so pulling down mid-list scrolls instead of refreshing.
            if (manager.findFirstCompletelyVisibleItemPosition() > 0) {
                activity.mBinding!!.refreshView.isEnabled = false
            } else {
                activity.mBinding!!.refreshView.isEnabled = true
                val state = activity.mBinding!!.songlistRecycler.scrollState
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 如果正在刷新的时候手动滑动列表 ， 就停止滑动
                    if (activity.mBinding!!.refreshView.isRefreshing) {
                        activity.mBinding!!.songlistRecycler.stopScroll()
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e("songlistRecycler Scroll Error : ${e.localizedMessage}")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        LogUtil.i("onScrolled $dx , $dy")
        if (dy > 0) {
            // 获取LayoutManager并转换为LinearLayoutManager（假设使用的是LinearLayoutManager）
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (!activity.isLoading && layoutManager != null) {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // 检查是否滑动到底部
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    if(activity.haveMore){
                        // 滑动到底部时加载更多数据
                        activity.mBinding!!.loadingtext.text = "加载中..."
                        activity.mBinding!!.loadpanel.visibility = View.VISIBLE
                        // currentPage is raised before loadHistory is called with the activity.
                        activity.currentPage++
                        LogUtil.e("加载第${activity.currentPage} 页")
                        activity.viewModel.loadHistory(activity);
                    }else{
                        LogUtil.e("没有更多啦!")
                        activity.mBinding!!.loadingtext.text = "没有更多啦!"
                        activity.mBinding!!.loadpanel.visibility = View.VISIBLE
                    }
                }
            }
        }else{
            activity.mBinding!!.loadpanel.visibility = View.GONE
        }
    }
}
