/*
 * Shows one mixed list in a RecyclerView, where each entry is a Songinfo, a loaded TTFeedAd, or
 * null. Songinfo entries get the song row layout, and every other entry, including null, gets the
 * ad layout. Callers fill the list with saveData or savedefaultData, using nulls to reserve ad
 * positions, and saveAd later fills those nulls with express ads. reset_cursong records the
 * playing song id and refreshes only the affected rows. Taps are forwarded to the
 * IKotlinItemClickListener, which must be set before any row can be tapped because the field is
 * lateinit.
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
import com.e5837972.kgt.databinding.DjSongListSingleItemBinding
import com.e5837972.kgt.databinding.ListitemAdNativeSimpleexpressBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.util.GlobalUtil

class DjsonglistsingleAdapter(private var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * getItemViewType returns either this value or ITEM_VIEW_TYPE_SMALL_PIC_AD. onCreateViewHolder
     * treats any value other than this one as the ad layout.
     */
    private var ITEM_VIEW_TYPE_NORMAL = 0
    private val ITEM_VIEW_TYPE_SMALL_PIC_AD = 2
    /**
     * Adapter positions index straight into this list, so ad slots take up positions just like
     * songs do.
     */
    private val datalist: MutableList<Any?> = ArrayList()
    private lateinit var itemClickListener: IKotlinItemClickListener
    /**
     * The value -1 means no row is highlighted. Comparisons accept both an id and its negation, so
     * a stored id of 7 highlights entries with songid 7 or -7.
     */
    private var cursongid: Int = -1
    /**
     * Builds a new list that keeps only Songinfo entries. When ads or slots are present, indices
     * in the result no longer match adapter positions.
     */
    fun getdate(): List<Songinfo> {
        val mylist: ArrayList<Songinfo> = ArrayList()
        for (info in datalist) {
            if (info is Songinfo) {
                mylist.add(info)
            }
        }
        return mylist
    }

    //    下一般数据
    fun saveData(mlist: List<Any>) {
        LogUtil.e("saveData mlist " + mlist.size)
        // Appends to the current entries and redraws the whole list, so any null slots in mlist
        // become new ad slots.
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    //    默认刚开始上来的数据
    fun savedefaultData(mlist: List<Any>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        // Replaces every entry, including ads that were already placed, before redrawing.
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    //加载广告（默认广告放在一定的位置）
    fun saveAd(ads: List<TTFeedAd>) {
        // Each express ad takes the last remaining null slot. For example, with entries [song,
        // null, song, null] and two ads, the first ad goes to index 3 and the second to index 1.
        // Ads beyond the number of free slots are not stored, and non-express ads are only logged.
        for (ad in ads) {
            if (ad.mediationManager.isExpress) {
                //模版广告
                var index = datalist.size - 1
                while (index >= 0) {
                    if (datalist[index] == null) {
                        datalist[index] = ad
                        //根据position插入feed数据后，调用adapter的notifyItemChanged 或者 notifyDataSetChanged 刷新列表
                        LogUtil.i("onFeedAdLoad: 模版广告 $index")
                        //刷新要广告显示的模版
                        notifyItemChanged(index)
                        // Stops after one slot so that each ad fills exactly one null.
                        break
                    }
                    index--
                }
            } else {
                //自渲染广告
                LogUtil.i("onFeedAdLoad: 普通广告")
            }
        }
    }

    fun reset_cursong(songid: Int) {
        var i = 0
        var oldposition: Int = -1
        var newposition: Int = -1
        // Scans every entry and keeps the last index that matches each id, with either sign.
        for (info in datalist) {
            if (info is Songinfo) {
                if (info.songid == songid || info.songid == -songid) {
                    newposition = i
                }
                if (info.songid == cursongid || info.songid == -cursongid) {
                    oldposition = i
                }
            }
            i++
        }
        if (oldposition >= 0) {
            notifyItemChanged(oldposition)

        }
        // cursongid always takes the new id, so the old row loses its highlight even when the
        // new song is not in this list.
        cursongid = songid
        if (newposition >= 0) {
            notifyItemChanged(newposition)
        }
    }

    /**
     * Inflates the song row for the normal type and the express-ad container for any other type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            val binding = DjSongListSingleItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return ViewHolder(binding.root)
        } else {
            val binding = ListitemAdNativeSimpleexpressBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return adViewHolder(binding.root)
        }

    }

    /**
     * Hides every close control of the ad row, including the container that wraps them.
     */
    fun hidead(holder: adViewHolder) {
        holder.closead_byshipin.visibility = View.GONE
        holder.closead_byvip.visibility = View.GONE
        holder.closeaditem.visibility = View.GONE
        holder.closead_one.visibility = View.GONE

    }

    /**
     * Shows the same set of close controls that hidead hides.
     */
    fun showad(holder: adViewHolder) {
        holder.closeaditem.visibility = View.VISIBLE
        holder.closead_byshipin.visibility = View.VISIBLE
        holder.closead_byvip.visibility = View.VISIBLE
        holder.closead_one.visibility = View.VISIBLE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val mydata = datalist[position]

            // Click handlers are set again on every bind. The per-ad close button empties the
            // container but leaves the ad in datalist, so a later rebind of that position finds
            // the container empty and renders the ad again.
            if (holder is adViewHolder) {
//                close
                holder.closead_byvip.setOnClickListener(View.OnClickListener {
                    itemClickListener.closead_byvip()
                })
                holder.closead_byshipin.setOnClickListener(View.OnClickListener {
                    itemClickListener.closead_byshipin()
                })
                holder.closead_one.setOnClickListener(View.OnClickListener {
                    holder.ivadview.removeAllViews()
                    holder.closeaditem.visibility = View.GONE
                })
                // Close controls start hidden on each bind, and only onAdShow can reveal them.
                hidead(holder)
                // A slot that no ad has filled yet collapses its container so the row takes no
                // visible space.
                if (mydata == null) {
                    Log.e(TAG, "onBindViewHolder: TTfeedad null")
                    holder.ivadview.visibility = View.GONE
                    return
                }
                if (mydata is TTFeedAd) {
                    Log.e(TAG, "onBindViewHolder: TTfeedad")
                    holder.ivadview.visibility = View.VISIBLE
                    // Rendering runs when the container is empty or holds another ad's view. A
                    // holder that already has this ad's view keeps it when rebound.
                    if (holder.ivadview.childCount <= 0 || holder.ivadview.getChildAt(0) != mydata.adView) {
                        holder.ivadview.removeAllViews()
                        bindData(mydata, holder)
                    }
                }
            }
            // If a holder and its entry do not match in type, neither branch runs and the row is
            // left without data.
            if (holder is ViewHolder && mydata is Songinfo) {
                val info: Songinfo = mydata
                holder.textViewTitle.text = info.songname

                LogUtil.i(info.djinfo.upic)
                // Highlights the row whose songid equals the stored id or its negation, and resets
                // the background and indicators on every other row so reused holders do not keep a
                // stale highlight.
                if (cursongid == info.songid || cursongid == info.songid * -1) {
//                    正在播放的歌曲
                    holder.song_play.visibility = View.VISIBLE
                    holder.mysongtool.visibility = View.VISIBLE
                    holder.list_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey))
                } else {
                    holder.song_play.visibility = View.GONE
                    holder.mysongtool.visibility = View.GONE
                    holder.list_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.normal_bgcolor))
                }
                // Prices at zero or below show the free label. Any other price shows the amount
                // with the coin suffix, so 30 becomes "30金币".
                holder.textViewIntro.text = if (info.songgetk <= 0) "免费" else info.songgetk.toString() + "金币"
                holder.textViewsongsort.text = info.songtype
                holder.textViewsongheat.text = "热度:" + info.heat
                holder.textViewsongfav.text = "关注:" + info.songfav
                holder.textViewplaytime.text = GlobalUtil.playtimetostr(info.songtime)
                // tj and onlyone are compared as the string "1", while djcheck is compared as the
                // integer 1.
                if (info.tj == "1") {
                    holder.isrecommend.visibility = View.VISIBLE
                } else {
                    holder.isrecommend.visibility = View.GONE
                }
                if (info.djcheck == 1) {
                    holder.isyc.visibility = View.VISIBLE
                } else {
                    holder.isyc.visibility = View.GONE
                }
                if (info.onlyone == "1") {
                    holder.isonlyone.visibility = View.VISIBLE
                } else {
                    holder.isonlyone.visibility = View.GONE
                }
                // Each listener captures info and the position from the moment the row was bound.
                holder.songfav_.setOnClickListener(View.OnClickListener { itemClickListener.songfav(info, position) })
                holder.songshare_.setOnClickListener(View.OnClickListener { itemClickListener.songshare(info, position) })
                holder.songdownload_.setOnClickListener(View.OnClickListener { itemClickListener.songdownload(info, position) })
                holder.songcomment.setOnClickListener(View.OnClickListener { itemClickListener.songcomment(info, position) })
                // Tapping shows the playing indicators on this holder at once. The old row's
                // highlight is cleared only when reset_cursong runs.
                holder.list_item.setOnClickListener(View.OnClickListener {
                    itemClickListener.onItemClickListener(info, position)
                    holder.song_play.visibility = View.VISIBLE
                    holder.mysongtool.visibility = View.VISIBLE
                }
                )
            }
        } catch (e: Exception) {
            // An exception anywhere in the bind is logged, and the row keeps whatever was set
            // before the failure.
            LogUtil.e("onBindViewHolder " + e)
        }
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    /**
     * Every entry that is not a Songinfo, including null slots and ads, maps to the ad type.
     */
    override fun getItemViewType(position: Int): Int {
        if (datalist[position] is Songinfo) {
            return ITEM_VIEW_TYPE_NORMAL
        } else {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD
        }
    }

    /**
     * Looks up each child view once when the holder is created, and binds reuse these references.
     */
    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var songfav_: ImageView = albumItemView.findViewById(R.id.songfav)
        var song_play: ProgressBar = albumItemView.findViewById(R.id.song_play)
        var songdownload_: ImageView = albumItemView.findViewById(R.id.songdownload)
        var songshare_: ImageView = albumItemView.findViewById(R.id.songshare)
        var textViewTitle: TextView = albumItemView.findViewById(R.id.id_title_tv)
        var textViewIntro: TextView = albumItemView.findViewById(R.id.id_singer_tv)
        var textViewsongsort: TextView = albumItemView.findViewById(R.id.id_songsort)
        var textViewplaytime: TextView = albumItemView.findViewById(R.id.id_playtime)
        var textViewsongheat: TextView = albumItemView.findViewById(R.id.id_heat_tv)
        var textViewsongfav: TextView = albumItemView.findViewById(R.id.id_songfav)
        var list_item: ConstraintLayout = albumItemView.findViewById(R.id.list_item)
        var songcomment: ImageView = albumItemView.findViewById(R.id.songcomment)
        var isyc: ImageView = albumItemView.findViewById(R.id.id_isyc)
        var isrecommend: ImageView = albumItemView.findViewById(R.id.is_recommend)
        var isonlyone: ImageView = albumItemView.findViewById(R.id.id_onlyone)

        var mysonginfo: Group = albumItemView.findViewById(R.id.songinfo)
        var mysongtool: Group = albumItemView.findViewById(R.id.songtool)

    }

    /**
     * ivadview is the container that receives the rendered ad view. The buttons and the
     * RelativeLayout are the close controls switched by hidead and showad.
     */
    class adViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var ivadview: FrameLayout = albumItemView.findViewById(R.id.iv_listitem_express)
        var closead_byvip: Button = albumItemView.findViewById(R.id.closead_byvip)
        var closead_byshipin: Button = albumItemView.findViewById(R.id.closead_byshipin)
        var closead_one: Button = albumItemView.findViewById(R.id.closead_one)
        var closeaditem: RelativeLayout = albumItemView.findViewById(R.id.closeaditem)
    }

    /**
     * Must be called before any click happens, because the bound listeners read the lateinit field
     * when they fire.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Song callbacks receive the entry and its bind-time position, while the ad-close callbacks
     * take no arguments.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(data: Songinfo, position: Int)
        fun songshare(data: Songinfo, position: Int)
        fun songdownload(data: Songinfo, position: Int)
        fun songfav(data: Songinfo, position: Int)
        fun songcomment(data: Songinfo, position: Int)

        fun closead_byvip()
        fun closead_byshipin()
    }

    /**
     * Registers the dislike and render callbacks and then starts rendering. The ad's view is added
     * to the container only later, in onRenderSuccess.
     */
    private fun bindData(ad: TTFeedAd, adVHolder: adViewHolder) {
        //设置dislike弹窗
        try {
            // The context is cast to Activity. A context of any other kind throws here, and the
            // catch below hides the close controls.
            ad.setDislikeCallback(mContext as Activity?, object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {}
                override fun onShow() {}
                override fun onSelected(i: Int, s: String, b: Boolean) {
                    // Removes the ad's entry from datalist, then destroys the ad object.
                    adVHolder.ivadview.removeAllViews()
                    // remove returns false if the ad was already taken out, and the list is
                    // refreshed only when something was actually removed.
                    if (datalist.remove(ad)) {
                        notifyDataSetChanged()
                    }
                    ad.destroy()
                }
            })
            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdClick() {
                    // Clicks, shows and render failures each report to GlobalUtil.ad_count with
                    // their own argument pattern. A render failure also passes its code and
                    // message as text.
                    GlobalUtil.ad_count(LoadAd.feedadname, 0, 1, 0, 0, 0, "")
                }


                /**
                 * 原生模板广告渲染成功
                 * @param view  模板视图
                 */
                override fun onRenderSuccess(view: View, width: Float, height: Float, isExpressAd: Boolean) {
                    Log.e(TAG, "onRenderSuccess: ")
                    val adView = ad.adView
                    if (adView != null) {
                        // A View can have only one parent, so the ad view is detached from any
                        // earlier container before it is added here. Otherwise addView would
                        // throw.
                        val parent = adView.parent
                        if (parent != null) {
                            (adView.parent as ViewGroup).removeView(adView)
                        }
                        adVHolder.ivadview.addView(adView)
                    }
                }

                override fun onAdShow() {
                    Log.e(TAG, "onAdShow: ")
                    // Close controls appear only while this GlobalUtil flag is set. Otherwise they
                    // stay hidden from the bind.
                    if (GlobalUtil.appcontrol_ad_showRewardVideoAd) {
                        showad(adVHolder)
                    }
                    GlobalUtil.ad_count(LoadAd.feedadname, 1, 0, 0, 0, 0, "")
                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    Log.e(TAG, "onRenderFail: " + msg)
                    hidead(adVHolder)
                    GlobalUtil.ad_count(LoadAd.feedadname, 0, 0, 0, 0, 0, "" + code + "msg:" + msg)
                }
            })
            ad.render()
        } catch (e: Exception) {
            // Any failure while wiring or rendering the ad leaves its close controls hidden.
            hidead(adVHolder)
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Tag used by the Log.e calls in this adapter.
         */
        val TAG = "DjsonglistAdapter"
    }
}
