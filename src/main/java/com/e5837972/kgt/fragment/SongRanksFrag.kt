/*
 * Shows one ranked song list in a paged RecyclerView, with a sort-key picker, an
 * ascending/descending toggle, pull-to-refresh and loading the next page at the end of a scroll.
 * Each load goes through loadSongList, which builds query parameters on an IO coroutine and calls
 * OkHttpHelper. Its callbacks report back by messages to mainHandler, and mainHandlerMessage then
 * updates the panels and hands the rows to SongRankListAdapter. The scroll listener, the request
 * callbacks and the handler share currentPage, isLoading, loadGen, loadFailed and haveMore, and a
 * generation number drops replies from requests that a newer one has replaced. EventBus is
 * registered in onStart and unregistered in onStop, so track changes reach the adapter only while
 * the fragment is started.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.TTAdNative
import com.e5837972.commons.dialogs.RadioGroupDialog
import com.e5837972.commons.models.RadioItem
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.SongBbsActivity
import com.e5837972.kgt.adapter.SongRankListAdapter
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentDjRanksSortBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.GlobalUtil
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

class SongRanksFrag : BaseFragment() {

    /**
     * Assigned in onStart and kept afterwards; used both for registration and to post the feed-ad
     * event after each successful load.
     */
    private var bus: EventBus? = null
    /**
     * Set from the server's maxpage in onSuccess; the scroll listener advances to another page
     * only while it is true.
     */
    var haveMore = false
    /**
     * True from the start of loadSongList until a reply for the current generation arrives; the
     * scroll listener does not page while it is set.
     */
    var isLoading = false
    /**
     * Generation counter raised by every loadSongList call; callbacks compare their captured value
     * with it and quit once a newer request has started. Marked volatile so a callback reading it
     * on another thread sees the latest increment.
     */
    @Volatile
    private var loadGen = 0
    /**
     * Set by MSG_LOAD_FAIL and cleared by MSG_LOAD_SUCCESS; while it is true, the scroll listener
     * repeats the current page instead of advancing.
     */
    private var loadFailed = false

    private var isshow = false
    /**
     * Holds only the rows of the latest page, with ads mixed in: loadSongList clears it before
     * each request, and the main-thread post fills it before the adapter receives it.
     */
    var Dj_datalist: MutableList<Any> = mutableListOf()

    private lateinit var songAdapter: SongRankListAdapter
    private var mTTAdNative: TTAdNative? = null
    private var _binding: FragmentDjRanksSortBinding? = null
    /**
     * Valid from onCreateView onward; reading it while _binding is null throws.
     */
    private val mBinding get() = _binding!!

    /**
     * Runs on the main thread for the messages sent by loadSongList and the click handlers, so
     * every view change tied to a load happens here.
     */
    override fun mainHandlerMessage(baseFragment: BaseFragment?, msg: Message) {
        super.mainHandlerMessage(baseFragment, msg)
        when (msg.what) {
            MSG_LOAD_SUCCESS -> {
                showLoading(false)
                loadFailed = false
                LogUtil.e(" 获取成功")
                mBinding.loadpanel.visibility = View.GONE
                // An empty result keeps the load panel showing instead of the play-all bar.
                if (Dj_datalist.isNotEmpty()) {
                    mBinding.llPlayAll.visibility = View.VISIBLE
                } else {
                    mBinding.loadpanel.visibility = View.VISIBLE
                }

                mBinding.refreshView.isRefreshing = false
                // Page 1 goes to savedefaultData and later pages to saveData; Dj_datalist holds
                // just the latest page in both cases.
                if (currentPage == 1) {
                    songAdapter.savedefaultData(Dj_datalist)
                } else {
                    songAdapter.saveData(Dj_datalist)
                }

                //广告刷新
                bus!!.post(Events.autoloadfeedad(GlobalUtil.appcontrol_ad_feednum))
            }
            // 加载数据
            MSG_LOAD_DATA ->{
                // Sent after the sort key or the order changes, with currentPage already set to 1,
                // so this request gets past the in-flight guard in loadSongList.
                mBinding.loadpanel.visibility = View.VISIBLE
                loadSongList()
            }
            // 加载失败
            MSG_LOAD_FAIL ->
            {
                showLoading(false)
                // Recorded so that the next scroll to the end repeats the current page instead of
                // skipping it.
                loadFailed = true
                mBinding.refreshView.isRefreshing = false
                mBinding.loadingtext.setText(R.string.isloading_fail)
                mBinding.loadpanel.visibility = View.VISIBLE
                // Tapping the failure text reloads currentPage as it stands; each failure sets
                // this listener again.
                mBinding.loadingtext.setOnClickListener {
                    loadSongList()
                }
            }
            //加载前
            MSG_LOAD_BEFORE->
            {
                mBinding.loadpanel.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments come from newInstance and fill songsort, sort and order before the view is
        // built.
        arguments?.let {
            songsort = it.getString("songsort").toString()
            sort = it.getString("sort").toString()
            order = it.getString("order").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDjRanksSortBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        try {
            // Registration here, paired with unregistration in onStop, limits trackChangedEvent to
            // the time the fragment is started.
            bus = EventBus.getDefault()
            bus!!.register(this)
        } catch (ex: Exception) {
            LogUtil.e(ex.toString())
        }

    }

    override fun onStop() {
        super.onStop()

        try {
            // Undoes the register call in onStart; any exception is only logged.
            bus!!.unregister(this)
        } catch (ex: Exception) {
            LogUtil.e(ex.toString())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels follow the order of order_arr, so one dialog index selects both the label and
        // the sort key.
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

        //  全部播放功能
        mBinding.llPlayAll.setOnClickListener {
            playall()
        }

        // An empty sort from the arguments falls back to songid, the first key in order_arr.
        if (sort.isEmpty())
            sort = "songid"
        mBinding.playsortTxt.text = getOrderTxt(sort)
        mBinding.playsortTxt.setOnClickListener {
            // Ids 0 to 6 match positions in order_arr, which the dialog callback below uses as the
            // index.
            var id = 0
            val items = arrayListOf(
                RadioItem(id++, order_txt_arr[0]),
                RadioItem(id++, order_txt_arr[1]),
                RadioItem(id++, order_txt_arr[2]),
                RadioItem(id++, order_txt_arr[3]),
                RadioItem(id++, order_txt_arr[4]),
                RadioItem(id++, order_txt_arr[5]),
                RadioItem(id++, order_txt_arr[6])
            )
            // The dialog always opens with item 0 checked, whatever the current sort is; a choice
            // restarts the list at page 1 through MSG_LOAD_DATA.
            RadioGroupDialog(requireActivity(), items, 0) {
                var index = it as Int
                if (index >= 0) {
                    sort = order_arr[index]
                    currentPage = 1
                    mainHandler.sendEmptyMessage(MSG_LOAD_DATA)
                    mBinding.playsortTxt.text = getOrderTxt(sort)
                }
            }
        }

        //设置排序
        if (order == "desc") {
            // Only the exact value desc shows the descending icon on entry; any other value shows
            // the ascending one.
            mBinding.playOrderImg.background = mContext.getDrawable(R.drawable.selector_order_desc)
        } else {
            mBinding.playOrderImg.background = mContext.getDrawable(R.drawable.selector_order_asc)
        }
        mBinding.playOrderImg.setOnClickListener {
            // Flips between asc and desc, and any value other than asc becomes desc; in either
            // case the list restarts at page 1.
            if (order == "asc") {
                order = "desc"
                toast(this, "已更新为降序排列")
                mBinding.playOrderImg.background = mContext.getDrawable(R.drawable.selector_order_desc)
            } else {
                order = "asc"
                toast(this, "已更新为升序排列")
                mBinding.playOrderImg.background = mContext.getDrawable(R.drawable.selector_order_asc)
            }

            currentPage = 1
            mainHandler.sendEmptyMessage(MSG_LOAD_DATA)
        }

    }

    override fun onResume() {
        super.onResume()
        isshow = true
        // Loads only when no rows are held. After the first load, that means the last request
        // failed, returned no rows or is still running, because loadSongList empties the list when
        // it starts.
        if (Dj_datalist.isEmpty()) {
            loadSongList()
        }
    }

    // 当前列表全部加入播放队列
    private fun playall() {
            // Reads the rows from the adapter rather than from Dj_datalist, which only holds the
            // latest page.
            val data = songAdapter.getdate()

            // The toast shows only when playmutisong returns true.
            if (GlobalUtil.playmutisong(data)) {
                Toast.makeText(mContext, "已加入播放队列", Toast.LENGTH_SHORT).show()
            }
    }

    // 实现 init/获取数据 接口部分

    private fun initRecyclerView() {
        mBinding.songlistRecycler.layoutManager =
            XLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false)
        mBinding.songlistRecycler.setHasFixedSize(true)
        mBinding.songlistRecycler.isNestedScrollingEnabled = false
        songAdapter =
            SongRankListAdapter(
                mContext
            )
        mBinding.songlistRecycler.adapter = songAdapter

        mBinding.songlistRecycler.setItemViewCacheSize(20)
        // With no item animator, rows added through saveData appear without change animations.
        mBinding.songlistRecycler.itemAnimator = null

        // Pull-to-refresh restarts at page 1; loadSongList lets a page-1 request through even
        // while another request is running.
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            loadSongList()
        }
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first attached child's top offset is 0 or more only when the list sits at
                // its start; an empty list counts as being at the top.
                val i = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                //当recyclerview滚动到第一条可以刷新
                mBinding.refreshView.isEnabled = i >= 0

                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                    if (!isLoading) {
                        if (manager != null) {
                            //存在数据
                            val visibleItemCount = manager.childCount
                            val totalItemCount = manager.getItemCount()
                            // Example: 10 children attached, first visible position 30 and 40
                            // items in total give 10 + 30 >= 40, so the end is reached and paging
                            // starts.
                            if (visibleItemCount + manager.findFirstVisibleItemPosition() >= totalItemCount) {
                                // The spinner shows at once; MSG_LOAD_SUCCESS, MSG_LOAD_FAIL or
                                // the no-more branch below clears it.
                                mBinding.refreshView.isRefreshing = true
                                //是否有下一页
                                if (haveMore) {
                                        mBinding.loadingtext.text = "加载中..."
                                        mBinding.loadpanel.visibility = View.VISIBLE
                                    // currentPage is advanced before the request. A failed load
                                    // leaves it on the new page, and the retry on loadpanel or the
                                    // next scroll reuses it.
                                    if (!loadFailed) currentPage++
                                    LogUtil.e("加载第" + currentPage + " 页")
                                    loadSongList()
                                } else {
                                    LogUtil.e("没有更多啦!")
                                    mBinding.refreshView.isRefreshing = false
                                        mBinding.loadingtext.text = "没有更多啦!"
                                    mBinding.loadpanel.visibility = View.VISIBLE
                                }

                            }
                        }
                    }
                }
            }
        })

        songAdapter.setOnKotlinItemClickListener(object : SongRankListAdapter.IKotlinItemClickListener {
            override fun closead_byshipin() {
                // 关闭广告看视频
                GlobalUtil.alert_closead_byshipin(mContext)
            }

            override fun closead_byvip() {
                // vip 关闭广告
                GlobalUtil.alert_closead_byvip(mContext)
            }

            override fun todjblog(data: Songinfo, position: Int) {
                // 到达Dj博客
                var intent = Intent(mContext, DjInfoActivity::class.java).apply {
                    putExtra("djuserid", data.djinfo.userid)
                }
                mContext.startActivity(intent)
            }

            override fun songcomment(data: Songinfo, position: Int) {
                // 到达歌曲论坛
                var intent = Intent(mContext, SongBbsActivity::class.java).apply {
                    putExtra("songid", data.songid)
                }
                mContext.startActivity(intent)
            }

            override fun songfav(data: Songinfo, position: Int) {
                // 收藏
                if (!GlobalUtil.member_islogin) {
                    GlobalUtil.alert_login(mContext)
                    return
                }

                GlobalUtil.song_fav(data.songid, mContext)
            }

            override fun songshare(data: Songinfo, position: Int) {
                // 分享
                var shareFragment = ShareinfoFragment.newInstance(data.songid.toString(), data.songname)
                // The share dialog opens only while the fragment is attached to an activity;
                // otherwise nothing happens.
                activity?.supportFragmentManager?.let { it1 ->
                    shareFragment.show(
                        it1,
                        "shareinfo"
                    )
                }
            }

            override fun songdownload(data: Songinfo, position: Int) {
                //下载
                // 检查访问存储权限
                if (!GlobalUtil.permission_check_storage(mContext)) {
                    GlobalUtil.permission_request_storage(mContext,
                        getString(R.string.permission_request_storage)
                    )
                    return
                }
                // 显示下载界面
                var fragment = DownloadInfoFragment.newInstance(data.songid)
                activity?.supportFragmentManager?.let { fragment.show(it, "DownloadInfoFragment") }
            }

            override fun onItemClickListener(data: Songinfo, position: Int) {
                GlobalUtil.playsinglesong(data,false)
            }

        })
    }

    /////////// 其他代码部分

    private var currentPage = 1

    private var songsort = ""

    var sort = ""
    private var order = "desc"
    private var searchkey = ""

    /**
     * Sort keys sent to the server, indexed by the sort dialog; they must stay in step with
     * order_txt_arr and getOrderTxt.
     */
    var order_arr = arrayOf(
        "songid",
        "songfav",
        "sttimeday",
        "sttimeweek",
        "sttimemonth",
        "sharenumall",
        "songdownhits"
    )

    private var order_txt_arr = arrayOf<String>()

    /**
     * Maps a sort key to its label after trimming spaces; an unknown key such as "hits" gets the
     * songid label, matching the fallback in onViewCreated.
     */
    fun getOrderTxt(order:String):String{
        when(order.trim()){
            "songid" ->
                return getString(R.string.ranks_txt_order_songid)
            "songfav" ->
                return getString(R.string.ranks_txt_order_songfav)
            "sttimeday" ->
                return getString(R.string.ranks_txt_order_sttimeday)
            "sttimeweek" ->
                return getString(R.string.ranks_txt_order_sttimeweek)
            "sttimemonth" ->
                return getString(R.string.ranks_txt_order_sttimemonth)
            "sharenumall" ->
                return getString(R.string.ranks_txt_order_sharenumall)
            "songdownhits" ->
                return getString(R.string.ranks_txt_order_songdownhits)

            else ->
                return getString(R.string.ranks_txt_order_songid)
        }
    }


