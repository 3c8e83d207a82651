/*
 * Shows a paged song list for one category and user id, with sort field and direction chosen from
 * the UI and feed ads mixed into the rows. loadSongList sends a GET request from an IO coroutine,
 * and its callbacks post messages to mainHandlerMessage. Each message carries a generation number,
 * and the handler drops any whose number is no longer current before it touches the list, panels
 * or adapter. Scrolling near the end moves to the next page, while pull-to-refresh, the sort
 * dialog and the order button all reset to page 1. Null entries are inserted among each page's
 * rows, and loadfeedad asks for that many ads, capped at three, to pass to the adapter. EventBus
 * is registered between onStart and onStop so that track changes can mark the current song.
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
import com.e5837972.kgt.activities.SongBbsActivity
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.adapter.DjsonglistsingleAdapter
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

/**
 * Its filter arguments come from newInstance's bundle and are read in onCreate. The request
 * coroutine reads currentPage and the filter fields when it runs, so a change made after
 * loadSongList returns can still reach that request.
 */
class DjSongListFrag : BaseVmFragment<FragmentDjRanksSortBinding, DjInFoViewModel>() {
    /**
     * Created on the first ad request that passes loadfeedad's checks, then reused.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Sent as songuserid, and stays 0 when there are no arguments or the key is missing.
     */
    private var Djuserid = 0
    /**
     * Kept so that onStop and onDestroy unregister from the same bus that onStart registered with.
     */
    private var bus: EventBus? = null
    private lateinit var songAdapter: DjsonglistsingleAdapter

    /**
     * Holds only the rows of the last successful page, including null ad markers, not the whole
     * list. It is cleared when each load starts and refilled by the handler, and loadData checks
     * whether it is empty.
     */
    var Dj_datalist: MutableList<Any?> = ArrayList()
    /**
     * The 1-based page number sent as the page parameter. Refresh, sort and order changes set it
     * to 1, and the scroll listener increases it.
     */
    var currentPage = 1
    /**
     * Category filter read from the arguments and sent as songsort.
     */
    private var songsort = ""
    /**
     * Server sort key. The dialog sets it from order_arr, and initView falls back to "songid" when
     * it is empty.
     */
    var sort = ""
    /**
     * Either "desc" or "asc", switched by the order image and sent as order.
     */
    private var order = "desc"
    /**
     * Index i matches order_txt_arr[i] and the dialog item with id i, so all three lists must stay
     * in the same order.
     */
    var order_arr: Array<String> = arrayOf(
        "songid",
        "songfav",
        "sttimeday",
        "sttimeweek",
        "sttimemonth",
        "sharenumall",
        "songdownhits",
    )
    /**
     * Filled in initView because it needs getString and therefore an attached context.
     */
    private var order_txt_arr = arrayOf<String>()
    /**
     * True when the server's maxpage reaches currentPage + 1 and the page is below 100. The scroll
     * listener reads it to decide whether to load more.
     */
    var haveMore = false
    /**
     * Set when a load starts and cleared only by the handler, for a result of the current
     * generation.
     */
    var isLoading = false
    @Volatile
    private var loadGen = 0
    /**
     * Set by a failed load and cleared by a successful one. While it is set, the next scroll load
     * asks for the same page again instead of the next one.
     */
    private var loadFailed = false

