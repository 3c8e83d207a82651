/*
 * Shows one server-backed, paged song list chosen by the songsort, orderby and searchkey
 * arguments. onViewCreated builds the loading dialog, recycler, adapter and row actions. onResume
 * starts loadSongList whenever the shared page list is empty. That method builds the query on an
 * IO coroutine and hands it to OkHttpHelper with a callback holding this fragment and a generation
 * number; outcomes return as handler messages that mainHandlerMessage turns into panel, refresh
 * and adapter updates. Scrolling to the last row advances currentPage and pull-to-refresh resets
 * it to 1. EventBus is registered from onStart to onStop and is used to request ads and receive
 * track changes.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.SongBbsActivity
import com.e5837972.kgt.adapter.DjsonglistAdapter
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentDjSortBinding
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XLinearLayoutManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DjCommonCategoryFrag        : BaseFragment() {
    /**
     * Message codes switched on in mainHandlerMessage; 1 is not used by this fragment.
     */
    companion object {
        const val TAG: String = "DjCommonCategoryFrag"
        const val MSG_LOAD_SUCCESS = 0
        const val MSG_LOAD_DATA = 2
        const val MSG_LOAD_FAIL = 3
        const val MSG_LOAD_BEFORE = 4

        /**
         * Packs the three query values into the arguments Bundle so they are restored by onCreate
         * when the fragment is recreated.
         */
        fun newInstance(
            songsort: String,
            orderby: String,
            searchkey: String
        ): DjCommonCategoryFrag {
            val args = Bundle()
            args.putString("songsort", songsort)
            args.putString("orderby", orderby)
            args.putString("searchkey", searchkey)
            val fragment = DjCommonCategoryFrag()
            fragment.setArguments(args)
            return fragment
        }
    }

    private lateinit var songAdapter: DjsonglistAdapter
    /**
     * Rows for the page being loaded; loadSongList clears it before every request and the success
     * branch hands it to the adapter.
     */
    val Dj_datalist: MutableList<Any> = ArrayList<Any>()
    private var _binding: FragmentDjSortBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView has set _binding.
     */
    private val mBinding
        get() = _binding!!

    /**
     * Stays null when onViewCreated returns early for a logged-out history view.
     */
    private var loading: LoadingDialog? = null

    /**
     * One-based page sent as the page parameter; the scroll listener raises it and pull-to-refresh
     * resets it to 1.
     */
    var currentPage: Int = 1
    /**
     * Read by the scroll listener to choose between fetching the next page and showing the
     * end-of-list text; starts false.
     */
    var haveMore: Boolean = false
    /**
     * Set by loadSongList; both the scroll listener and loadSongList check it to avoid stacking
     * requests.
     */
    var isLoading: Boolean = false
    /**
     * Each load takes the next value and passes it to its callback, so a response can be matched
     * to the newest request.
     */
    var loadGen = 0

    /**
     * Assigned in onStart; the bus!! uses in mShowBannerAd and the success branch depend on
     * onStart having run first, which the lifecycle guarantees before onResume.
     */
    private var bus: EventBus? = null

    private var isshow: Boolean = false
    private var songsort: String = ""
    private var orderby: String = ""
    private var searchkey: String = ""

    /**
     * Turns load-state messages into view changes; every branch goes through mBinding, so messages
     * must arrive while the view exists.
     */
    override fun mainHandlerMessage(fragment: BaseFragment?, msg: Message) {
        super.mainHandlerMessage(fragment, msg)
        when (msg.what) {
            // Shows the status panel before a request's result is known.
            MSG_LOAD_BEFORE -> mBinding.loadpanel.visibility = View.VISIBLE
            MSG_LOAD_SUCCESS -> {
                LogUtil.e(" 获取成功")
                mBinding.loadpanel.visibility = View.GONE

                showLoading(false)
                // An empty later page with rows already in the adapter keeps "play all" visible. The
                // "no data" text and hidden recycler are used when page 1 itself came back empty.
                if (Dj_datalist.isEmpty()) {
                    if (currentPage != 1 && songAdapter.getItemCount() > 0) {
                        mBinding.llPlayAll.visibility = View.VISIBLE
                    } else {
                        if (currentPage == 1) {
                            mBinding.loadingtext.text = "暂无数据"
                            mBinding.loadingimage.visibility = View.INVISIBLE
                            mBinding.songlistRecycler.visibility = View.GONE
                        }
                        // Both empty cases end with the panel shown and play-all hidden; on a
                        // later page with an empty adapter the panel keeps whatever text it
                        // already had.
                        mBinding.loadpanel.visibility = View.VISIBLE
                        mBinding.llPlayAll.visibility = View.INVISIBLE
                    }
                } else {
                    mBinding.songlistRecycler.visibility = View.VISIBLE
                    mBinding.llPlayAll.visibility = View.VISIBLE
                }

                // Stops the pull-to-refresh spinner whether the load came from refresh, scroll or
                // resume.
                mBinding.refreshView.isRefreshing = false
                if (currentPage == 1) {
                    // Page 1 and later pages reach the adapter through different methods; at this
                    // point Dj_datalist holds only this page's rows.
                    songAdapter.savedefaultData(Dj_datalist)
                } else {
                    songAdapter.saveData(Dj_datalist)
                }


                /**获取数据成功的回调**/

                bus!!.post(Events.autoloadfeedad(GlobalUtil.appcontrol_ad_feednum))
            }

            MSG_LOAD_FAIL -> {
                showLoading(false)
                mBinding.refreshView.isRefreshing = false

                // The failure text stays in the panel until the next load or scroll changes it.
                mBinding.loadingtext.setText(R.string.isloading_fail)
                mBinding.loadpanel.visibility = View.VISIBLE

                // Tapping the failure text retries with the same currentPage, because the failed
                // request did not reset it.
                mBinding.loadingtext.setOnClickListener {
                    //点击后重新获取
                    loadSongList()
                }
            }

            // Starts a load with the current page settings, showing the panel first.
            MSG_LOAD_DATA -> {
                mBinding.loadpanel.visibility = View.VISIBLE
                loadSongList()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // A missing key gives a null String, and toString() on null yields the text "null",
            // not an empty string.
            songsort = getArguments()?.getString("songsort").toString()
            orderby = getArguments()?.getString("orderby").toString()
            searchkey = getArguments()?.getString("searchkey").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDjSortBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun onStart() {
        super.onStart()

        try {
            bus = EventBus.getDefault()
            // EventBus throws if this object is already registered; the exception is logged rather
            // than crashing the fragment.
            bus!!.register(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }


    }

    override fun onStop() {
        super.onStop()
        //注销EventBus
        try {
            // Pairs with onStart so track changes and other events are delivered only while the
            // fragment is started.
            bus!!.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated: ${songsort}")

        // The download-history list needs a signed-in member; returning here skips
        // initRecyclerView, so songAdapter stays uninitialized, which onResume checks before
        // loading.
        if (songsort == "myhistorydownload") {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
                return
            }
        }

        loading = LoadingDialog(requireContext())
        loading!!.setLoadingText("加载中..")
            .setFailedText("加载失败")

        initRecyclerView()


        mBinding.llPlayAll.setOnClickListener {
            playall()
        }
    }


    override fun onResume() {
        super.onResume()
        isshow = true
        // Dj_datalist is cleared at the start of every load, so this reloads on first show and
        // whenever the latest load left it empty.
        if (Dj_datalist.isEmpty() && ::songAdapter.isInitialized) {
            loadSongList()
        }

        mShowBannerAd()
    }


    /**
     * Shows a banner only if LoadAd already holds one, but always posts autoloadbannerad(1) on the
     * bus.
     */
    private fun mShowBannerAd() {
        val bannerad = LoadAd.getbannerad()
        if (bannerad != null) {
            LoadAd.showBannerAd(bannerad, mBinding.adTopbanner, requireActivity())
        }
        bus!!.post(Events.autoloadbannerad(1))
    }

    private fun playall() {
        // Takes the rows the adapter currently holds; the toast appears only when playmutisong
        // returns true.
        val list = songAdapter.getdate()
        if (GlobalUtil.playmutisong(list)) {
            Toast.makeText(mContext, "已加入播放队列", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initRecyclerView() {
        val linearlayoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.songlistRecycler.layoutManager = linearlayoutManager
        // Fixed size, a 20-view off-screen cache and no item animator keep scrolling through long
        // pages from re-laying out or animating rows.
        mBinding.songlistRecycler.setHasFixedSize(true)
        mBinding.songlistRecycler.isNestedScrollingEnabled = false
        songAdapter = DjsonglistAdapter(mContext)
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.songlistRecycler.setItemViewCacheSize(20);
        mBinding.songlistRecycler.itemAnimator = null

        // Refresh restarts at page 1; loadSongList lets page 1 through even while another load is
        // running.
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            loadSongList()
        }

        mBinding.songlistRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With no children the offset counts as 0, so refresh stays enabled on an empty
                // list.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                    0
                ).top
                // Pull-to-refresh is allowed only when the first visible row's top edge is not
                // scrolled above the list, so pulling mid-list scrolls instead of refreshing.
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0


                // Only downward scrolling checks for the end of the list; any other scroll hides
                // the status panel.
                if (dy > 0) {
                    val layoutmanager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    if (null != layoutmanager) {
                        if (!isLoading) {
                            val totalItemCount = layoutmanager.itemCount
                            val firstVisiblePosition =
                                layoutmanager.findFirstVisibleItemPosition()
                            // Adding the on-screen child count to the first visible index tells
                            // whether the last row is showing. Example: first visible 40, 10
                            // children, 50 items gives 50 >= 50, so the next page is requested.
                            if (firstVisiblePosition + layoutmanager.childCount >= totalItemCount) {
                                if (haveMore) {
                                    mBinding.loadingtext.setText("加载中...")
                                    mBinding.loadpanel.visibility = View.VISIBLE
                                    // The page is raised before the request, so a failed load
                                    // retries this new page.
                                    currentPage += 1

                                    LogUtil.e("加载第" + currentPage + " 页")
                                    loadSongList()
                                } else {
                                    //没有更多了!
                                    LogUtil.e("没有更多啦!")
                                    mBinding.loadingtext.text =
                                        "没有更多啦!"
                                    mBinding.loadpanel.visibility = View.VISIBLE
                                }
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
                // A tap plays that one song through GlobalUtil.playsinglesong with false as its
                // second argument.
                GlobalUtil.playsinglesong(data, false)
            }

            override fun closead_byvip() {
                GlobalUtil.alert_closead_byvip(mContext)
            }

            override fun closead_byshipin() {
                GlobalUtil.alert_closead_byshipin(mContext)
            }

            override fun todjblog(data: Songinfo, position: Int) {
                LogUtil.i("${data.toString()}")
                val intent = Intent(mContext, DjInfoActivity::class.java)
                // The DJ screen is opened with the DJ's user id from the row, passed as the
                // djuserid extra.
                intent.putExtra("djuserid", data.djinfo.userid)
                mContext.startActivity(intent)

            }

            override fun songcomment(data: Songinfo, position: Int) {
                val intent = Intent(mContext, SongBbsActivity::class.java)
                intent.putExtra("songid", data.songid)
                mContext.startActivity(intent)
            }

            override fun songfav(data: Songinfo, position: Int) {
                // Favouriting needs a signed-in member; otherwise the login prompt is shown
                // instead.
                if (GlobalUtil.member_islogin) {
                    GlobalUtil.song_fav(data.songid, mContext)
                } else {
                    GlobalUtil.alert_login(mContext)
                }
            }

            override fun songshare(data: Songinfo, position: Int) {
                val dialog: ShareinfoFragment = ShareinfoFragment.newInstance(
                    data.songid.toString(), data.songname
                )
                // The fragment may be detached when the tap is handled, so the dialog is shown
                // only while an activity is present.
                if (activity != null) {
                    activity!!.getSupportFragmentManager()?.let { it ->
                        dialog.show(
                            it,
                            "shareinfo"
                        )
                    }
                }
            }

            override fun songdownload(data: Songinfo, position: Int) {
                //判断一下是否 下载权限
                val permissions2 = ArrayList<String>()
                // From API 33 (TIRAMISU) audio files need READ_MEDIA_AUDIO; earlier releases use
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions2.add(
                        android.Manifest.permission.READ_MEDIA_AUDIO
                    )
                } else {
                    permissions2.add(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }


                // PermissionX shows the storage reason dialog before the system prompt and, for
                // permissions denied permanently, a dialog leading to the app settings screen.
                PermissionX.init(this@DjCommonCategoryFrag).permissions(permissions2)
                    .onExplainRequestReason { scope: ExplainScope?, deniedList: MutableList<String>? ->
                        scope!!.showRequestReasonDialog(
                            deniedList!!,
                            getString(R.string.permission_request_storage),
                            getString(R.string.confirm),
                            getString(R.string.cancel)
                        )
                    }.onForwardToSettings { scope: ForwardScope?, deniedList2: MutableList<String>? ->
                        scope!!.showForwardToSettingsDialog(
                            deniedList2!!,
                            getString(R.string.permission_request_storage_confirm),
                            getString(R.string.confirm),
                            getString(R.string.cancel)
                        )
                    }.explainReasonBeforeRequest().request { allGranted, grantedList, deniedList ->
                        LogUtil.e("授权 " + allGranted + " , " + grantedList + " , " + deniedList)
                        // The download dialog opens only when every requested permission was
                        // granted; partial grants do nothing beyond the log line.
                        if (allGranted) {
                            val dialog2 = DownloadInfoFragment.newInstance(
                                data.songid
                            )
                            if (activity != null) {
                                activity!!.getSupportFragmentManager().let { it ->
                                    dialog2.show(
                                        activity!!.getSupportFragmentManager(),
                                        "DownloadInfoFragment"
                                    )
                                }
                            }
                        }
                    }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadSongList() {
        Log.e(TAG, "loadSongList: ${songsort}")
        // Guard against overlapping requests from scroll and retry; isLoading is set before the
        // background work starts, so a second call made in the meantime returns at once. A load
        // of page 1 replaces one in flight, whose late result is then ignored.
        if (isLoading && currentPage != 1) return

        isLoading = true
        // The generation is taken on the main thread before the coroutine starts, so it matches
        // the request built below.
        val gen = ++loadGen
        showLoading(true)
        // The shared list is emptied on the main thread before the request, so the success
        // branch only sees rows from this one page.
        Dj_datalist.clear()

        // Only the query building and the request call run on the IO dispatcher; results return
        // through the callback and handler messages.
        CoroutineScope(Dispatchers.IO).launch {
            //-----后台获取数据
            val map: HashMap<String?, Any?> = HashMap()
            val BaseUrl: String = BaseConfit().baseUrl
            lateinit var url: String

            // The download-history endpoint gets paging, sort and order but never searchkey.
            if (songsort == "myhistorydownload") {
                url = BaseUrl + "/api/songdownlist/list/"
                map[BaseConfit().pageSize] = GlobalUtil.config_pagenum
                map[BaseConfit().page] = currentPage
                map["songsort"] = songsort
                map["orderby"] = orderby
            } else {
                url = BaseUrl + "/api/songlist/list/"
                map[BaseConfit().pageSize] = GlobalUtil.config_pagenum
                map[BaseConfit().page] = currentPage
                map["songsort"] = songsort
                map["orderby"] = orderby
                // searchkey is sent only when it is non-empty and not "RankData": "abc" adds
                // searchkey=abc, while "" or "RankData" sends none.
                if (searchkey != "") {
                    if (searchkey != "RankData") {
                        map["searchkey"] = searchkey
                    }
                }
            }


            OkHttpHelper.get(url, map, LoadSongListCallback(this@DjCommonCategoryFrag, gen))
        }
    }


    /**
     * Runs on the main thread; if the adapter was never built (the login return in onViewCreated),
     * the lateinit access throws and the catch logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        try {
            if (event.track != null) {
                // Passes the new track's songid to the adapter's reset_cursong; events with no
                // track are ignored.
                songAdapter.reset_cursong(event.track!!.songid)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "trackChangedEvent: $e")
        }
    }


}
