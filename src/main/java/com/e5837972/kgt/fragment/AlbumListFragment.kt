/*
 * Shows a paged, pull-to-refresh list of albums backed by AlbumViewModel. loadData and the refresh
 * listener request page 1, and the scroll listener requests the next page once the last item comes
 * into view. Results arrive through the mAlbumList observer set up in initEvent. currentPage,
 * haveMore and isLoading are shared between the scroll listener and that observer: the listener
 * sets isLoading and advances the page, and the observer clears isLoading and recomputes haveMore.
 * initRecyclerView must run before any result is observed, because the observer writes into
 * songAdapter.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.AlbumInfoActivity
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.adapter.AlbumListAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentMyfavalbumBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.album.album_detailData
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager
import com.e5837972.kgt.activities.vm.AlbumViewModel
import org.greenrobot.eventbus.EventBus

class AlbumListFragment : BaseVmFragment<FragmentMyfavalbumBinding, AlbumViewModel>() {

    companion object {
        private const val TAG = "MyFavAlbumFragment"
        fun newInstance(): AlbumListFragment {
            return AlbumListFragment()
        }
    }

    /**
     * Page number of the most recent request, starting at 1; pull-to-refresh resets it to 1.
     */
    private var currentPage = 1
    private var limit = 30
    /**
     * Whether pages beyond currentPage exist, according to the last successful response.
     */
    private var haveMore = true
    /**
     * Blocks duplicate next-page requests while one is in flight; the scroll listener sets it, and
     * a result or an Error state clears it.
     */
    private var isLoading = false
    private var bus: EventBus? = null


    private lateinit var songAdapter: AlbumListAdapter

    override fun bindView(): FragmentMyfavalbumBinding {
        return FragmentMyfavalbumBinding.inflate(layoutInflater)
    }




    override fun initEvent() {
        viewModel.mAlbumList.observe(this){
            it?.let {
                isLoading = false
                if(it.code == 1){
                    // More pages remain only while maxpage is greater than the page just loaded:
                    // maxpage 3 with currentPage 3 gives false, so further scrolling shows the
                    // end-of-list text instead of loading.
                    haveMore = it.data!!.maxpage  > currentPage
                    // The first page goes to saveDefaultData and every later page goes to
                    // saveData.
                    if(currentPage == 1) {
                        songAdapter.saveDefaultData(it.data.result.toMutableList())
                    } else {
                        songAdapter.saveData(it.data.result.toMutableList())
                    }
                    mBinding.loadpanel.visibility = View.GONE
                    mBinding.pagelistRecycler.visibility = View.VISIBLE
                    // An empty first page hides the list and shows the load panel with the
                    // empty-state text and no image.
                    if (it.data.result.isEmpty() && currentPage == 1) {
                        mBinding.pagelistRecycler.visibility = View.GONE
                        mBinding.loadingtext.text = "暂无数据"
                        mBinding.loadingimage.visibility= View.INVISIBLE
                        mBinding.loadpanel.visibility = View.VISIBLE
                    }
                } else {
                    toast(it.msg)
                }
            }
        }


        viewModel.loadState.observe(this) {
            when(it){
                is LoadState.Start ->{
                    showLoading(true, it.tip)
                }
                is LoadState.Error ->{
                    isLoading = false
                    toast(it.msg)
                }
                is LoadState.Finish ->{
                    // The dialog opened on Start is dismissed on Finish only when
                    // viewModel.isStopped is set.
                    if( viewModel.isStopped){
                        showLoading(false)
                    }
                }

            }

        }

    }

    override fun loadData() {
        viewModel.loadAlbumList(currentPage)
    }

    override fun initView(view: View) {
        initRecyclerView()
    }


    private fun initRecyclerView() {
        val ll = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.pagelistRecycler.layoutManager = ll
        mBinding.pagelistRecycler.isNestedScrollingEnabled = false

        songAdapter = AlbumListAdapter( mContext)

        mBinding.pagelistRecycler.adapter = songAdapter
        mBinding.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            //设置item之间的间隔
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = UIUtils.dip2px(mContext, 16f)
            }
        })

        mBinding.pagelistRecycler.setItemViewCacheSize(20)
        mBinding.refreshView.setOnRefreshListener {
            // Refresh restarts at page 1 and clears the spinner at once rather than waiting for
            // the response.
            currentPage = 1
            viewModel.loadAlbumList(currentPage)
            mBinding.refreshView.isRefreshing = false
        }

        //滚动监听
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                // Pull-to-refresh stays enabled only while the first attached child's top is at or
                // below the list's top edge, so a downward drag in the middle of the list scrolls
                // it instead of refreshing.
                val recyclerViewTop =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                mBinding.refreshView.isEnabled = recyclerViewTop >= 0
                // Only downward scrolling can trigger paging; upward or zero movement hides the
                // load panel.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                        //下滑监听底部
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount && !isLoading) {
                            if (haveMore) {
                                mBinding.loadingtext.text = "加载中..."
                                mBinding.loadpanel.visibility = View.VISIBLE
                                // The page advances before the request, so the observer compares
                                // maxpage against the page being loaded.
                                currentPage++
                                LogUtil.e("加载第$currentPage 页")
                                isLoading = true
                                viewModel.loadAlbumList(currentPage)
                            } else {
                                LogUtil.e("没有更多啦!")
                                mBinding.loadingtext.text = "没有更多啦!"
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    mBinding.loadpanel.visibility = View.GONE
                }
            }
        })


        // The DJ link opens DjInfoActivity with the member's userid under "djuserid"; tapping the
        // item opens AlbumInfoActivity with the album id under "id".
        songAdapter.setOnKotlinItemClickListener(object : AlbumListAdapter.IKotlinItemClickListener {

            override fun todj(data: album_detailData, position: Int) {
                val intent =  Intent(mContext, DjInfoActivity::class.java)
                intent.putExtra("djuserid", data.member.userid)
                startActivity(intent)
            }

            override fun ItemClick(data: album_detailData, position: Int) {
                val intent =  Intent(mContext, AlbumInfoActivity::class.java)
                intent.putExtra("id", data.id)
                startActivity(intent)
            }
        })
    }
}
