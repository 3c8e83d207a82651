/*
 * Shows a user's favourited songs in a RecyclerView, one row per Songinfo, and forwards taps on
 * each row's cover, buttons and body to a single listener. The adapter owns one mutable list:
 * saveData appends to it, savedefaultData replaces it and delSong removes from it, and each call
 * redraws every row. cursongid records the song most recently highlighted by reset_cursong, and
 * onBindViewHolder reads it to show the progress bar and grey background.
 * setOnKotlinItemClickListener must be called before any row is tapped, because the lateinit
 * listener is read inside the click lambdas.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DjListMysongfavBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class UserFavlistAdapter(private var mContext: Context) : RecyclerView.Adapter<UserFavlistAdapter.ViewHolder>() {
    companion object {
        val TAG: String = "UserFavlistAdapter"
    }

    private var ITEM_VIEW_TYPE_NORMAL: Int = 0
    private lateinit var itemClickListener: IKotlinItemClickListener
    private var datalist: MutableList<Songinfo> = mutableListOf<Songinfo>()
    /**
     * Returns the adapter's own list object, so edits made through it are not followed by any
     * notify call.
     */
    fun getdate(): MutableList<Songinfo> {
        return datalist
    }
    /**
     * Stays -1 until reset_cursong finds a matching row, and is then stored exactly as passed,
     * sign included.
     */
    private var cursongid:Int = -1


    interface IKotlinItemClickListener {
        fun onItemClickListener(data: Songinfo, position: Int)
        fun todjblog(data: Songinfo, position: Int)
        fun cancelFav(data: Songinfo, position: Int)
        fun songshare(data: Songinfo, position: Int)
        fun songdownload(data: Songinfo, position: Int)
        fun songcomment(data: Songinfo, position: Int)
    }

    /**
     * Appends after the current rows for paging; ids already present are not checked, so a song
     * can appear twice.
     */
    fun saveData(mlist: MutableList<Songinfo>) {
        LogUtil.e("saveData mlist " + mlist.size)
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    fun savedefaultData(mlist: MutableList<Songinfo>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * songid is parsed with toInt, so a non-numeric string throws before the list is touched. Only
     * the first row whose id equals the parsed value exactly is removed; the negative-id rule used
     * by reset_cursong is not applied here.
     */
    fun delSong(songid:String){
        val songinfo  = datalist.firstOrNull { it.songid ==songid.toInt() }
        if (songinfo != null){
            datalist.remove(songinfo)
            notifyDataSetChanged()
        }
    }

    // A song id and its negative refer to the same song
    fun reset_cursong(songid:Int){
        // The scan keeps the last index matching each id. Example: cursongid 7, row ids [3, -7,
        // 5], reset_cursong(5) gives cursongidx 1 and showItemIdx 2.
        var showItemIdx = -1
        var cursongidx = -1
        datalist.forEachIndexed { index, songinfo ->
            if((songinfo.songid == songid)||(songinfo.songid == -songid)){
                showItemIdx = index
            }
            if((songinfo.songid == cursongid)||(songinfo.songid == -cursongid)){
                cursongidx = index
            }
        }

        // The old row is only queued for redraw; it is bound after cursongid changes below, so it
        // draws without the highlight.
        if (cursongidx >= 0){
            notifyItemChanged(cursongidx)
        }

        // An id not in the list leaves cursongid and the old highlight unchanged.
        if (showItemIdx >= 0){
            cursongid = songid
            notifyItemChanged(showItemIdx)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent without attaching; only the root view is kept, and the
        // ViewHolder finds its children by id.
        val binding = DjListMysongfavBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is only logged, so the row keeps whatever values were
        // already set, possibly left over from a recycled row.
        try {
            val songinfo = datalist[position]
            holder.textViewTitle.text = songinfo.songname
            FrescoUtil.showCirclePic(songinfo.djinfo.upic.trim().toString(), holder.imageCover, 5F,mContext.getColor(R.color.white))
            LogUtil.i(songinfo.djinfo.upic)
            // Uses the same sign rule as reset_cursong, so a row stored as -5 is highlighted when
            // cursongid is 5.
            if (cursongid == songinfo.songid ||cursongid == songinfo.songid*-1){
                holder.song_play.visibility = View.VISIBLE
                holder.list_item.setBackgroundColor(ContextCompat.getColor(mContext,R.color.half_grey))
            }else{
                holder.song_play.visibility = View.GONE
                holder.list_item.setBackgroundColor(ContextCompat.getColor(mContext,R.color.normal_bgcolor))
            }

            // An empty petname falls back to username.
            holder.textViewIntro.text = if(songinfo.djinfo.petname == "")songinfo.djinfo.username else songinfo.djinfo.petname
            holder.textViewsongsort.text = songinfo.songtype
            holder.textViewsongheat.text = "热度:"+songinfo.heat
            holder.textViewsongfav.text = "关注:"+songinfo.songfav
            holder.textViewplaytime.text = GlobalUtil.playtimetostr(songinfo.songtime)
            // tj and onlyone are compared as the string "1", while djcheck is compared as the
            // number 1.
            if(songinfo.tj == "1"){
                holder.isrecommend.visibility =View.VISIBLE
            }else{
                holder.isrecommend.visibility =View.GONE
            }
            if(songinfo.djcheck == 1 ){
                holder.isyc.visibility =View.VISIBLE
            }else{
                holder.isyc.visibility =View.GONE
            }
            if(songinfo.onlyone =="1") {
                holder.isonlyone.visibility =View.VISIBLE
            }else{
                holder.isonlyone.visibility =View.GONE
            }



            // Each lambda captures the song and position from this bind; notifyDataSetChanged
            // after list changes rebinds the rows, so the captured values are refreshed.
            holder.imageCover.setOnClickListener {
                itemClickListener.todjblog(songinfo, position)
            }
            holder.cancelFav.setOnClickListener {
                itemClickListener.cancelFav(songinfo, position)
            }
            holder.songshare_.setOnClickListener {
                itemClickListener.songshare(songinfo, position)
            }
            holder.songdownload_.setOnClickListener {
                itemClickListener.songdownload(songinfo, position)
            }
            holder.songcomment.setOnClickListener {
                itemClickListener.songcomment(songinfo, position)
            }
            // The progress bar is shown at once on tap, but the grey background only appears after
            // reset_cursong triggers a rebind.
            holder.list_item.setOnClickListener {
                itemClickListener.onItemClickListener(songinfo, position)
                holder.song_play.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            LogUtil.e("onBindViewHolder " + e)
        }
    }

    override fun getItemCount(): Int = datalist.size

    /**
     * Every row uses the same layout, so RecyclerView keeps one pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE_NORMAL
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Looks up each child view once at creation, so binding a recycled row does not search the
     * view tree again.
     */
    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var imageCover: SimpleDraweeView
        var cancelFav: TextView
        var song_play: ProgressBar
        var songdownload_: ImageView
        var textViewTitle: TextView
        var textViewIntro: TextView
        var textViewsongsort: TextView
        var textViewplaytime: TextView
        var textViewsongheat: TextView
        var textViewsongfav: TextView
        var list_item: ConstraintLayout
        var songshare_: ImageView
        var songcomment: ImageView
        var isyc: ImageView
        var isrecommend: ImageView
        var isonlyone: ImageView
        var mysonginfo: Group
        var mysongtool: Group

        init {
            imageCover = albumItemView.findViewById(R.id.id_image_cover)
            cancelFav = albumItemView.findViewById(R.id.song_cancel_fav)
            song_play = albumItemView.findViewById(R.id.song_play)
            this.songdownload_ = albumItemView.findViewById(R.id.songdownload)
            textViewTitle = albumItemView.findViewById(R.id.id_title_tv)
            this.textViewIntro = albumItemView.findViewById(R.id.id_singer_tv)
            this.textViewsongsort = albumItemView.findViewById(R.id.id_songsort)
            this.textViewplaytime = albumItemView.findViewById(R.id.id_playtime)
            this.textViewsongheat = albumItemView.findViewById(R.id.id_heat_tv)
            this.textViewsongfav = albumItemView.findViewById(R.id.id_songfav)
            this.list_item = albumItemView.findViewById(R.id.list_item)
            this.songshare_ = albumItemView.findViewById(R.id.songshare)
            this.songcomment = albumItemView.findViewById(R.id.songcomment)
            this.isyc = albumItemView.findViewById(R.id.id_isyc)
            this.isrecommend = albumItemView.findViewById(R.id.is_recommend)
            this.isonlyone = albumItemView.findViewById(R.id.id_onlyone)
            this.mysonginfo = albumItemView.findViewById(R.id.songinfo)
            this.mysongtool = albumItemView.findViewById(R.id.songtool)
        }
    }

}
