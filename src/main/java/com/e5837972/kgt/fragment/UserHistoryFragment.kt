/*
 * Shows the user's listening history as a list, mixes native feed ads into it, and sends tracks to
 * the player queue. HistoryViewModel supplies the list through LiveData. The observer in initEvent
 * inserts null ad placeholders, hands the list to HistoryAdapter and requests that many feed ads,
 * which reach the adapter through saveAd. Clearing goes through a confirm dialog, and the
 * delete-state observer then reloads the list. EventBus is registered from onStart to onStop, so
 * track-change events can highlight the playing row only while the fragment is started.
 */
package com.e5837972.kgt.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.e5837972.kgt.activities.vm.HistoryViewModel
import com.e5837972.kgt.adapter.HistoryAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityHistoryBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.panglead.TTAdManagerHolder
import com.e5837972.kgt.player.extensions.addQueueItems
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XLinearLayoutManager
import com.e5837972.kgt.util.XimalayaKotlin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserHistoryFragment : BaseVmFragment<ActivityHistoryBinding, HistoryViewModel>() {
    /**
     * Set in onStart and used again in onStop to unregister this fragment.
     */
    private var bus: EventBus? = null

    // 广告
    private var mTTAdNative: TTAdNative? = null
    /**
     * Only read by the scroll listener: when false, reaching the bottom shows the no-more text
     * instead of loading.
     */
    private var haveMore = false
    /**
     * Only read here; while true, the scroll listener skips its bottom check.
     */
    private var isLoading = false
    /**
     * Reset to 1 on pull-to-refresh and incremented when the scroll listener loads more.
     */
    private var currentPage = 1

    /**
     * Assigned in initRecyclerView, so the observers, playAll and the event handler need initView
     * to have run first.
     */
    private lateinit var songAdapter: HistoryAdapter
    override fun bindView(): ActivityHistoryBinding {
        return ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // A non-empty list is shown with ad slots; an empty list clears the adapter and shows the
        // empty text.
        viewModel.mHistoryList.observe(this) { list ->
            if (list.isNotEmpty()) {
                mBinding.llPlayAll.visibility = View.VISIBLE
                mBinding.loadpanel.visibility = View.GONE
                mBinding.playorder.visibility = View.VISIBLE
                val formattedList = mutableListOf<HistoryItem?>()
                // Counts the null ad slots inserted, which is also the number of ads to request.
                var index = 0
                for (i in list.indices) {
                    // A null goes in before item 4 and then before every tenth item after it. For
                    // i below 4 the remainder is negative, so it is never 0. Example: 15 items
                    // give nulls before items 4 and 14, a 17-row list, and index 2.
                    if (i == 4 || (i - 4) % 10 == 0) {
                        formattedList.add(null)
                        index++
                    }
                    formattedList.add(list[i])
                }

                songAdapter.setData(formattedList)

                // Ads are requested only after setData, so saveAd fills slots that already exist.
                loadfeedad(index)
            } else {
                songAdapter.setData(mutableListOf<HistoryItem?>())
                mBinding.llPlayAll.visibility = View.INVISIBLE
                mBinding.loadpanel.visibility = View.VISIBLE
                mBinding.loadingtext.text = "暂无试听记录"
                mBinding.playorder.visibility = View.INVISIBLE
            }
        }

        // True means the delete succeeded; the list is reloaded, and the empty result drives the
        // empty-state branch above.
        viewModel.mDelHistoryState.observe(this) {
            if (it) {
                viewModel.loadHistory(mContext)
                toast("试听记录已清空")
            }
        }

        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Finish -> {
                    // The loading view is hidden on Finish only when the view model reports it has
                    // stopped.
                    if (viewModel.isStopped) showLoading(false)
                }
                is LoadState.Error -> {
                    toast(it.msg)
                }
            }

        }
    }

    override fun loadData() {
        viewModel.loadHistory(mContext)
    }

    override fun onStart() {
        super.onStart()
        try {
            bus = EventBus.getDefault()
            // Registering subscribes trackChangedEvent. An exception is logged and not rethrown.
            bus!!.register(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // bus is null if onStart failed before assigning it; the !! then throws, and the catch
            // only logs it.
            bus!!.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun initView(view: View) {

        initRecyclerView()
        mBinding.clearTxt.setOnClickListener {
            clearHistory()
        }
        mBinding.clearImg.setOnClickListener {
            clearHistory()

        }

        mBinding.playallImg.setOnClickListener {
            playAll()

        }
        mBinding.playallTxt.setOnClickListener {
            playAll()

        }
    }

    /**
     * The right button is the confirm action set up in clearHistory; the left only dismisses, and
     * the center button is hidden.
     */
    class ClearHistoryClickListener(
        private val dialog: Dialog_confirm,
        private val fragment: UserHistoryFragment
    ) : Dialog_confirm.ClickInterface {
        override fun onLeftBtnClick() {
            dialog.dismiss()
        }

        override fun onCenterBtnClick() {
        }

        override fun onRightBtnClick() {
            dialog.dismiss()
            // The result comes back through mDelHistoryState, which is observed in initEvent.
            fragment.viewModel.delAllHistory(fragment.mContext)
        }
    }


    fun clearHistory() {
        val dialog = Dialog_confirm(mContext).apply {
            setTitle("确定清空所有试听记录？")
            setRightbtntext("确定清空")
            setLeftbtntext("再想想")
            setHidden_centerbtn(true)
            show()
        }

        // The listener is attached after show(), because the apply block already shows the dialog.
        dialog.setClickListener(ClearHistoryClickListener(dialog, this))
    }

    private fun playAll() {
        try {
            // Rows are turned into Track objects in adapter order and queued together.
            val list = songAdapter.getData()
            if (list.isEmpty()) {
                toast("当前无播放记录")
                return
            }
            val trackList = mutableListOf<Track>()
            var refTrackId = -1
            for (song in list) {
                // The id is negated, so history item 123 becomes track id -123. The same value
                // fills the three id slots of Track.
                val track_id = -song.trackId.toInt()
                // Keeps the first negated id for the log below, unless that id is itself -1.
                if (refTrackId == -1) refTrackId = track_id
                val track = Track(
                    0,
                    track_id,
                    song.itemTitle,
                    song.albumAuthor,
                    song.trackurl,
                    0,
                    song.itemTitle,
                    song.itemImagePath,
                    0,
                    track_id,
                    track_id,
                    0
                )
                trackList.add(track)
            }
            // Queued on XimalayaKotlin.context; the callback only logs.
            XimalayaKotlin.context.addQueueItems(trackList) {
                LogUtil.i("playAll: $refTrackId")
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    private fun initRecyclerView() {
        mBinding.songlistRecycler.layoutManager =
            XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // setHasFixedSize tells RecyclerView that changes to the items do not change its own size.
        mBinding.songlistRecycler.setHasFixedSize(true)
        mBinding.songlistRecycler.isNestedScrollingEnabled = false

        songAdapter = HistoryAdapter(mContext)

        //设置 Adapter
        mBinding.songlistRecycler.adapter = songAdapter
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        mBinding.songlistRecycler.setItemViewCacheSize(20)
        //设置分隔线
        mBinding.songlistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        //关闭增加或删除条目的动画
        mBinding.songlistRecycler.itemAnimator = null

        //设置下拉刷新
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            viewModel.loadHistory(mContext)
            // The spinner stops right away and does not wait for loadHistory to finish.
            mBinding.refreshView.isRefreshing = false
        }

        //设置滚动事件
        mBinding.songlistRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                // 仅当列表滚到顶部时允许下拉刷新
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                // Pull-to-refresh stays enabled only while the first child's top is at or below
                // the list's top edge, or when there are no children.
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0
                // Only downward scrolls check for the bottom; any upward or zero dy hides the load
                // panel.
                if (dy > 0) {
                    //判断是否在加载中
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    if (!isLoading) {
                        if (layoutManager != null) {
                            val visibleItemCount = layoutManager.childCount
                            val totalItemCount = layoutManager.itemCount
                            val firstVisibleItem =
                                layoutManager.findFirstVisibleItemPosition()
                            // True when the last adapter position is visible. Example: first 10
                            // plus 8 visible reaches 18 of 18 items.
                            if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                                //是否还有更多
                                if (haveMore) {
                                    mBinding.loadingtext.text = "加载中..."
                                    mBinding.loadpanel.visibility = View.VISIBLE
                                    currentPage++
                                    LogUtil.e("加载第$currentPage 页")
                                    viewModel.loadHistory(mContext)

                                } else {
                                    LogUtil.e("没有更多啦!")
                                    mBinding.loadingtext.text = "没有更多啦!"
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

        //item点击事件监听
        songAdapter.setOnKotlinItemClickListener(object : HistoryAdapter.IKotlinItemClickListener {

            override fun onItemClickListener(track: HistoryItem, position: Int) {
                try {
                    // Converted the same way as in playAll, but only this one item is queued.
                    val track_id = -track.trackId.toInt()
                    val mytrack = Track(
                        0,
                        track_id,
                        track.itemTitle,
                        track.albumAuthor,
                        track.trackurl,
                        0,
                        track.itemTitle,
                        track.itemImagePath,
                        0,
                        track_id,
                        track_id,
                        0
                    )
                    val tracks = mutableListOf<Track>()
                    tracks.add(mytrack)
                    XimalayaKotlin.context.applicationContext.addQueueItems(tracks) {
                        LogUtil.i("onItemClickListener: $track_id")
                    }
                } catch (e: Exception) {
                    LogUtil.e(e.toString())
                }
            }

            override fun closead_byshipin() {
                // Both close-ad callbacks pass the fragment context to GlobalUtil.
                GlobalUtil.alert_closead_byshipin(mContext)
            }

            override fun closead_byvip() {
                GlobalUtil.alert_closead_byvip(mContext)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        // 更新高亮当前播放的歌曲
        try {
            val track: Track? = event.track
            if (track != null) {
                // The adapter compares songid with its rows to move the highlight.
                songAdapter.reset_cursong(track.songid)
            }
        } catch (e: Exception) {
            // The tag names another fragment, so log searches by this class name will miss it.
            LogUtil.e("DjCommonCategoryFrag", "trackChangedEvent: $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for three ads on each resume, separately from the count requested after a list
        // load.
        loadfeedad(3)
    }

    companion object {


        /**
         * The arguments Bundle is empty; the fragment reads no arguments in this class.
         */
        fun newInstance(): UserHistoryFragment {
            val args = Bundle()
            val fragment = UserHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 广告
    private fun loadfeedad(adnum: Int) {
        var adnum = adnum
        //封顶3条广告
        if (adnum > 3) {
            adnum = 3
        }
        LogUtil.i("loadfeedad $adnum")
        // 页面不可见时不加载广告
        if (!isVisible) return

        val now_datetime = DateUtil.getNowDateTime()
        val now_timestamp = DateUtil.transToTimeStamp(now_datetime)
        // The product 1000 * 60 * 60 * 6 is 21,600,000, six hours if the timestamps are in
        // milliseconds. Ads load only after that much time has passed since config_closead_time,
        // and only if all three show-ad flags are true.
        if (GlobalUtil.config_closead_time + 1000 * 60 * 60 * 6 <= now_timestamp && GlobalUtil.appcontrol_showad && GlobalUtil.appcontrol_ad_showNativeExpressAd && GlobalUtil.member_showad) {
            // 穿山甲广告
            if (mTTAdNative == null) {
                mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext)
            }
            // If the UIUtils calls throw, width stays 350 and height stays 0, and those sizes are
            // still sent.
            var width = 350
            var height = 0
            try {
                width = UIUtils.getScreenWidthInPx(mContext)
                height = UIUtils.dip2px(mContext, 60F)
            } catch (e: Exception) {
            }
            // The ad is sized to the full screen width and a height of 60dp; setAdCount uses the
            // capped count.
            val adSlot = AdSlot.Builder().setCodeId(BaseConfit().pangle_gremore_feedid)
                .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
                .setAdCount(adnum)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setBidNotify(true).build()
                )
                .build()
            // The listener runs later. Errors and empty results are only logged, so the null slots
            // stay without ads.
            mTTAdNative!!.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String) {
                    LogUtil.e(message)
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    LogUtil.i("onFeedAdLoad: ")
                    if (ads == null || ads.isEmpty()) {
                        LogUtil.i("onFeedAdLoad: 无广告")
                    } else {
                        songAdapter.saveAd(ads)
                    }
                }
            })
        } else {
            LogUtil.i("loadfeedad: 不显示 " + GlobalUtil.config_closead_time + "  " + now_timestamp)
        }
    }




}
