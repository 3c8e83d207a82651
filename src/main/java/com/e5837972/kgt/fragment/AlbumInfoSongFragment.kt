/*
 * Shows the songs of one album, chosen by an integer id from the fragment arguments, and lets the
 * user play, share, comment on, download and favourite each song. onCreate reads the id, loadData
 * asks AlbumViewModel for that album's songs, and the LiveData observer in initEvent passes the
 * result to DjsonglistAdapter. initView builds the list, wires pull-to-refresh and an end-of-list
 * panel, and registers on EventBus. A TrackChanged event then updates the adapter's current song.
 * That registration is paired with the unregister in onDestroy.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.SongBbsActivity
import com.e5837972.kgt.activities.vm.AlbumViewModel
import com.e5837972.kgt.adapter.DjsonglistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentAlbuminfosongBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager
import com.permissionx.guolindev.PermissionX

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlbumInfoSongFragment : BaseVmFragment<FragmentAlbuminfosongBinding, AlbumViewModel>() {

    /**
     * Stays 0 when no argument is supplied, and loadData then sends no request, so an instance not
     * built through newInstance shows an empty list.
     */
    private var id: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a bundle without "id" leaves the id at 0.
        if (arguments != null) id = requireArguments().getInt("id")
    }

    override fun bindView(): FragmentAlbuminfosongBinding = FragmentAlbuminfosongBinding.inflate(layoutInflater)

    override fun initEvent() {
        // A non-null list replaces the adapter data and hides the bottom panel. Setting haveMore
        // to false means any later scroll to the end shows the no-more text instead of asking for
        // another page.
        viewModel.mAlbumSongList.observe(this@AlbumInfoSongFragment) {
            if (it != null) {
                haveMore = false
                songAdapter.savedefaultData(it.toMutableList())
                mBinding.loadpanel.visibility = View.GONE
            }
        }
        viewModel.loadState.observe(this@AlbumInfoSongFragment) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Finish -> {
                    if (viewModel.isStopped) showLoading(false)  //加载结束,并且当前 无任务在执行
                }
                is LoadState.Error -> toast(it.msg)
            }
        }
    }

    override fun loadData() {
        if (id > 0) {
            viewModel.loadalbumsonglist(id)
        }
    }


    override fun initView(view: View) {
        initRecyclerView()
        mBinding.llPlayAll.setOnClickListener { playall() } //全部播放
        bus = EventBus.getDefault()
        // Registration must happen before TrackChanged events can reach trackChangedEvent; it is
        // undone in onDestroy.
        bus!!.register(this)
    }

    private lateinit var songAdapter: DjsonglistAdapter
    private var bus: EventBus? = null
    /**
     * Page counter for end-of-list loading; it is raised before each request, so the first such
     * request asks for page 2, and refresh sets it back to 1.
     */
    private var currentPage = 1
    private var limit = 30
    private var haveMore = true
    private fun initRecyclerView() {
        val layoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.songlistRecycler.layoutManager = layoutManager
        mBinding.songlistRecycler.isNestedScrollingEnabled = false
        songAdapter = DjsonglistAdapter(mContext)
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.songlistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, the first included, gets a 16dp top gap converted to pixels for the
                // current screen density.
                outRect.top = UIUtils.dip2px(mContext, 16f)
            }
        })



        mBinding.refreshView.setOnRefreshListener {
            // Refresh reloads the whole album from page 1.
            currentPage = 1
            viewModel.loadalbumsonglist(id)
            // The spinner is cleared at once rather than when data arrives; progress is shown
            // instead through the loadState observer.
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollY:Int
                // The top of the first attached child becomes negative once the list has scrolled,
                // so pull-to-refresh is only enabled at the top. An empty list gives 0 and keeps
                // refresh enabled.
                scrollY = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                mBinding.refreshView.setEnabled(scrollY >= 0)
                // Only a downward scroll checks for the end; an upward or zero scroll hides the
                // bottom panel.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        val totalItemCount = layoutManager.itemCount
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        val visibleItemCount = layoutManager.childCount
                        // The end is reached when the visible items cover the last position, e.g.
                        // 30 items, first visible 22 and 8 visible gives 30 >= 30.
                        if (visibleItemCount + firstVisiblePosition >= totalItemCount) {
                            if (haveMore == true) {
                                mBinding.loadingtext.text = "加载中..."
                                mBinding.loadpanel.visibility = View.VISIBLE
                                currentPage++
                                LogUtil.e("加载第" + currentPage + " 页")
                                // The panel shows the loading text until the observer hides it on
                                // the next non-null list.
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
        songAdapter.setOnKotlinItemClickListener(object :
            DjsonglistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: Songinfo, position: Int) {
                // A tap plays just this song through GlobalUtil.
                GlobalUtil.playsinglesong(data)
            }

            override fun songshare(data: Songinfo, position: Int) {
                val fragment = ShareinfoFragment.newInstance(
                    data.songid.toString(),
                    data.songname
                )
                val fm = this@AlbumInfoSongFragment.activity?.supportFragmentManager
                // The share dialog is shown only while the fragment is attached to an activity;
                // otherwise activity is null and nothing happens.
                fm?.let {
                    fragment.show(
                        it,
                        "shareinfo"
                    )
                }

            }

            override fun songcomment(data: Songinfo, position: Int) {
                val intent = Intent(mContext, SongBbsActivity::class.java)
                intent.putExtra("songid", data.songid)
                mContext.startActivity(intent)
            }

            override fun songdownload(data: Songinfo, position: Int) {
                val permissionList = mutableListOf<String>()
                // The storage permission depends on the SDK level: READ_MEDIA_AUDIO from Android
                // 13 (TIRAMISU) on, WRITE_EXTERNAL_STORAGE before.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    permissionList.add("android.permission.READ_MEDIA_AUDIO")
                } else {
                    permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE")
                }
                // explainReasonBeforeRequest shows the rationale dialog before the system prompt,
                // and onForwardToSettings handles permissions the user has permanently denied. The
                // download dialog opens only when every requested permission is granted; a denial
                // does nothing further.
                PermissionX.init(this@AlbumInfoSongFragment)
                    .permissions(permissionList)
                    .onExplainRequestReason { scope, deniedList ->
                        val customizeMessage = getString(R.string.permission_request_storage)
                        val ok = getString(R.string.confirm)
                        val no = getString(R.string.cancel)
                        scope.showRequestReasonDialog(deniedList, customizeMessage, ok, no)
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            getString(R.string.permission_request_storage_confirm),
                            getString(R.string.confirm),
                            getString(R.string.cancel)
                        )
                    }
                    .explainReasonBeforeRequest()
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            val fragment = DownloadInfoFragment.newInstance(data.songid)
                            val fm = this@AlbumInfoSongFragment.activity?.supportFragmentManager
                            fm?.let {
                                fragment.show(
                                    it,
                                    "DownloadInfoFragment"
                                )
                            }
                        }
                    }
            }

            override fun songfav(data: Songinfo, position: Int) {
                // Favouriting needs a logged-in member; otherwise a login prompt is shown and
                // nothing is saved.
                if (!GlobalUtil.member_islogin) {
                    GlobalUtil.alert_login(mContext)
                } else {
                    GlobalUtil.song_fav(data.songid, mContext)
                }
            }

            override fun closead_byshipin() {
                GlobalUtil.alert_closead_byshipin(mContext)
            }

            override fun closead_byvip() {
                GlobalUtil.alert_closead_byvip(mContext)
            }

            override fun todjblog(data: Songinfo, position: Int) {
                val intent = Intent(mContext, DjInfoActivity::class.java)
                // The DJ page receives the song's djinfo.userid under the "djuserid" extra.
                intent.putExtra("djuserid", data.djinfo.userid)
                mContext.startActivity(intent)
            }
        })
    }



    override fun onDestroy() {
        // Unregistering is wrapped so a failure is only logged and super.onDestroy still runs.
        try {
            bus?.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread because the handler changes adapter state. A null track is
     * ignored, and any exception from the adapter is logged rather than thrown to the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        // should update currently playing song
        try {
            event.track?.let { songAdapter.reset_cursong(it.songid) }
        } catch (e: Exception) {
            LogUtil.e("DjSongListFrag", "trackChangedEvent: $e")
        }
    }

    private fun playall() {
        // Queues whatever the adapter currently holds; the toast appears only when
        // GlobalUtil.playmutisong reports success.
        val songlist = songAdapter.getdate()
        if (GlobalUtil.playmutisong(songlist)) {
            Toast.makeText(mContext, "已加入播放队列", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TAG = "AlbumInfoSongFragment"
        /**
         * Stores the id under "id", the key onCreate reads back.
         */
        fun newInstance(
            id: Int,
        ): AlbumInfoSongFragment {
            val args = Bundle()
            args.putInt("id", id)
            val fragment = AlbumInfoSongFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
