/*
 * Shows the user's albums page by page in a RecyclerView, with options to open the add and edit
 * screens and to delete an album after confirmation. initData asks the view model for page 1. The
 * observers in initEvent then pass the results to the adapter, and they remove an item when a
 * delete result comes back. Scrolling down requests the next page while haveMore is true and no
 * load is pending, and pull-to-refresh goes back to page 1. The observers dereference pageAdapter
 * with !!, so initRecyclerView must create the adapter before the first list result arrives.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.MyAlbumListAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityMyalbumBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.album.album_detailData
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager

//歌单管理页面
class AlbumActivity : BaseVmActivity<ActivityMyalbumBinding, AlbumViewModel>() {
    /**
     * Derived from the latest list result: true while its maxpage is larger than currentPage. It
     * decides whether a downward scroll asks for another page.
     */
    var haveMore: Boolean = false
    private var pageAdapter: MyAlbumListAdapter? = null
    var currentPage: Int = 1                                               //页号
    /**
     * Set when a next-page request is sent and cleared on any list result or load error, so a
     * burst of scroll events sends only one request for each page.
     */
    private var isLoadingMore: Boolean = false


    override fun initData() {
        viewModel.loadMyAlbumList(this.currentPage)

    }

    override fun initView() {
        setTitle("歌单管理")
        setContentView(mBinding!!.root)
        initRecyclerView()
    }

    override fun prepareData(intent: Intent?) {

    }

    override fun bindView(): ActivityMyalbumBinding {
        return ActivityMyalbumBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        viewModel.loadState.observe(this) { loadState ->
            if (loadState is LoadState.Start) {
                showLoading(true, loadState.tip)
            } else if (loadState is LoadState.Error) {
                isLoadingMore = false
                toast(loadState.msg)
            } else if (loadState is LoadState.Finish) {
                // The loading indicator is hidden only when viewModel.isStopped() is true, so it
                // stays up while the view model reports work still in progress.
                if (viewModel.isStopped()) {
                    showLoading(false)
                }
            }
        }

        viewModel.mAlbumList.observe(this) { result ->
            isLoadingMore = false
            result?.let {
                if (it.code == 1) {
                    // Example: with maxpage 3, loading page 1 or 2 leaves this true. After page 3
                    // it is false, and scrolling down then only shows the no-more text.
                    haveMore = (it.data.maxpage > currentPage) //判断是否还有更多
                    if (currentPage == 1) {
                       // Page 1, from the first load or a refresh, goes to saveDefaultData. Later
                       // pages go to saveData.
                       pageAdapter!!.saveDefaultData(it.data.result.toMutableList()) //设置首页

                       mBinding?.pagelistRecycler!!.visibility = View.VISIBLE
                       // An empty first page hides the list and turns the loading text into a
                       // create prompt that opens AlbumAddActivity when tapped.
                       if (it.data.result.isEmpty()) {
                           mBinding?.pagelistRecycler!!.visibility = View.GONE
                           mBinding?.loadingtext!!.text = "暂无歌单,创建?"
                           mBinding?.loadingimage!!.visibility = View.INVISIBLE
                           //绑定点击事件新建歌单
                           mBinding?.loadingtext!!.setOnClickListener {
                               val intent =
                                   Intent(this, AlbumAddActivity::class.java)
                               startActivity(intent)
                           }
                       }
                    } else
                       pageAdapter!!.saveData(it.data.result.toMutableList())   //添加其他页
                }
                else
                    showToast(result.msg)
            }
        }

        viewModel.mAlbumListDelStatus.observe(this) { result ->
            result?.let {
                if (it.code == 1) {
                    // On success, the adapter is given the returned dataid as a string to remove
                    // the matching item.
                    pageAdapter!!.delData(it.dataid.toString())
                    showToast("删除成功")
                } else {
                    showToast(result.msg)
                }
            }
        }
    }


    //替换menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_album, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the add screen. The list is not reloaded here when the user comes back.
            R.id.add_album-> {
                val intent = Intent(this, AlbumAddActivity::class.java)
                startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initRecyclerView() {
        val layoutManager =
            XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding?.pagelistRecycler!!.layoutManager = layoutManager
        mBinding?.pagelistRecycler!!.isNestedScrollingEnabled = false    //顺滑
        pageAdapter = MyAlbumListAdapter(this)
        mBinding?.pagelistRecycler!!.adapter = pageAdapter
        mBinding?.pagelistRecycler!!.addItemDecoration(object :            //设置垂直间距
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, including the first, gets the same top offset from UIUtils.dip2px
                // with 16.
                outRect.top = UIUtils.dip2px(
                    this@AlbumActivity,
                    16F
                )                             //设置间隔距离
            }
        })
        // Keeps up to 20 off-screen item views cached instead of rebinding them.
        mBinding?.pagelistRecycler!!.setItemViewCacheSize(20)                    //设置20个缓存
        mBinding?.refreshView!!.setOnRefreshListener {
            // Resetting currentPage to 1 makes the observer take the page-1 path when this result
            // arrives.
            currentPage = 1
            viewModel.loadMyAlbumList(currentPage)
            // The spinner is cleared as soon as the request is sent, not when the result comes
            // back.
            mBinding?.refreshView!!.isRefreshing = false
        }
        mBinding?.pagelistRecycler!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //RecyclerView滚动监听
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Refresh is disabled once the first completely visible position is past 0. It
                    // stays enabled at the top of the list, and also when the layout manager
                    // reports no such item (-1).
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        mBinding?.refreshView!!.isEnabled = false
                    } else {
                        mBinding?.refreshView!!.isEnabled = true
                        // State 1 means the user is dragging the list. Scrolling is stopped if a
                        // refresh is in progress at that moment.
                        if (mBinding?.pagelistRecycler!!.scrollState == 1) {           //RecyclerView正在被拖动的时候
                            if (mBinding?.refreshView!!.isRefreshing) {
                                mBinding?.pagelistRecycler!!.stopScroll()
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e("songlistRecycler Scroll Error : " + e.localizedMessage)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                // Only a downward scroll (dy > 0) can start paging. Any other scroll event hides
                // the footer panel.
                if (dy > 0) {                                                          //表示向下滑动 才加载下一页
                    if (recyclerView.layoutManager != null && !isLoadingMore) {
                        if (haveMore) {                                                //如果有更多
                            isLoadingMore = true
                            mBinding?.loadingtext!!.text = "加载中..."
                            mBinding?.loadpanel!!.visibility = View.VISIBLE
                            // currentPage is advanced before the request, so the list observer
                            // compares maxpage with the page that was just requested. Example: at
                            // page 2, the request is for page 3.
                            currentPage += 1
                            LogUtil.e("加载第$currentPage 页")
                            viewModel.loadMyAlbumList(currentPage)
                        } else {
                            LogUtil.e("没有更多啦!")
                            mBinding?.loadingtext!!.text = "没有更多啦!"
                            mBinding?.loadpanel!!.visibility = View.VISIBLE
                        }
                    }
                } else {
                    mBinding!!.loadpanel!!.visibility = View.GONE
                }
            }
        })

        pageAdapter!!.setOnKotlinItemClickListener(object :
            MyAlbumListAdapter.IKotlinItemClickListener {
            override fun edit(data: album_detailData, position: Int) {
                var intent = Intent(this@AlbumActivity, AlbumEditActivity::class.java)
                // The edit screen receives the album id under the "id" extra.
                intent.putExtra("id", data.id)
                startActivity(intent)
            }

            override fun del(data: album_detailData, position: Int) {
                val loginalert = Dialog_confirm(this@AlbumActivity)
                // The title is trimmed before it is placed in the confirmation text.
                loginalert.setTitle("提示：\n\n确认删除歌单<<${data.title.trim()}>>\n\n" +
                        "注：删除后不可恢复哦！\n\n ")
                loginalert.setRightbtntext("确认删除")
                loginalert.setHidden_centerbtn(true)
                loginalert.setTitle_align("left")
                loginalert.show()
                loginalert.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doCofirm() {
                        // Deletion is requested only after the user confirms. The list changes
                        // only when mAlbumListDelStatus reports code 1.
                        viewModel.delAlbumById(data.id)
                        loginalert.dismiss()
                    }

                    override fun doCancel() {
                        loginalert.dismiss()
                    }

                    override fun doCenter() {

                    }
                })
            }

        })
    }

}