    private fun loadSongList() {
        LogUtil.i("loadSongList: $songsort")
        // Only one request per page runs at a time; a page 1 load replaces one in flight, whose
        // late result is then ignored. The handler clears the flag after success or failure, so a
        // callback that never fires blocks every later page load.
        if (isLoading && currentPage != 1) return
        isLoading = true
        // Example: if a page 1 load takes generation 5 while generation 4 is still pending,
        // results tagged 4 are dropped in onSuccess, in onError and again in the handler.
        val gen = ++loadGen
        // Cleared before the response arrives. Only a success refills it, so after a failure it
        // stays empty and loadData will load again.
        Dj_datalist.clear()
        // currentPage and the filters are read inside this coroutine, when it runs, not when
        // loadSongList was called.
        CoroutineScope(Dispatchers.IO).launch {
            val params = HashMap<String, Any?>()
            val url = BaseConfit().getBaseUrl() + "/api/songlist/list/"
            // Page size comes from the shared config value in GlobalUtil.
            params[BaseConfit().pageSize] = GlobalUtil.config_pagenum
            params[BaseConfit().page] = currentPage
            params["songsort"] = songsort
            params["order"] = order
            params["sort"] = sort
            params["songuserid"] = Djuserid
            OkHttpHelper.get(
                url, params,
                object : BaseCallback<Any>() {
                    override fun onRequestBefore(request: Request) {
                        super.onRequestBefore(request)
                        // Only shows the panel. There is no generation check here, so even a
                        // superseded request shows the panel.
                        mainHandlerMessage.sendEmptyMessage(MSG_LOAD_BEFORE)
                    }

                    override fun onSuccess(response: Response, t: Any) {
                        // A result from an older generation is dropped before any parsing happens.
                        if (gen != loadGen) return
                        try {
                            // Converts the untyped result to JSON and back to map it onto
                            // backjson. A parse error lands in the catch block and is reported as
                            // a failure.
                            val backJson = Gson().fromJson(Gson().toJson(t), backjson::class.java)
                            // Anything other than code 1 with data present counts as a failure.
                            if (backJson.code == 1 && backJson.data != null) {
                                // Example: with maxpage 3, currentPage 2 gives true and
                                // currentPage 3 gives false.
                                haveMore = backJson.data!!.maxpage >= currentPage + 1
                                if (currentPage >= 100) {
                                    haveMore = false
                                }
                                val adnum = GlobalUtil.appcontrol_ad_feednum
                                val size = backJson.data!!.result.size
                                val pageList = ArrayList<Any?>()
                                var currindex = 0
                                for (i in 0 until size) {
                                    // With adnum 1 a null goes before row 4 only. With adnum 2
                                    // nulls go before rows 4 and 14, and above 2 before rows 4,
                                    // 14, 24 and so on. Example: 20 rows with adnum 2 give 22
                                    // entries, nulls at indices 4 and 15, and currindex 2.
                                    if ((adnum == 1 && i == 4) || (adnum == 2 && (i == 4 || i == 14)) || adnum > 2) {
                                        if ((i - 4) % 10 == 0) {
                                            currindex++
                                            pageList.add(null)
                                        }
                                    }
                                    pageList.add(backJson.data!!.result[i])
                                }
                                // Asks for as many ads as nulls were inserted. This runs even when
                                // currindex is 0.
                                loadfeedad(currindex)
                                // The generation goes in arg1 so the handler can check it again,
                                // and the page rows go in obj.
                                mainHandlerMessage.obtainMessage(MSG_LOAD_SUCCESS, gen, 0, pageList).sendToTarget()
                            } else {
                                mainHandlerMessage.obtainMessage(MSG_LOAD_FAIL, gen, 0).sendToTarget()
                            }
                        } catch (e: Exception) {
                            LogUtil.e(
                                e.toString()
                            )
                            mainHandlerMessage.obtainMessage(MSG_LOAD_FAIL, gen, 0).sendToTarget()
                        }
                    }

                    override fun onError(response: Response, code: Int, e: Exception) {
                        super.onError(response, code, e)
                        LogUtil.e(e.toString())
                        // The error is logged before the staleness check, so errors from
                        // superseded requests are still logged.
                        if (gen != loadGen) return
                        mainHandlerMessage.obtainMessage(MSG_LOAD_FAIL, gen, 0).sendToTarget()
                    }
                }
            )
        }
    }

    /**
     * Bound to the main looper, so every view change and every update of isLoading and Dj_datalist
     * from a result happens on the main thread.
     */
    var mainHandlerMessage: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_SUCCESS -> {
                    // Checked again because a newer load may have started after this message was
                    // posted.
                    if (msg.arg1 != loadGen) return
                    isLoading = false
                    loadFailed = false
                    Dj_datalist.clear()
                    // Unchecked cast. The list holds Songinfo rows and null ad markers.
                    Dj_datalist.addAll(msg.obj as List<Any?>)
                    showLoading(false)
                    LogUtil.i(" 获取成功")
                    mBinding.loadpanel.visibility = View.GONE
                    // The empty panel is shown when this page has no rows and either it is page 1
                    // or the adapter has none; the "nothing found" text is set only on page 1.
                    if (Dj_datalist.isEmpty() && (currentPage == 1 || songAdapter.itemCount <= 0)) {
                        if (currentPage == 1) mBinding.loadingtext.setText("未检索到相关信息")
                        mBinding.loadpanel.visibility = View.VISIBLE
                        mBinding.playorder.visibility = View.INVISIBLE
                        mBinding.llPlayAll.visibility = View.INVISIBLE
                    } else {
                        mBinding.llPlayAll.visibility = View.VISIBLE
                        mBinding.playorder.visibility = View.VISIBLE
                    }
                    mBinding.refreshView.isRefreshing = false
                    if (currentPage == 1) {
                        // Page 1 goes to savedefaultData and later pages to saveData. The cast
                        // list may still contain the null ad entries.
                        songAdapter.savedefaultData(Dj_datalist as List<Songinfo>)
                    } else {
                        songAdapter.saveData(Dj_datalist as List<Songinfo>)
                    }
                }

