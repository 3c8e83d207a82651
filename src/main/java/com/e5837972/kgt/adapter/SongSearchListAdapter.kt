/*
 * Feeds a RecyclerView from one mixed list: Songinfo entries become song rows, and every other
 * entry, including null placeholders, becomes an ad row. Callers load songs with savedefaultData
 * or saveData, then saveAd fills the null placeholders with express feed ads, and bindData renders
 * each ad into its row's container. reset_cursong records the current song, and onBindViewHolder
 * uses cursongid and SearchKeyword to highlight that row and the matched keyword. Clicks on rows
 * and on the ad close buttons go to the listener passed to setOnKotlinItemClickListener, which
 * must be set before any row is clicked.
 */
package com.e5837972.kgt.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DjListSimpleitemBinding
import com.e5837972.kgt.databinding.ListitemAdNativeSimpleexpressBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class SongSearchListAdapter(private var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each entry is a Songinfo, a TTFeedAd or a null ad placeholder, and its index is its adapter
     * position.
     */
    private val datalist: MutableList<Any?> = ArrayList()
    /**
     * View type for song rows; onCreateViewHolder builds an ad holder for any other type.
     */
    private var ITEM_VIEW_TYPE_NORMAL = 0
    private val ITEM_VIEW_TYPE_SMALL_PIC_AD = 2
    /**
     * Id of the song whose row is highlighted. It stays -1 until reset_cursong is first called.
     */
    private var cursongid = -1
    /**
     * While this is empty, onBindViewHolder shows song names without any highlight.
     */
    private var SearchKeyword = ""
    /**
     * Builds a new list of only the Songinfo entries, in order, skipping ads and placeholders; for
     * example [song A, null, ad, song B] gives [A, B].
     */
    fun getdate(): List<Songinfo> {
        val SonginfoList: MutableList<Songinfo> = ArrayList()
        for (obj in datalist) {
            if (obj is Songinfo) {
                SonginfoList.add(obj)
            }
        }
        return SonginfoList
    }

    /**
     * Appends to the current rows instead of replacing them, then redraws the whole list.
     */
    fun saveData(mlist: List<Any?>) {
        LogUtil.e("saveData mlist " + mlist.size)
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the new keyword only shows on rows that are bound later, for
     * example after the next saveData or savedefaultData.
     */
    fun setSearchKey(keyword: String) {
        SearchKeyword = keyword
    }

    /**
     * Replaces every row, including any ads already placed, and redraws the whole list.
     */
    fun savedefaultData(mlist: List<Any?>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * Only express (template) ads are placed in the list; any other ad is logged and dropped.
     */
    fun saveAd(ads: List<TTFeedAd>) {
        for (ttFeedAd in ads) {
            val isExpress = ttFeedAd.mediationManager.isExpress
            if (isExpress) {
                // Walks backwards and fills the last null placeholder with this ad. Once all are
                // filled, later ads find no null slot and are not placed.
                for (i in datalist.indices.reversed()) {
                    if (datalist[i] == null) {
                        datalist[i] = ttFeedAd
                        LogUtil.i("onFeedAdLoad: 模版广告 $i")
                        notifyItemChanged(i)
                        break
                    }
                }
            } else {
                LogUtil.i("onFeedAdLoad: 普通广告")
            }
        }
    }

    /**
     * Scans the whole list once to find both the row of the new song and the row of the previously
     * current song, so each can be redrawn.
     */
    fun reset_cursong(songid: Int) {
        var curposition = -1
        var newposition = -1
        for (i in datalist.indices) {
            val item = datalist[i]
            if (item is Songinfo) {
                // A song may be stored with a negated id, so both signs count as the same song.
                // cursongid always takes the new song's id.
                if (item.songid == songid || item.songid == -songid) {
                    newposition = i
                }
                if (item.songid == cursongid || item.songid == -cursongid) {
                    curposition = i
                }
            }
        }
        // The previously highlighted row is refreshed even when the new song is absent, so that
        // row loses its highlight.
        cursongid = songid
        if (curposition >= 0) {
            notifyItemChanged(curposition)
        }
        if (newposition >= 0) {
            notifyItemChanged(newposition)
        }
    }

    /**
     * Type 0 inflates a song row, and any other type inflates the ad row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            ViewHolder(
                DjListSimpleitemBinding.inflate(LayoutInflater.from(mContext), parent, false).root
            )
        } else {
            adViewHolder(
                ListitemAdNativeSimpleexpressBinding.inflate(
                    LayoutInflater.from(
                        mContext
                    ), parent, false
                ).root
            )
        }
    }

    /**
     * Hides every close control of an ad row. onBindViewHolder calls it on each ad bind, so a
     * recycled holder does not keep the buttons of an earlier ad.
     */
    fun hidead(holder: adViewHolder) {
        holder.closead_byshipin.visibility = View.GONE
        holder.closead_byvip.visibility = View.GONE
        holder.closeaditem.visibility = View.GONE
        holder.closead_one.visibility = View.GONE
    }

    /**
     * Reverses hidead. It is only called from onAdShow, and only when
     * GlobalUtil.appcontrol_ad_showRewardVideoAd is true.
     */
    fun showad(holder: adViewHolder) {
        holder.closeaditem.visibility = View.VISIBLE
        holder.closead_byshipin.visibility = View.VISIBLE
        holder.closead_byvip.visibility = View.VISIBLE
        holder.closead_one.visibility = View.VISIBLE
    }

    /**
     * Picks the branch by holder type and reads the row's data from datalist at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val datasource: Any? = datalist[position]
            if (holder is adViewHolder) {
                // The listeners are set again on every bind because holders are recycled between
                // rows.
                holder.closead_byvip.setOnClickListener { v: View? ->
                    itemClickListener.closead_byvip()
                }
                holder.closead_byshipin.setOnClickListener { v: View? ->
                    itemClickListener.closead_byshipin()
                }
                // Clears only this holder's ad view and hides its close controls; the ad itself
                // stays in datalist.
                holder.closead_one.setOnClickListener { v: View? ->
                    holder.ivadview.removeAllViews()
                    holder.closeaditem.visibility = View.GONE
                }
                // The close controls stay hidden until the ad reports onAdShow.
                hidead(holder)
                // A placeholder that has no ad yet keeps its row but hides the ad container.
                if (datasource == null) {
                    Log.e(TAG, "onBindViewHolder: TTfeedad null")
                    holder.ivadview.visibility = View.GONE
                    return
                }
                if (datasource is TTFeedAd) {
                    Log.e(TAG, "onBindViewHolder: TTfeedad")
                    holder.ivadview.visibility = View.VISIBLE
                    // A holder whose container already has this ad's view is not rendered again;
                    // another ad's view is removed first, so views never stack in one container. An
                    // empty container, such as after closead_one, triggers a new render.
                    if (holder.ivadview.childCount <= 0 || holder.ivadview.getChildAt(0) != datasource.adView) {
                        holder.ivadview.removeAllViews()
                        bindData(datasource, holder)
                    }
                }
            }
            // Song rows are fully rebound on each call because a recycled holder may carry another
            // song's state.
            if (holder is ViewHolder) {
                if (datasource is Songinfo) {
                    if (SearchKeyword.length > 0) {
                        val spannableString = SpannableString(datasource.songname)
                        // indexOf is case-sensitive and finds only the first match. For example,
                        // name "abcab" with keyword "ab" gives fstart 0 and fend 2, so only the
                        // first "ab" turns red.
                        val fstart = datasource.songname.indexOf(SearchKeyword)
                        val fend: Int = fstart + SearchKeyword.length
                        // highlight the search keyword in red
                        if (fstart >= 0) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED), fstart, fend,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        holder.textViewTitle.setText(spannableString)
                    } else {
                        holder.textViewTitle.setText(datasource.songname)
                    }
                    // The cover URL is trimmed before loading and is drawn as a circle with a
                    // white border of width 5.
                    FrescoUtil.showCirclePic(
                        datasource.djinfo.upic.trim(),
                        holder.imageCover,
                        5f,
                        mContext.getColor(R.color.white)
                    )
                    LogUtil.i(datasource.djinfo.upic)
                    // A row counts as current when cursongid matches its id with either sign, the
                    // same rule reset_cursong uses. Other rows hide the progress bar and the tool
                    // group and use the normal background.
                    if (cursongid != datasource.songid && cursongid != datasource.songid * -1) {
                        holder.song_play.visibility = View.GONE
                        holder.mysongtool.visibility = View.GONE
                        holder.list_item.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.normal_bgcolor
                            )
                        )
                    } else {
                        holder.song_play.visibility = View.VISIBLE
                        holder.mysongtool.visibility = View.VISIBLE
                        holder.list_item.setBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.half_grey
                            )
                        )
                    }
                    // Falls back to username when petname is empty.
                    holder.textViewIntro.text =
                        if (datasource.djinfo.petname == "") datasource.djinfo.username else datasource.djinfo.petname
                    holder.textViewsongsort.text = datasource.songtype
                    holder.textViewsongheat.text = "热度:" + datasource.heat
                    holder.textViewsongfav.text = "关注:" + datasource.songfav
                    holder.textViewplaytime.text = GlobalUtil.playtimetostr(datasource.songtime)
                    // The tj and onlyone flags are compared as the string "1", while djcheck is
                    // compared as the number 1.
                    if (datasource.tj == "1") {
                        holder.isrecommend.visibility = View.VISIBLE
                    } else {
                        holder.isrecommend.visibility = View.GONE
                    }
                    if (datasource.djcheck == 1) {
                        holder.isyc.visibility = View.VISIBLE
                    } else {
                        holder.isyc.visibility = View.GONE
                    }
                    if (datasource.onlyone == "1") {
                        holder.isonlyone.visibility = View.VISIBLE
                    } else {
                        holder.isonlyone.visibility = View.GONE
                    }
                    // Each callback receives the song and the position this row had when it was
                    // bound.
                    holder.imageCover.setOnClickListener { v: View? ->
                        itemClickListener.todjblog(
                            datasource,
                            position
                        )
                    }
                    holder.songfav_.setOnClickListener { v: View? -> itemClickListener.songfav(datasource, position) }
                    holder.songshare_.setOnClickListener { v: View? -> itemClickListener.songshare(datasource, position) }
                    holder.songdownload_.setOnClickListener { v: View? ->
                        itemClickListener.songdownload(
                            datasource,
                            position
                        )
                    }
                    holder.songcomment.setOnClickListener { v: View? ->
                        itemClickListener.songcomment(datasource, position)
                    }
                    // Shows the progress bar and tools at once on tap. cursongid and the
                    // background only change once reset_cursong leads to a rebind.
                    holder.list_item.setOnClickListener { v: View? ->
                        itemClickListener.onItemClickListener(datasource, position)
                        holder.song_play.visibility = View.VISIBLE
                        holder.mysongtool.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during binding is only logged, so the row may be left partly bound.
            LogUtil.e("onBindViewHolder $e")
        }
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    /**
     * Null placeholders get the ad type too, so they get ad holders before an ad arrives to fill
     * them.
     */
    override fun getItemViewType(position: Int): Int {
        return if (datalist[position] is Songinfo) {
            ITEM_VIEW_TYPE_NORMAL
        } else {
            ITEM_VIEW_TYPE_SMALL_PIC_AD
        }
    }

    /**
     * Looks up every child view once when the holder is created, and each cast assumes the
     * inflated layout holds a view of that type under each id.
     */
    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var imageCover: SimpleDraweeView
        var songfav_: ImageView
        var song_play: ProgressBar
        var songdownload_: ImageView
        var songshare_: ImageView
        var textViewTitle: TextView
        var textViewIntro: TextView
        var textViewsongsort: TextView
        var textViewplaytime: TextView
        var textViewsongheat: TextView
        var textViewsongfav: TextView
        var list_item: ConstraintLayout
        var songcomment: ImageView
        var isyc: ImageView
        var isrecommend: ImageView
        var isonlyone: ImageView
        var mysonginfo: Group
        var mysongtool: Group

        init {
            imageCover =
                albumItemView.findViewById<View>(R.id.id_image_cover) as SimpleDraweeView
            songfav_ = albumItemView.findViewById<View>(R.id.songfav) as ImageView
            song_play = albumItemView.findViewById<View>(R.id.song_play) as ProgressBar
            songdownload_ = albumItemView.findViewById<View>(R.id.songdownload) as ImageView
            songshare_ = albumItemView.findViewById<View>(R.id.songshare) as ImageView
            textViewTitle = albumItemView.findViewById<View>(R.id.id_title_tv) as TextView
            textViewIntro = albumItemView.findViewById<View>(R.id.id_singer_tv) as TextView
            textViewsongsort = albumItemView.findViewById<View>(R.id.id_songsort) as TextView
            textViewplaytime = albumItemView.findViewById<View>(R.id.id_playtime) as TextView
            textViewsongheat = albumItemView.findViewById<View>(R.id.id_heat_tv) as TextView
            textViewsongfav = albumItemView.findViewById<View>(R.id.id_songfav) as TextView
            list_item = albumItemView.findViewById<View>(R.id.list_item) as ConstraintLayout
            songcomment = albumItemView.findViewById<View>(R.id.songcomment) as ImageView
            isyc = albumItemView.findViewById<View>(R.id.id_isyc) as ImageView
            isrecommend = albumItemView.findViewById<View>(R.id.is_recommend) as ImageView
            isonlyone = albumItemView.findViewById<View>(R.id.id_onlyone) as ImageView
            mysonginfo = albumItemView.findViewById<View>(R.id.songinfo) as Group
            mysongtool = albumItemView.findViewById<View>(R.id.songtool) as Group
        }
    }

    /**
     * Holds the container that the rendered ad view is added to and the close controls that hidead
     * and showad toggle.
     */
    class adViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var ivadview: FrameLayout
        var closead_byvip: Button
        var closead_byshipin: Button
        var closead_one: Button
        var closeaditem: RelativeLayout

        init {
            ivadview =
                albumItemView.findViewById<View>(R.id.iv_listitem_express) as FrameLayout
            closead_byvip = albumItemView.findViewById<View>(R.id.closead_byvip) as Button
            closead_byshipin = albumItemView.findViewById<View>(R.id.closead_byshipin) as Button
            closead_one = albumItemView.findViewById<View>(R.id.closead_one) as Button
            closeaditem =
                albumItemView.findViewById<View>(R.id.closeaditem) as RelativeLayout
        }
    }

    /**
     * The song callbacks get the row's Songinfo and position; the two ad close callbacks get no
     * data.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(data: Songinfo, position: Int)
        fun songfav(data: Songinfo, position: Int)
        fun songshare(data: Songinfo, position: Int)
        fun songdownload(data: Songinfo, position: Int)
        fun songcomment(data: Songinfo, position: Int)
        fun todjblog(data: Songinfo, position: Int)
        fun closead_byvip()
        fun closead_byshipin()
    }

    /**
     * lateinit, so a click that arrives before setOnKotlinItemClickListener has run throws when
     * the click lambda reads it.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Registers the dislike and render callbacks before calling render, so the render results
     * reach them. mContext must be an Activity; otherwise the cast throws, the catch hides the
     * close controls and the ad is not rendered.
     */
    private fun bindData(ad: TTFeedAd, adVHolder: adViewHolder) {
        try {
            ad.setDislikeCallback(
                mContext as Activity,
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}
                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        // Removes the ad's row from datalist, then destroys the ad.
                        adVHolder.ivadview.removeAllViews()
                        // remove returns false if the ad is already gone, and then no refresh is
                        // requested.
                        if (datalist.remove(ad)) notifyDataSetChanged()
                        ad.destroy()
                    }

                    override fun onCancel() {}
                })
            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdClick() {
                    // Records a click for the feed ad through GlobalUtil.ad_count.
                    GlobalUtil.ad_count(LoadAd.feedadname, 0, 1, 0, 0, 0, "")
                }

                override fun onAdShow() {
                    Log.e(TAG, "onAdShow: ")
                    // The close controls appear only when the ad is actually shown, and only if
                    // this global flag allows it.
                    if (GlobalUtil.appcontrol_ad_showRewardVideoAd) {
                        showad(adVHolder)
                    }
                    GlobalUtil.ad_count(LoadAd.feedadname, 1, 0, 0, 0, 0, "")
                }

                // Hides the close controls and passes the error code and message to ad_count as
                // its last argument.
                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Log.e(TAG, "onRenderFail: $msg")
                    hidead(adVHolder)
                    GlobalUtil.ad_count(
                        LoadAd.feedadname,
                        0,
                        0,
                        0,
                        0,
                        0,
                        code.toString() + "msg:" + msg
                    )
                }

                // The rendered view is taken from ad.adView, not from the view argument.
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    Log.e(TAG, "onRenderSuccess: ")
                    val bannerView = ad.adView
                    if (bannerView != null) {
                        // A View can have only one parent, and adding one that still has a parent
                        // throws IllegalStateException, so it is detached from any earlier
                        // container first.
                        if (bannerView.parent != null) {
                            (bannerView.parent as ViewGroup).removeView(bannerView)
                        }
                        adVHolder.ivadview.addView(bannerView)
                    }
                }
            })
            //执行渲染操作
            ad.render()
        } catch (e: Exception) {
            hidead(adVHolder)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Tag for the android.util.Log calls in this adapter.
         */
        val TAG = "SongRankListAdapter"
    }
}
