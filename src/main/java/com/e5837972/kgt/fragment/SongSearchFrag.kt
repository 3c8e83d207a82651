/*
 * Shows a searchable, sortable and paged list of songs, with feed ads slotted between rows, and
 * hands the user's taps to playback, favourites, sharing, downloads and comments. A search word
 * from the shared view model, a sort choice, an order toggle, a pull-to-refresh or a scroll to the
 * bottom sets currentPage, then calls loadSongList. loadSongList fetches one page off the main
 * thread into Dj_datalist, with null placeholders for ads. The result is posted to
 * mainHandlerMessage, which clears isLoading, runs any queued reload, updates the panels and gives
 * the rows to the adapter. Ads are requested separately and passed to the adapter; track-change
 * events arrive over EventBus only between onStart and onStop.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.e5837972.commons.dialogs.RadioGroupDialog
import com.e5837972.commons.models.RadioItem
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.vm.SearchViewModel
import com.e5837972.kgt.adapter.SongSearchListAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentDjRanksSortBinding
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.panglead.TTAdManagerHolder
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SongSearchFrag : BaseVmFragment<FragmentDjRanksSortBinding, SearchViewModel>() {
    private var bus: EventBus? = null
    /**
     * Set from each page's maxpage; the scroll listener asks for the next page only while this is
     * true.
     */
    var haveMore = false
    /**
     * True from the start of loadSongList until its result or failure is handled on the main
     * thread.
     */
    var isLoading = false
    /**
     * Records that a load was asked for while another was running, so the result handler starts
     * one more load instead of showing the old result.
     */
    private var reloadPending = false
    private var isshow = false
    private var mTTAdNative: TTAdNative? = null
    private lateinit var songAdapter: SongSearchListAdapter
    /**
     * Holds only the page being loaded, since it is cleared before each request: Songinfo rows,
     * with null entries as ad placeholders, which loadfeedad_bind can replace with a TTFeedAd.
     */
    var Dj_datalist: MutableList<Any?> = ArrayList<Any?>()
    var currentPage: Int = 1
    private var songsort: String = ""
    var sort: String = ""
    private var order: String = "desc"
    private var searchkey: String = ""
    /**
     * Sort keys sent to the server; index i matches dialog id i and order_txt_arr[i].
     */
    var order_arr: Array<String> = arrayOf("songid", "songfav", "sttimeday", "sttimeweek", "sttimemonth", "sharenumall", "songdownhits")
    private var order_txt_arr = arrayOf<String>()

    companion object {
        const val MSG_LOAD_SUCCESS: Int = 0
        const val MSG_GOTO_TOP: Int = 1
        const val MSG_LOAD_DATA: Int = 2
        const val MSG_LOAD_FAIL: Int = 3
        const val MSG_LOAD_BEFORE: Int = 4
        const val TAG = "SongSearchFrag"
        // The four values are stored as arguments and read back in onCreate, so they survive the
        // fragment being recreated.
        fun newInstance(songsort: String, sort: String, order: String, searchkey: String): SongSearchFrag {
            val args = Bundle()
            args.putString("songsort", songsort)
            args.putString("sort", sort)
            args.putString("order", order)
            args.putString("searchkey", searchkey)
            val fragment = SongSearchFrag()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("onCreate")
        if (arguments != null) {
            // If a key is missing, the null result is turned into the text "null" by toString, not
            // into an empty string.
            songsort = arguments?.getString("songsort").toString()
            sort = arguments?.getString("sort").toString()
            order = arguments?.getString("order").toString()
            searchkey = arguments?.getString("searchkey").toString()
        }
    }

    override fun bindView(): FragmentDjRanksSortBinding {
        return FragmentDjRanksSortBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // The fragment is the lifecycle owner, so words arrive only while it is active; an empty
        // word is ignored and keeps the current list.
        viewModel.mSearchWords.observe(this) { s: String ->
            LogUtil.i("检索 $s")
            if (s.isNotEmpty()) {
                searchkey = s
                currentPage = 1
                songAdapter.setSearchKey(searchkey)
                loadSongList()
            }
        }
    }

    override fun loadData() {
        // The list is fetched only the first time; later calls keep what is already shown or loading.
        if (Dj_datalist.isEmpty() && !isLoading) {
            loadSongList()
        }
    }


    override fun onStart() {
        super.onStart()
        try {
            // Registering in onStart and unregistering in onStop means trackChangedEvent is called
            // only while the fragment is started; the catch logs any error the bus throws, such as
            // a second registration.
            bus = EventBus.getDefault()
            bus!!.register(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            bus!!.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun initView(view: View) {
        // Filled in order_arr order, because the sort dialog's ids are used as indexes into both
        // arrays.
        order_txt_arr = arrayOf(
            getString(R.string.ranks_txt_order_songid),
            getString(R.string.ranks_txt_order_songfav),
            getString(R.string.ranks_txt_order_sttimeday),
            getString(R.string.ranks_txt_order_sttimeweek),
            getString(R.string.ranks_txt_order_sttimemonth),
            getString(R.string.ranks_txt_order_sharenumall),
            getString(R.string.ranks_txt_order_songdownhits)
        )
        initRecyclerView()
        mBinding.llPlayAll.setOnClickListener { playall() }
        // With no sort argument the list starts sorted by "songid", and the label then shows that
        // choice.
        if (sort.isEmpty()) {
            sort = "songid"
        }
        mBinding.playsortTxt.setText(getOrderTxt(sort))
        mBinding.playsortTxt.setOnClickListener {
            val items: ArrayList<RadioItem> = arrayListOf<RadioItem>(
                RadioItem(0, order_txt_arr[0]),
                RadioItem(1, order_txt_arr[1]),
                RadioItem(2, order_txt_arr[2]),
                RadioItem(3, order_txt_arr[3]),
                RadioItem(4, order_txt_arr[4]),
                RadioItem(5, order_txt_arr[5]),
                RadioItem(6, order_txt_arr[6]),
            )
            RadioGroupDialog(requireActivity(), items) {
                // Only non-negative ids are used; id 2, for example, sets sort to "sttimeday". The
                // reload goes through the handler so it runs on the main looper.
                if ((it as Int) >= 0) {
                    sort = order_arr[it]
                    currentPage = 1
                    mainHandlerMessage.sendEmptyMessage(MSG_LOAD_DATA)
                    mBinding.playsortTxt.setText(getOrderTxt(sort))
                }
            }
        }

        // Any order value other than "desc", including "null" from a missing argument, shows the
        // ascending icon.
        if (order == "desc") {
            mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_desc))
        } else {
            mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_asc))
        }
        mBinding.playOrderImg.setOnClickListener {
            // Toggles between the two orders, where anything other than "asc" becomes "asc", then
            // restarts from page 1 so old pages in the other order are not mixed in.
            if (order == "asc") {
                order = "desc"
                toast("已更新为降序排列")
                mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_desc))
            } else {
                order = "asc"
                toast("已更新为升序排列")
                mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_asc))
            }
            currentPage = 1
            mainHandlerMessage.sendEmptyMessage(MSG_LOAD_DATA)
        }
    }

    override fun onResume() {
        super.onResume()
        isshow = true
        // Every resume asks for up to three feed ads; loadfeedad returns early if the fragment is
        // not visible.
        loadfeedad(3)
    }

    private fun playall() {
        val list = songAdapter.getdate()
        // The toast appears only when GlobalUtil.playmutisong reports success for the adapter's
        // current data.
        if (GlobalUtil.playmutisong(list)) {
            Toast.makeText(mContext, "已加入播放队列", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initRecyclerView() {
        val manager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.songlistRecycler.layoutManager = manager
        mBinding.songlistRecycler.setHasFixedSize(true)
        mBinding.songlistRecycler.setNestedScrollingEnabled(false)
        songAdapter =
            SongSearchListAdapter(
                mContext,
            )
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.songlistRecycler.setItemViewCacheSize(20)
        // With no item animator, notifyItemChanged on an ad slot redraws the row without a change
        // animation.
        mBinding.songlistRecycler.itemAnimator = null

        mBinding.refreshView.setOnRefreshListener {
            // Refresh restarts from page 1; during a running request it starts once that request finishes.
            currentPage = 1
            loadSongList()
        }
        //
        //  上拉加载更多
        //
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx $dy")
                // 第一个子view的顶部位置，用于决定是否允许下拉刷新
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                // Pull-to-refresh is allowed only while the first shown row's top is not above the
                // list top, so an upward drag in the middle of the list scrolls instead of
                // refreshing.
                mBinding.refreshView.setEnabled(topRowVerticalPosition >= 0)
                if (dy > 0) {
                    // 判断是否拉到底部
                    val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
                    if (!isLoading && layoutManager != null) {
                        val childCount = layoutManager.childCount //显示的孩子的个数
                        val totalCount = layoutManager.itemCount //总共item的数量
                        // The last row is on screen when the shown count plus the first shown
                        // position reaches the total; for example, 10 shown from position 12 with
                        // 22 items gives 22 >= 22.
                        if (childCount + layoutManager.findFirstVisibleItemPosition() >= totalCount) {
                            if (haveMore) {
                                mBinding.loadingtext.setText("加载中...")
                                mBinding.loadpanel.setVisibility(View.VISIBLE)
                                // The page is raised before the request; if the request fails, a
                                // tap on the retry text asks for this same page again.
                                currentPage++
                                LogUtil.i("加载第" + currentPage + " 页")
                                loadSongList()
                            } else {
                                LogUtil.i("没有更多啦!")
                                mBinding.loadingtext.setText("没有更多啦!")
                                mBinding.loadpanel.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                } else {
                    // Any scroll with dy of zero or less hides the panel, including the no-more
                    // text.
                    mBinding.loadpanel.setVisibility(View.GONE)
                }
            }
        })
        songAdapter.setSearchKey(searchkey)
        //
        //列表项事件监听
        //
        songAdapter.setOnKotlinItemClickListener(object : SongSearchListAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: Songinfo, position: Int) {
                GlobalUtil.playsinglesong(data, false)
            }

            // The intent extra uses data.djinfo.userid; the userid parameter is not read.
            override fun todjblog(data: Songinfo, userid: Int) {
                val intent = Intent(mContext, DjInfoActivity::class.java)
                intent.putExtra("djuserid", data.djinfo.userid)
                mContext.startActivity(intent)
            }

            override fun songfav(data: Songinfo, position: Int) {
                // Favouriting needs a logged-in member; otherwise the login prompt is shown and
                // nothing is saved.
                if (GlobalUtil.member_islogin) {
                    GlobalUtil.song_fav(data.songid, mContext)
                } else {
                    GlobalUtil.alert_login(mContext)
                }
            }

            override fun songshare(data: Songinfo, position: Int) {
                val dialogFragment: ShareinfoFragment = ShareinfoFragment.newInstance(data.songid.toString(), data.songname)
                activity?.supportFragmentManager?.let {
                    dialogFragment.show(it, "shareinfo")
                }
            }

            override fun songdownload(data: Songinfo, position: Int) {
                // The download dialog opens only with storage permission; otherwise permission is
                // requested and the tap does nothing more.
                if (GlobalUtil.permission_check_storage(mContext)) {
                    val fragment: DownloadInfoFragment = DownloadInfoFragment.newInstance(data.songid)
                    activity?.supportFragmentManager?.let {
                        fragment.show(it, "DownloadInfoFragment")
                    }
                } else {
                    GlobalUtil.permission_request_storage(mContext, getString(R.string.permission_request_storage))
                }
            }

            override fun songcomment(data: Songinfo, position: Int) {
                val fragment: SongBbslistFragment = SongBbslistFragment.newInstance(data.songid)
                activity?.supportFragmentManager?.let {
                    fragment.show(it, "SongBbslistFragment")
                }
            }

            override fun closead_byshipin() {
                GlobalUtil.alert_closead_byshipin(mContext)
            }

            override fun closead_byvip() {
                GlobalUtil.alert_closead_byvip(mContext)
            }
        })
    }

    fun getOrderTxt(order: String): String {
        // Input is trimmed first, and any key not listed gets the "songid" label, so the label
        // always shows some choice.
        when (order.trim()) {
            "songid" -> {
                return getString(R.string.ranks_txt_order_songid)
            }

            "songfav" -> {
                return getString(R.string.ranks_txt_order_songfav)
            }

            "sttimeday" -> {
                return getString(R.string.ranks_txt_order_sttimeday)
            }

            "sttimeweek" -> {
                return getString(R.string.ranks_txt_order_sttimeweek)
            }

            "sttimemonth" -> {
                return getString(R.string.ranks_txt_order_sttimemonth)
            }

            "sharenumall" -> {
                return getString(R.string.ranks_txt_order_sharenumall)
            }

            "songdownhits" -> {
                return getString(R.string.ranks_txt_order_songdownhits)
            }

            else -> return getString(R.string.ranks_txt_order_songid)
        }
    }

    private fun loadSongList() {
        LogUtil.i("loadSongList: " + songsort)
        // Only one request runs at a time; the flag is cleared when the result reaches the main
        // thread, a call made meanwhile runs once it finishes, and scroll paging also checks it.
        if (isLoading) {
            reloadPending = true
            return
        }
        isLoading = true
        showLoading(true)

        // The trimmed search key is stored on every load, including refreshes, re-sorts and later
        // pages.
        viewModel.addhistorywords(searchkey.trim())
        // IO 线程
        CoroutineScope(Dispatchers.IO).launch {
            val map1 = HashMap<String, Any>()
            val berquestUrl = BaseConfit().baseUrl + "/api/songlist/list/"
            // Page size comes from GlobalUtil.config_pagenum under the key name given by
            // BaseConfit; the page is read when the coroutine runs.
            map1.put(BaseConfit().pageSize, GlobalUtil.config_pagenum)
            map1.put(BaseConfit().page, currentPage)
            map1.put("songsort", songsort)
            map1.put("order", order)
            map1.put("sort", sort)
            // An empty key is left out, so the server gets no searchkey parameter at all.
            if (searchkey != "") map1.put("searchkey", searchkey)
            Dj_datalist.clear()
            OkHttpHelper.get(berquestUrl, map1, object : BaseCallback<Any>() {
                override fun onRequestBefore(request: Request) {
                    super.onRequestBefore(request)
                    // View changes from request callbacks all go through the handler, so they
                    // happen on the main looper.
                    mainHandlerMessage.sendEmptyMessage(MSG_LOAD_BEFORE)
                }

                override fun onSuccess(response: Response, t: Any) {
                    //请求成功回调
                    try {
                        val gson = Gson()
                        // Turning the callback's object back into JSON and parsing it again gives
                        // the typed backjson model.
                        val backjson: backjson = gson.fromJson(gson.toJson(t), backjson::class.java) as backjson
                        if (backjson.code == 1 && backjson.data != null) {
                            // For example, with maxpage 5, page 4 leaves more to load but page 5
                            // does not; page 100 or higher always stops paging.
                            haveMore = backjson.data.maxpage >= currentPage + 1
                            if (currentPage >= 100) haveMore = false
                            //广告
                            var needfeedad = 0
                            val feednum = GlobalUtil.appcontrol_ad_feednum
                            val db_size = backjson.data.result.size
                            // A null placeholder goes before result i. With feednum 1 it goes
                            // before i = 4; with feednum 2 before 4 and 14; above 2 before 4, 14,
                            // 24 and so on. With feednum 3 and 20 results, the list gets 22
                            // entries and needfeedad is 2.
                            for (i in 0 until db_size) {
                                if (feednum == 1 && i == 4) {
                                    Dj_datalist.add(null) //广告占位
                                    needfeedad++
                                } else if (feednum == 2 && (i == 4 || i == 14)) {
                                    Dj_datalist.add(null)
                                    needfeedad++
                                } else if (feednum > 2 && (i - 4) % 10 == 0) {
                                    Dj_datalist.add(null)
                                    needfeedad++
                                }
                                Dj_datalist.add(backjson.data.result[i])
                            }
                            // The placeholder count is passed as the ad count, which loadfeedad
                            // limits to 3.
                            loadfeedad(needfeedad)
                            mainHandlerMessage.sendEmptyMessage(MSG_LOAD_SUCCESS)
                        } else {
                            // A code other than 1, or missing data, counts as a failure just like
                            // a parse exception.
                            mainHandlerMessage.sendEmptyMessage(MSG_LOAD_FAIL)
                        }
                    } catch (e: Exception) {
                        LogUtil.e(e.toString())
                        mainHandlerMessage.sendEmptyMessage(MSG_LOAD_FAIL)
                    }
                }

                override fun onError(response: Response, code: Int, e: Exception) {
                    super.onError(response, code, e)
                    LogUtil.e(e.toString())
                    mainHandlerMessage.sendEmptyMessage(MSG_LOAD_FAIL)
                }
            })
        }
    }

    /**
     * Runs on the main looper, so loadSongList results, sort changes and retries all touch views
     * on the main thread in the order their messages were sent.
     */
    var mainHandlerMessage: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    mBinding.loadpanel.setVisibility(View.VISIBLE)
                    loadSongList()
                }

                MSG_LOAD_BEFORE -> {
                    mBinding.loadpanel.setVisibility(View.VISIBLE)
                }

                MSG_LOAD_SUCCESS -> {
                    LogUtil.i(" 获取成功")
                    isLoading = false
                    // A queued reload throws away this result and starts the new request at once,
                    // so loading stays shown and the adapter keeps its old rows.
                    if (reloadPending) {
                        reloadPending = false
                        loadSongList()
                        return
                    }
                    showLoading(false)
                    mBinding.loadpanel.setVisibility(View.GONE)
                    // An empty first page, or an empty page with an empty adapter, means nothing
                    // matched; the no-result text is only set for page 1 and the play controls are hidden.
                    if (Dj_datalist.isEmpty()) {
                        // Nothing found means an empty first page, or an empty later page while
                        // the adapter is also empty; for example, an empty page 3 with 40 rows
                        // shown keeps the play controls visible.
                        if (currentPage == 1 || songAdapter.itemCount <= 0) {
                            if (currentPage == 1) {
                                mBinding.loadingtext.setText("未检索到相关信息")
                            }
                            mBinding.loadpanel.setVisibility(View.VISIBLE)
                            mBinding.playorder.setVisibility(View.INVISIBLE)
                            mBinding.llPlayAll.setVisibility(View.INVISIBLE)
                        } else {
                            mBinding.llPlayAll.setVisibility(View.VISIBLE)
                            mBinding.playorder.setVisibility(View.VISIBLE)
                        }
                    } else {
                        mBinding.llPlayAll.setVisibility(View.VISIBLE)
                        mBinding.playorder.setVisibility(View.VISIBLE)
                    }
                    mBinding.refreshView.setRefreshing(false)
                    // Page 1 goes through savedefaultData and later pages through saveData, so a
                    // refresh or re-sort is not passed to the adapter as an added page.
                    if (currentPage == 1) {
                        songAdapter.savedefaultData(Dj_datalist)
                    } else {
                        songAdapter.saveData(Dj_datalist)
                    }
                }

                MSG_LOAD_FAIL -> {
                    isLoading = false
                    if (reloadPending) {
                        reloadPending = false
                        loadSongList()
                        return
                    }
                    showLoading(false)
                    mBinding.refreshView.setRefreshing(false)
                    // The failure text becomes a retry button that reloads the current page; the
                    // listener stays on the text after a later success.
                    mBinding.loadingtext.setText(R.string.isloading_fail)
                    mBinding.loadpanel.setVisibility(View.VISIBLE)
                    mBinding.loadingtext.setOnClickListener { loadSongList() }
                }
            }
        }
    }

    private fun loadfeedad_first() {
        try {
            if (Dj_datalist.isNotEmpty()) {
                for (i in Dj_datalist.indices) {
                    if (Dj_datalist[i] == null) {
                        loadfeedad(i)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "loadfeedad_first: $e")
        }
    }

    private fun loadfeedad_bind(mTTFeedAd: TTFeedAd) //绑定广告位
    {
        try {
            if (Dj_datalist.isNotEmpty()) {
                for (i in Dj_datalist.indices) {
                    if (Dj_datalist[i] == null) {
                        // The same loaded ad object is put into every null slot, and each changed
                        // position is redrawn.
                        Dj_datalist[i] = mTTFeedAd
                        songAdapter.notifyItemChanged(i)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "loadfeedad_bind: $e")
        }
    }

    fun loadfeedad(count: Int) {
        var count = count
        // Asks for at most three ads, however many placeholders there are.
        if (count > 3) {
            count = 3
        }
        LogUtil.i("loadfeedad $count")
        if (!isVisible) {
            return
        }
        val now_ts = DateUtil.transToTimeStamp(DateUtil.nowDateTime)
        // Ads are asked for only when 21,600,000 (six hours counted in milliseconds) have passed
        // since config_closead_time and all three show flags are true; otherwise the reason values
        // are only logged.
        if (GlobalUtil.config_closead_time + 1000 * 60 * 60 * 6 <= now_ts
            && GlobalUtil.appcontrol_showad && GlobalUtil.appcontrol_ad_showNativeExpressAd
            && GlobalUtil.member_showad
        ) {
            // The ad loader is created once and reused for later requests.
            if (mTTAdNative == null) {
                mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext)
            }
            var screenwidth = 350
            var adfeed_H = 0
            try {
                // If measuring fails, the requested size stays at width 350 and height 0.
                screenwidth = UIUtils.getScreenWidthInPx(mContext)
                adfeed_H = UIUtils.dip2px(mContext, 60f)
            } catch (e: Exception) {
            }
            val slot = AdSlot.Builder()
                .setCodeId(BaseConfit().pangle_gremore_feedid) //feed广告位id
                .setExpressViewAcceptedSize(screenwidth.toFloat(), adfeed_H.toFloat()) //期望模板广告view的size
                .setAdCount(count) //请求广告数量为1到3条
                .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build())
                .build()
            // Load errors are only logged and leave the placeholders as they are; a non-empty
            // result is given to the adapter.
            mTTAdNative!!.loadFeedAd(slot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String) {
                    //加载错误回调
                    LogUtil.e(message)
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    //加载成功回调
                    LogUtil.i("onFeedAdLoad: ")
                    if (ads != null && ads.isNotEmpty()) {
                        songAdapter.saveAd(ads)
                    } else {
                        LogUtil.i("onFeedAdLoad: 无广告")
                    }
                }
            })
        } else {
            LogUtil.i("loadfeedad: 不显示 " + GlobalUtil.config_closead_time + "  " + now_ts)
        }
    }

    // 歌曲状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        try {
            // A track without a song leaves the list as it is; otherwise the adapter marks the new
            // current song by its songid.
            val song = event.track
            if (song != null) {
                songAdapter.reset_cursong(song.songid)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "trackChangedEvent: $e")
        }
    }
}