                MSG_LOAD_FAIL -> {
                    if (msg.arg1 != loadGen) return
                    isLoading = false
                    // Makes the next scroll-triggered load retry the same page.
                    loadFailed = true
                    showLoading(false)
                    mBinding.refreshView.setRefreshing(false)
                    mBinding.loadingtext.setText(R.string.isloading_fail)
                    mBinding.loadpanel.visibility = View.VISIBLE
                    // Tapping the failure text reruns the current page. isLoading was cleared just
                    // above, so the guard in loadSongList lets the call through.
                    mBinding.loadingtext.setOnClickListener(View.OnClickListener { v: View? -> loadSongList() })
                }

                // Posted by the sort dialog and the order button after they set currentPage to 1,
                // so the loading indicator shows before the request starts.
                MSG_LOAD_DATA -> {
                    mBinding.loadpanel.visibility = View.VISIBLE
                    showLoading(true)
                    loadSongList()
                }

                MSG_LOAD_BEFORE -> {
                    mBinding.loadpanel.visibility = View.VISIBLE
                }

                MSG_GOTO_TOP -> {
                }
            }
        }
    }

    override fun initEvent() {

    }
    private var isshow = false

    override fun initView(view: View) {
        // Must stay in the same order as order_arr, since both are indexed by the dialog item id.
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
        mBinding.llPlayAll.setOnClickListener { v: View? -> playall() }
        if (sort.isEmpty()) {
            sort = "songid"
        }
        mBinding.playsortTxt.setText(getOrderTxt(sort))
        mBinding.playsortTxt.setOnClickListener {
            val radioItems = ArrayList<RadioItem>()
            //根据排序规则选择
            radioItems.add(RadioItem(0, order_txt_arr[0]))
            radioItems.add(RadioItem(1, order_txt_arr[1]))
            radioItems.add(RadioItem(2, order_txt_arr[2]))
            radioItems.add(RadioItem(3, order_txt_arr[3]))
            radioItems.add(RadioItem(4, order_txt_arr[4]))
            radioItems.add(RadioItem(5, order_txt_arr[5]))
            radioItems.add(RadioItem(6, order_txt_arr[6]))
            // The dialog always preselects item 0, whatever sort is current. The chosen id is cast
            // to Int and used as the index into order_arr.
            RadioGroupDialog(requireActivity(), radioItems, 0) { newAnswer: Any? ->
                if (newAnswer as Int >= 0) {
                    sort = order_arr[newAnswer.toInt()]
                    currentPage = 1
                    // loadSongList lets page 1 loads through while another load is running, so a
                    // new sort replaces any load still in flight.
                    mainHandlerMessage.sendEmptyMessage(MSG_LOAD_DATA)
                    mBinding.playsortTxt.setText(getOrderTxt(sort))
                }
            }
        }
        // The icon starts from the order passed in the arguments.
        if (order == "desc") {
            mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_desc))
        } else {
            mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_asc))
        }
        mBinding.playOrderImg.setOnClickListener {
            if (order == "asc") {
                order = "desc"
                toast("已更新为降序排列")
                mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_desc))
            } else {
                order = "asc"
                toast("已更新为升序排列")
                mBinding.playOrderImg.setBackground(mContext.getDrawable(R.drawable.selector_order_asc))
            }
            // Any order change reloads from page 1.
            currentPage = 1
            mainHandlerMessage.sendEmptyMessage(MSG_LOAD_DATA)
        }
    }

    override fun onResume() {
        super.onResume()
        isshow = true
        // Requests up to three ads on every resume. loadfeedad returns at once if the fragment is
        // not visible.
        loadfeedad(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("onCreate")
        if (arguments != null) {
            songsort = requireArguments().getString("songsort").toString()
            sort = requireArguments().getString("sort").toString()
            order = requireArguments().getString("order").toString()
            // Defaults to 0 when the bundle lacks the key.
            Djuserid = requireArguments().getInt("djuserid", 0)
        }
    }

    private fun playall() {
        // Plays whatever rows the adapter holds, and shows the toast only when playmutisong
        // returns true.
        val songs = songAdapter.getdate()
        val res = GlobalUtil.playmutisong(songs)
        if (res) {
            Toast.makeText(mContext, "已加入播放队列", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initRecyclerView() {
        val mLayoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.songlistRecycler.setLayoutManager(mLayoutManager)
        mBinding.songlistRecycler.setHasFixedSize(true)
        mBinding.songlistRecycler.isNestedScrollingEnabled = false
        songAdapter = DjsonglistsingleAdapter(mContext)
        mBinding.songlistRecycler.setAdapter(songAdapter)
        mBinding.songlistRecycler.setItemViewCacheSize(20)
        // Calls loadSongList directly, without the loading panel and indicator that MSG_LOAD_DATA
        // shows first.
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            loadSongList()
        }
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx $dy")
                // The refresh gesture is enabled only when the first attached child's top is at or
                // below the list's top edge, so it cannot start in the middle of the list.
                var topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0)
                        .top
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0
                // Paging is checked only on downward scrolls. Any other scroll event, including dy
                // 0, hides the panel.
                if (dy > 0) {
                    val linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager?)
                    if (!isLoading && linearLayoutManager != null) {
                        val childCount = linearLayoutManager.childCount
                        val itemCount = linearLayoutManager.itemCount
                        // Example: 5 visible children, first visible position 15 and 20 items give
                        // 20 >= 20, which triggers a load.
                        if (childCount + linearLayoutManager.findFirstVisibleItemPosition() >= itemCount) {
                            if (haveMore) {
                                mBinding.loadingtext.setText("加载中...")
                                mBinding.loadpanel.visibility = View.VISIBLE
                                // After a successful load the page number advances before the
                                // request, so the request asks for the next page; after a failed
                                // load the same page is asked again.
                                if (!loadFailed) currentPage++
                                LogUtil.i("加载第$currentPage 页")
                                loadSongList()
                            } else {
                                LogUtil.i("没有更多啦!")
                                mBinding.loadingtext.setText("没有更多啦!")
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    mBinding.loadpanel.visibility = View.GONE
                }
            }
        })
        // Routes each row action from the adapter to its dialog, screen or player call.
        songAdapter.setOnKotlinItemClickListener(object : DjsonglistsingleAdapter.IKotlinItemClickListener {
            override fun closead_byshipin() {
                GlobalUtil.alert_closead_byshipin(mContext)
            }

            override fun closead_byvip() {
                GlobalUtil.alert_closead_byvip(mContext)
            }

            override fun songcomment(data: Songinfo, position: Int) {
                val intent = Intent(mContext, SongBbsActivity::class.java)
                intent.putExtra("songid", data.songid)
                mContext.startActivity(intent)
            }

            override fun songfav(data: Songinfo, position: Int) {
                // Favoriting requires a logged-in member, otherwise the login prompt is shown.
                if (!GlobalUtil.member_islogin) {
                    GlobalUtil.alert_login(mContext)
                    return
                }
                GlobalUtil.song_fav(data.songid, mContext)
            }

            override fun songshare(data: Songinfo, position: Int) {
                val newFragment = ShareinfoFragment.newInstance(
                    data.songid.toString(),
                    data.songname
                )
                // The share dialog is shown only while the fragment has an activity.
                val ft = activity?.supportFragmentManager
                if (ft != null) newFragment.show(ft, "shareinfo")
            }

            override fun songdownload(data: Songinfo, position: Int) {
                // Without storage permission the tap only requests it, and the download dialog
                // needs a second tap.
                if (!GlobalUtil.permission_check_storage(mContext)) {
                    GlobalUtil.permission_request_storage(
                        mContext,
                        getString(R.string.permission_request_storage)
                    )
                } else {
                    val newFragment =
                        DownloadInfoFragment.newInstance(data.songid)
                    val ft = activity?.supportFragmentManager
                    if (ft != null) newFragment.show(ft, "DownloadInfoFragment")
                }
            }

            override fun onItemClickListener(data: Songinfo, position: Int) {
                GlobalUtil.playsinglesong(data, false)
            }
        })
    }

    override fun loadData() {
        // Loads only when no page rows are held, so an empty or failed first load is retried here.
        if (Dj_datalist.isEmpty()) {
            loadSongList()
        }
    }

    override fun bindView(): FragmentDjRanksSortBinding {
        return FragmentDjRanksSortBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        try {
            // Registered on each start and unregistered on each stop, so events arrive only while
            // the fragment is started. Register errors are logged and ignored.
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

    override fun onDestroy() {
        try {
            // Unregisters again in case onStop did not. The null check covers the case where
            // onStart never assigned the bus.
            if (bus != null) bus!!.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        super.onDestroy()
    }

    companion object {
        const val TAG: String = "DjSongListFrag"
        /**
         * Values of Message.what handled by mainHandlerMessage.
         */
        const val MSG_LOAD_SUCCESS: Int = 0
        const val MSG_GOTO_TOP: Int = 1
        const val MSG_LOAD_DATA: Int = 2
        const val MSG_LOAD_FAIL: Int = 3
        const val MSG_LOAD_BEFORE: Int = 4

        /**
         * The keys here must match the ones onCreate reads.
         */
        fun newInstance(songsort: String, sort: String, order: String, djuserid: Int): DjSongListFrag {
            val args = Bundle()
            args.putString("songsort", songsort)
            args.putString("sort", sort)
            args.putString("order", order)
            args.putInt("djuserid", djuserid)
            val fragment = DjSongListFrag()
            fragment.setArguments(args)
            return fragment
        }
    }

    fun loadfeedad(adnum: Int) {
        var adnum = adnum
        //最多3条广告
        if (adnum > 3) adnum = 3
        LogUtil.i("loadfeedad $adnum")
        // No ads are requested while the fragment is not visible.
        if (!isVisible) return
        val curTimeStamp = DateUtil.getNowDateTime()
        val time = DateUtil.transToTimeStamp(curTimeStamp)
        // Ads are skipped while time is still under config_closead_time plus 21600000, or when any
        // of the three GlobalUtil show-ad flags is false.
        if (GlobalUtil.config_closead_time + 21600000L > time
            || !GlobalUtil.appcontrol_showad
            || !GlobalUtil.appcontrol_ad_showNativeExpressAd
            || !GlobalUtil.member_showad
        ) {
            LogUtil.i("loadfeedad: 不显示 " + GlobalUtil.config_closead_time + "  " + time)
            return
        }
        if (null == mTTAdNative) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext)
        }
        // If measuring throws, the slot falls back to a width of 350 and a height of 0.
        var mExpressViewWidth = 350
        var mExpressViewheight = 0
        try {
            mExpressViewWidth = UIUtils.getScreenWidthInPx(mContext)
            mExpressViewheight = UIUtils.dip2px(mContext, 60f)
        } catch (e: Exception) {
        }
        // The slot asks for adnum ads, sized to the full screen width and 60dp high.
        val adSlot = AdSlot.Builder()
            .setCodeId(BaseConfit().pangle_gremore_feedid)
            .setExpressViewAcceptedSize(
                mExpressViewWidth.toFloat(),
                mExpressViewheight.toFloat()
            )
            .setAdCount(adnum)
            .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build()).build()
        //请求广告
        mTTAdNative!!.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtil.e(message)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                LogUtil.i("onFeedAdLoad: ")
                if (ads == null || ads.isEmpty()) {
                    LogUtil.i("onFeedAdLoad: 无广告")
                    return
                }
                // Only a non-empty list is passed on, and the adapter decides where the ads go.
                songAdapter.saveAd(ads)
            }
        })
    }

    /**
     * Delivered on the main thread. It marks the new track's song in the adapter, and a null track
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun trackChangedEvent(event: Events.TrackChanged) {
        try {
            var track = event.track
            if (track != null) songAdapter.reset_cursong(track.songid)
        } catch (e: java.lang.Exception) {
            LogUtil.e(TAG, "trackChangedEvent: $e")
        }
    }

    /**
     * Maps a server sort key to its label after trimming. An unknown key falls back to the songid
     * label, so the label can read songid while a different key is sent.
     */
    fun getOrderTxt(order: String): String {
        return when (order.trim()) {
            "songid" -> {
                getString(R.string.ranks_txt_order_songid)
            }
            "songfav" -> {
                getString(R.string.ranks_txt_order_songfav)
            }
            "sttimeday" -> {
                getString(R.string.ranks_txt_order_sttimeday)
            }
            "sttimeweek" -> {
                getString(R.string.ranks_txt_order_sttimeweek)
            }
            "sttimemonth" -> {
                getString(R.string.ranks_txt_order_sttimemonth)
            }
            "sharenumall" -> {
                getString(R.string.ranks_txt_order_sharenumall)
            }
            "songdownhits" -> {
                getString(R.string.ranks_txt_order_songdownhits)
            }
            else -> {
                getString(R.string.ranks_txt_order_songid)
            }
        }
    }
}