////数据加载

    //接口参数
    private fun loadSongList() {
        Log.e("SongRanksFrag", "loadSongList: $songsort")
        // This guard allows only one paging request at a time; a load from page 1 supersedes the
        // one in flight. Every path that ends a request (onSuccess
        // and onError) must reset isLoading, or paging and refresh stop for good.
        if (isLoading && currentPage != 1) {
            return
        }
        isLoading = true
        // The captured generation ties this request's callbacks to it; any later call to
        // loadSongList makes them stale.
        val gen = ++loadGen
        showLoading(true)
        // Cleared before the request, so a replaced or failed load leaves the list empty and
        // onResume loads again.
        Dj_datalist.clear()

        // The parameters are read inside the coroutine, so they take currentPage, order and sort
        // as they stand when it runs.
        CoroutineScope(Dispatchers.IO).launch {
            val params: MutableMap<String, Any> = HashMap()

            var url = ""
            // Download history sends only the member token, with no paging or sort parameters, so
            // currentPage does not change what is requested.
            if (songsort == "myhistorydownload") {
                //  下载历史调用
                url = BaseConfit().baseUrl + "/api/songdownlist/list/"
                params["token"] = GlobalUtil.member_token
            } else {

                url = BaseConfit().baseUrl + "/api/songlist/list/"

                params[BaseConfit().pageSize] = GlobalUtil.config_pagenum
                params[BaseConfit().page] = currentPage

                params["songsort"] = songsort
                params["order"] = order
                params["sort"] = sort

                if (searchkey != "")
                    params["searchkey"] = searchkey

            }

            OkHttpHelper.get(url,params, object : BaseCallback<Any>() {
                override fun onRequestBefore(request: Request) {
                    super.onRequestBefore(request)
                    // Lets the handler show the load panel before the reply arrives.
                    mainHandler.sendEmptyMessage(MSG_LOAD_BEFORE)
                }

                override fun onSuccess(response: Response, info: Any) {
                    // A stale reply is dropped without touching isLoading, which now belongs to
                    // the newer request.
                    if (gen != loadGen) return
                    isLoading = false
                    try {
                        // The untyped result is turned back into JSON and parsed as backjson to
                        // reach code and data.
                        val jsonStr = Gson().toJson(info)
                        val Data = Gson().fromJson(jsonStr, backjson::class.java)
                        val pagingModel = Data.data

                        if (Data.code == 1 && pagingModel != null) {
                            // Example: maxpage 5 on page 4 gives 5 >= 5, so there is more; on page
                            // 5 it gives 5 >= 6, so there is none. Paging also stops after page
                            // 100.
                            haveMore = pagingModel.maxpage >= currentPage + 1
                            if (currentPage >=100)
                                haveMore = false

                            val feedadnum = GlobalUtil.appcontrol_ad_feednum
                            val SpCount = pagingModel.result.size
                            val pageList: MutableList<Any> = mutableListOf()
                            for (i in 0 until SpCount) {
                                // An ad goes before row i: feedadnum 1 uses index 4, 2 uses 4 and
                                // 14, and 3 or more uses 4, 14, 24 and so on, while 0 or less
                                // inserts none. Example: 20 rows with feedadnum 3 give up to 22
                                // entries, or fewer when getfeedad returns null.
                                if (feedadnum == 1 && i == 4
                                    || feedadnum == 2 && (i == 4 || i == 14)
                                    || feedadnum > 2 && (i - 4) % 10 == 0
                                ) {
                                    val mTTFeedAd = LoadAd.getfeedad()
                                    if (mTTFeedAd != null) {
                                        pageList.add(mTTFeedAd)
                                    }

                                }
                                pageList.add(pagingModel.result[i])
                            }
                            // The rows are added on the main thread and the generation is checked
                            // again there, because a newer load may have cleared the list after
                            // this reply passed the first check.
                            mainHandler.post {
                                if (gen == loadGen) {
                                    Dj_datalist.addAll(pageList)
                                    mainHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
                                }
                            }

                        } else {
                            // A code other than 1 or missing data takes the same failure path as a
                            // network error; isLoading has already been reset.
                            mainHandler.sendEmptyMessage(MSG_LOAD_FAIL)
                        }
                    } catch (e: Exception) {
                        LogUtil.e(e.toString())
                        mainHandler.sendEmptyMessage(MSG_LOAD_FAIL)
                    }

                }

                override fun onError(response: Response, code: Int, e: Exception) {
                    super.onError(response, code, e)
                    LogUtil.e(e.toString())
                    // The error is logged even for a stale request, but only the current one
                    // resets isLoading and reports the failure.
                    if (gen != loadGen) return
                    isLoading = false
                    mainHandler.sendEmptyMessage(MSG_LOAD_FAIL)
                }
            })
        }

    }

    //////////////////////////////  以下为 EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        try {
            // Passes the new track's song id to reset_cursong; a null track is ignored and
            // exceptions are only logged.
            var track = event.track
            if (track != null) {
                val localSondid = track.songid

                songAdapter.reset_cursong(localSondid)
            }

        } catch (ex: Exception) {
            LogUtil.e(TAG, "trackChangedEvent: $ex")
        }
    }

    ///////////////////////////////// 单例
    companion object {
        const val TAG = "SongRanksFrag"

        /////// 消息 handle

        const val MSG_LOAD_SUCCESS = 0
        const val MSG_GOTO_TOP = 1
        const val MSG_LOAD_DATA = 2
        const val MSG_LOAD_FAIL = 3
        const val MSG_LOAD_BEFORE = 4

        /**
         * Stores the three keys in the arguments Bundle, so onCreate reads them again when the
         * system recreates the fragment.
         */
        fun newInstance(songsort:String,sort:String,order:String): SongRanksFrag {
            return SongRanksFrag().apply {
                val args = Bundle()
                args.putString("songsort", songsort)
                args.putString("sort", sort)
                args.putString("order", order)
                arguments = args

            }
        }
    }
}
