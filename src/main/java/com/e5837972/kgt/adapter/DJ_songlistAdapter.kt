/*
 * Binds a list of songs into RecyclerView rows, showing a page-derived number, cleaned name, type,
 * duration and cost, and marking the row of the track MusicService is currently playing. The item
 * list and pagenumlist are parallel: the entry at each position in pagenumlist supplies the number
 * shown for the item at that same position. Taps on the row and its buttons are forwarded with
 * their position to the IKotlinItemClickListener given through setOnKotlinItemClickListener, which
 * has to be set before any tap because the field is lateinit. Binding errors are caught and
 * logged, so a bad item leaves its row unfilled instead of ending the app.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.net.entity.songlist
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.GlobalUtil

/**
 * The list holds items of any type, but only songlist entries are ever bound into a row.
 */
class DJ_songlistAdapter(mContext: Context, list: List<Any>,pagenumlist:List<Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context
    private val albumList: List<Any>
    private val pagenumlist:List<Int>
    /**
     * View type that getItemViewType returns; onCreateViewHolder compares against it to choose
     * between the song row and the ad row.
     */
    private var ITEM_VIEW_TYPE_NORMAL: Int = 0
    private val isClicks: MutableList<Boolean> = ArrayList()
    private lateinit var  itemClickListener: IKotlinItemClickListener

    companion object {
        private val TAG: String="DjsonglistAdapter"
        fun getTAG(): String {
            return TAG
        }
    }
    /**
     * Each callback receives the adapter position captured when the row was bound; songcomment
     * also receives the bound songlist item.
     */
    interface IKotlinItemClickListener {
        fun songcomment(data: songlist, position: Int)
        fun songfav(position: Int)
        fun songshare(position: Int)
        fun songdownload(position: Int)
        fun onItemClickListener(position: Int)

    }

    /**
     * Holder for the native express ad row, exposing its FrameLayout container.
     */
    class adViewHolder(albumItemView: View) :
        RecyclerView.ViewHolder(albumItemView) {
        var ivadview: FrameLayout
        init {
            ivadview = albumItemView.findViewById(R.id.iv_listitem_express)
        }
    }

    class ViewHolder(albumItemView: View) :
        RecyclerView.ViewHolder(albumItemView) {
        var textViewTitle: TextView
        var textViewsongsort: TextView
        var textViewplaytime: TextView
        var songfav_: ImageView
        var song_play:ProgressBar
        var songdownload_:ImageView
        var songshare_:ImageView
        var songaddtime: TextView
        var songcomment: ImageView

        var play_panel: LinearLayout
        var list_item: LinearLayout

        init {
            songfav_ = albumItemView.findViewById(R.id.songfav)
            song_play = albumItemView.findViewById(R.id.song_play)
            songdownload_ = albumItemView.findViewById(R.id.songdownload)
            songshare_ = albumItemView.findViewById(R.id.songshare)
            textViewTitle = albumItemView.findViewById(R.id.id_title_tv)
            textViewsongsort = albumItemView.findViewById(R.id.id_songsort)
            textViewplaytime = albumItemView.findViewById(R.id.id_playtime)

            play_panel = albumItemView.findViewById(R.id.play_panel)
            list_item=albumItemView.findViewById(R.id.list_item)
            songcomment = albumItemView.findViewById(R.id.songcomment)
            songaddtime= albumItemView.findViewById(R.id.id_songaddtime)
        }
    }

    /**
     * ITEM_VIEW_TYPE_NORMAL inflates the song row; any other view type inflates the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType==ITEM_VIEW_TYPE_NORMAL) {
            val itemView: View =
                LayoutInflater.from(mContext).inflate(R.layout.djblog_songlist_item, parent, false)
            return ViewHolder(itemView)
        } else {
            val itemView: View =
                LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, parent, false)
            return adViewHolder(itemView)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Both lists are read at the same position; if pagenumlist is shorter, the read
            // throws, is caught below and the row stays unbound.
            val data = albumList.get(position)
            val pagenum = pagenumlist.get(position)
            // Items that are not songlist, and holders of the ad type, fall through without being
            // filled.
            if (holder != null&&data!=null&&data is songlist) {
                when (holder) {
                    is ViewHolder -> {
                        // Example: pagenum 3 and a name that rep_songname turns into X gives the
                        // title 3、X.
                        holder.textViewTitle.text = pagenum.toString()+ "、" +GlobalUtil.rep_songname(data.songname)
                        holder.textViewsongsort.text=data.songtype
                        // songtime goes through toInt before playtimetostr formats it; a value
                        // that fails conversion throws and is only logged.
                        holder.textViewplaytime.text="时长: "+GlobalUtil.playtimetostr(data.songtime.toInt())

                        // the playing track stores the song id negated
                        val track= MusicService.mCurrTrack
                        // Example: a row whose songid is 42 is marked when mCurrTrack.songid is
                        // -42. Both branches set visibility and background, because a recycled
                        // holder keeps the state of the row it showed before.
                        if(track!=null&&track.songid==data.songid.toInt()*-1)
                        {
                            holder.song_play.visibility=View.VISIBLE
                            holder.play_panel.visibility=View.VISIBLE
                            holder.list_item.setBackgroundColor(
                                ContextCompat.getColor(mContext!!, R.color.half_grey)
                            )
                        }else
                        {
                            holder.song_play.visibility=View.GONE
                            holder.play_panel.visibility=View.GONE
                            holder.list_item.setBackgroundColor(
                                ContextCompat.getColor(mContext!!, R.color.normal_bgcolor)
                            )
                        }
                        // Zero or a negative cost shows the free label; otherwise the cost label
                        // is followed by the raw songgetk value.
                        if(data.songgetk.toInt()<=0)
                        {
                            holder.songaddtime.text="免费"
                        }else{
                            holder.songaddtime.text="金币:"+data.songgetk
                        }
                        // Listeners are set again on each bind so a recycled holder reports its
                        // new position and data.
                        holder.songcomment.setOnClickListener {
                            itemClickListener?.songcomment(data,position)

                        }
                        holder.songfav_.setOnClickListener {
                            itemClickListener?.songfav(position)
                        }
                        holder.songfav_.setOnClickListener {
                            itemClickListener?.songfav(position)
                        }
                        holder.songshare_.setOnClickListener {
                            itemClickListener?.songshare(position)
                        }
                        holder.songdownload_.setOnClickListener {
                            itemClickListener?.songdownload(position)
                        }

                        holder.list_item.setOnClickListener {
                                itemClickListener?.onItemClickListener(position)
                        }

                    }
                    }
            }
        } catch (e: Exception) {
            // Any exception from reading or binding is logged under TAG and the row keeps whatever
            // it showed before.
            Log.e(TAG, e.toString())
        }
    }
    override fun getItemCount(): Int {
        return albumList.size
    }
    /**
     * Every position reports ITEM_VIEW_TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE_NORMAL
    }
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener= itemClickListener
    }
    /**
     * The lists are stored by reference, not copied, so the caller's later changes show once the
     * adapter is notified.
     */
    init {
        this.mContext = mContext
        this.albumList = list
        this.pagenumlist=pagenumlist
    }

}
