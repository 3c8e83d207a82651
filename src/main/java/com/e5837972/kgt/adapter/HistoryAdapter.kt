/*
 * Shows a RecyclerView list that mixes listening-history rows with feed ad slots, where a null
 * entry is an ad slot still waiting for an ad. setData replaces the whole list, saveAd later drops
 * loaded express ads into null slots, and reset_cursong moves the playing-track highlight,
 * notifying only the rows it touches. getItemViewType picks the row layout from each entry's type,
 * and onBindViewHolder either fills a history row or passes a TTFeedAd to bindData, which attaches
 * dislike and render listeners and then calls render. The click listener is lateinit, so
 * setOnKotlinItemClickListener must be called before any row or ad button is tapped.
 */
package com.e5837972.kgt.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.HistoryListItemBinding
import com.e5837972.kgt.databinding.ListitemAdNativeSimpleexpressBinding
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.GlobalUtil

/**
 * mContext is cast to Activity in bindData for the dislike callback, so with any other Context ad
 * rows fail inside the try and only get their controls hidden.
 */
class HistoryAdapter(private var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The click lambdas read this field when tapped, outside any try block, so it must already be
     * set by then.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    /**
     * Holds HistoryItem, TTFeedAd or null entries, and an index here is the adapter position.
     */
    private var historyList = mutableListOf<Any?>()
    /**
     * Starts at -1 and is compared against each trackId and its negation when rows are bound.
     */
    private var cursongid: Int = -1

    /**
     * Every entry that is not a HistoryItem, including null slots and ads, gets this view type.
     */
    private val ITEM_VIEW_TYPE_SMALL_PIC_AD = 2
    private var ITEM_VIEW_TYPE_NORMAL = 0

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until setData runs again.
     */
    fun setData(mList: List<Any?>) {
        historyList.clear()
        historyList.addAll(mList)
        notifyDataSetChanged()
    }
    /**
     * Builds a new list each call, keeping history entries in order and skipping ads and null
     * slots.
     */
    fun getData(): List<HistoryItem> {
        var datalist = mutableListOf<HistoryItem>()
        for(item in historyList){
            if(item is HistoryItem){
                datalist.add(item)
            }
        }

        return datalist
    }

    /**
     * A row matches when its trackId equals the id or its negation. The previous row is repainted
     * first. cursongid always takes the new id, so an unknown id clears the old highlight.
     */
    fun reset_cursong(songid:Int){
        // Both stay -1 when no row matches, and then no change is posted for that side.
        var oldpos = -1
        var newpos = -1
        for(index in 0 until historyList.size){
            var item = historyList[index]
            if(item is HistoryItem){
                var historyitem:HistoryItem = item

                // For example songid 42 matches a row whose trackId is 42 or -42.
                if(historyitem.trackId.toInt() == songid || historyitem.trackId.toInt() == -songid){
                    newpos = index
                }
                if(historyitem.trackId.toInt() == cursongid || historyitem.trackId.toInt() == -cursongid){
                    oldpos = index
                }

            }
        }
        // notifyItemChanged only schedules a rebind, so both rows are bound after cursongid
        // changes; the old row then fails the match and loses its highlight. When songid equals
        // cursongid both positions are the same row and it is notified twice.
        if(oldpos>=0){
            notifyItemChanged(oldpos)
        }
        cursongid = songid
        if(newpos>=0){
            notifyItemChanged(newpos)
        }
    }

    /**
     * Only express ads are placed. Each ad fills the last remaining null slot, which is repainted.
     * Non-express ads are only logged and discarded.
     */
    fun saveAd(ads: MutableList<TTFeedAd>) {
        for(ad in ads){
            if(ad.mediationManager.isExpress){
                // Fill empty (null) ad slots from the end of the list
                var findindex = historyList.size-1
                for ( i in findindex downTo 0 ) {
                    var item = historyList[i]
                    if(item == null){
                        historyList[i] = ad
                        LogUtil.i("onFeedAdLoad: 模版广告 "+i)
                        notifyItemChanged(i)
                        break
                    }
                }
            }else{
                LogUtil.i("onFeedAdLoad: 普通广告")
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtil.i("onCreateViewHolder")
        // Any view type other than ITEM_VIEW_TYPE_NORMAL gets the ad layout.
        when (viewType) {
            ITEM_VIEW_TYPE_NORMAL -> {
                val viewHolderview = HistoryListItemBinding.inflate(LayoutInflater.from(mContext),parent,false)
                return ViewHolder(viewHolderview.root)
            }
            else -> {
                val viewHolderview = ListitemAdNativeSimpleexpressBinding.inflate(LayoutInflater.from(mContext),parent,false)
                return adViewHolder(viewHolderview.root)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemData = historyList[position]
        return when (itemData) {
            is HistoryItem -> ITEM_VIEW_TYPE_NORMAL
            else -> ITEM_VIEW_TYPE_SMALL_PIC_AD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding, such as a failed cast or a trackId conversion error, is
        // only logged, which can leave the row partly bound.
        try {
            val itemdata = historyList[position]
            if(holder is ViewHolder) {
                (itemdata as? HistoryItem)?.let {
                    holder.textViewTitle.text = it.itemTitle
                    holder.playtime.text = "听至: " + GlobalUtil.playtimetostr(it.lastBreakTime)
                    holder.historytime.text = DateUtil.getTimeDiv(DateUtil.transToString(it.lastListenTime),"")
                    holder.textViewSinger.text = it.albumAuthor
                    // Same match rule as reset_cursong: the playing track id or its negation.
                    if(cursongid == itemdata.trackId.toInt() || cursongid == itemdata.trackId.toInt()*-1){
                        //播放中
                        holder.radioItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey))
                        holder.song_play.visibility = View.VISIBLE
                    }else{
                        holder.song_play.visibility = View.GONE
                        holder.radioItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.normal_bgcolor))
                    }
                    // The lambda captures the position at bind time, not the holder's current
                    // position.
                    holder.radioItemView.setOnClickListener { view -> itemClickListener.onItemClickListener(itemdata, position) }
                }
            }

            if(holder is adViewHolder){
                // Both buttons only delegate to the listener, and the adapter itself changes
                // nothing.
                holder.closead_byvip.setOnClickListener{
                    itemClickListener.closead_byvip()
                }

                holder.closead_byshipin.setOnClickListener{
                    itemClickListener.closead_byshipin()
                }
                // Only this holder's views are cleared and the ad stays in historyList, so a later
                // rebind of this position adds the ad view again.
                holder.closead_one.setOnClickListener{
                    holder.ivadview.removeAllViews()
                    holder.closeaditem.visibility = View.GONE
                }
                // Close controls start hidden on every bind, and onAdShow may reveal them later.
                hidead(holder)
                // An unfilled slot keeps its container hidden until saveAd places an ad and
                // notifies this position.
                if(itemdata == null){
                    LogUtil.e("onBindViewHolder: TTfeedad null")
                    holder.ivadview.visibility = View.GONE
                }else{
                    if(itemdata is TTFeedAd) {
                        Log.e(DjsonglistAdapter.TAG, "onBindViewHolder: TTfeedad")
                        holder.ivadview.visibility = View.VISIBLE
                        // A holder that already contains this ad's view is not rendered again.
                        if(holder.ivadview.childCount <= 0 || holder.ivadview.getChildAt(0) != itemdata.adView) {
                            holder.ivadview.removeAllViews()
                            bindData(itemdata, holder)
                        }
                    }
                }
            }

        }catch (e:Exception) {
            LogUtil.e(e.toString())
        }

    }

    override fun getItemCount(): Int {
        return historyList.size
    }
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }
    interface IKotlinItemClickListener
    {
        fun onItemClickListener(track: HistoryItem, position: Int)
        fun closead_byvip()
        fun closead_byshipin()

    }
    /**
     * Looks up the row views once per inflated layout so that binding does not search the view
     * tree again.
     */
    class ViewHolder(radioItemView: View) : RecyclerView.ViewHolder(radioItemView)
    {
        var radioItemView: View
        var textViewTitle: TextView
        var textViewSinger: TextView
        var playtime: TextView
        var historytime: TextView
        var song_play: ProgressBar

        init {
            this.radioItemView = radioItemView

            textViewTitle =  radioItemView.findViewById(R.id.id_title_tv) as TextView
            historytime =  radioItemView.findViewById(R.id.id_history_time) as TextView
            playtime =  radioItemView.findViewById(R.id.id_play_time) as TextView
            textViewSinger =  radioItemView.findViewById(R.id.id_singer_tv) as TextView
            song_play =  radioItemView.findViewById(R.id.song_play) as ProgressBar
        }
    }
    fun hidead(holder:adViewHolder){
        holder.closead_byshipin.visibility = View.GONE
        holder.closead_byvip.visibility = View.GONE
        holder.closeaditem.visibility = View.GONE
        holder.closead_one.visibility = View.GONE
    }
    fun showad(holder:adViewHolder){
        holder.closeaditem.visibility = View.VISIBLE
        holder.closead_byshipin.visibility = View.VISIBLE
        holder.closead_byvip.visibility = View.VISIBLE
        holder.closead_one.visibility = View.VISIBLE
    }
    /**
     * Holds the container the express ad view is added to and the buttons of the close panel.
     */
    class adViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView)
    {
        var ivadview:FrameLayout
        var closead_byvip:Button
        var closead_byshipin:Button
        var closead_one:Button
        var closeaditem: RelativeLayout
        init {
            ivadview = albumItemView.findViewById(R.id.iv_listitem_express) as FrameLayout
            closead_byvip = albumItemView.findViewById(R.id.closead_byvip) as Button
            closead_byshipin = albumItemView.findViewById(R.id.closead_byshipin) as Button
            closead_one = albumItemView.findViewById(R.id.closead_one) as Button
            closeaditem = albumItemView.findViewById(R.id.closeaditem) as RelativeLayout
        }
    }

    /**
     * Both listeners are registered before render so that the render callbacks reach this holder.
     */
    private fun bindData(ad: TTFeedAd, adVHolder: adViewHolder)
    {
        try {
            ad.setDislikeCallback(
                mContext as Activity,
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}
                    // The ad entry is removed outright rather than turned back into a null slot,
                    // so later positions shift and the whole list is refreshed.
                    override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                        adVHolder.ivadview.removeAllViews()
                        // remove returns false when the ad is already gone, and then no refresh is
                        // posted.
                        if (historyList.remove(ad)) notifyDataSetChanged()
                        ad.destroy()
                    }

                    override fun onCancel() {}
                })
            ad.setExpressRenderListener(object : MediationExpressRenderListener {

                override fun onAdClick() {
                    GlobalUtil.ad_count(LoadAd.feedadname,0,1,0,0,0,"")
                }

                override fun onAdShow() {
                    LogUtil.i("onAdShow: ")
                    // The close controls appear only when this GlobalUtil flag is true; otherwise
                    // they stay hidden as set in onBindViewHolder.
                    if(GlobalUtil.appcontrol_ad_showRewardVideoAd){
                        showad(adVHolder)
                    }
                    GlobalUtil.ad_count(LoadAd.feedadname,1,0,0,0,0,"")
                }

                override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                    LogUtil.i("onRenderFail: $p1")
                    // The error code and message are joined into the last ad_count argument, for
                    // example code 5 with message "x" gives "5msg:x".
                    hidead(adVHolder)
                    GlobalUtil.ad_count(LoadAd.feedadname,0,0,0,0,0,"${p2}msg:$p1")
                }

                override fun onRenderSuccess(p0: View?, p1: Float, p2: Float, p3: Boolean) {
                LogUtil.i("onRenderSuccess: ")
                val expressView = ad.adView
                if (expressView != null) {
                    // A View can have only one parent, so addView would throw if the express view
                    // were still attached to another container, such as a recycled holder.
                    if(expressView.parent !=null){
                        (expressView.parent as ViewGroup).removeView(expressView)
                    }
                    adVHolder.ivadview.addView(expressView)
                }
                }
            })
            // The outcome arrives through the render listener; a synchronous exception from any
            // call here hides the close controls instead.
            ad.render()
        } catch (e: Exception) {
            hidead(adVHolder)
            LogUtil.e(e.toString())
        }
    }
}
