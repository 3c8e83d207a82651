/*
 * Shows a list of favourite Songinfo entries with title, singer name, play time and a rounded
 * cover, and highlights the row that matches the track MusicService is playing. saveData swaps in
 * a new list and redraws everything. reset_cursong redraws only the previous and new current rows,
 * so onBindViewHolder can recolour them. The playing track's songid is compared with the negated
 * item songid, so the ids on the two sides carry opposite signs. Row taps and the delete button
 * report the bound position to the listener, which must be set before any tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class Fav_SongListAdapter(private val mContext: Context) :
        RecyclerView.Adapter<Fav_SongListAdapter.ViewHolder>() {

    private lateinit var itemClickListener: IKotlinItemClickListener
    private var datalist: List<Songinfo> = mutableListOf()
    private var ITEM_VIEW_TYPE_NORMAL: Int = 0// 正常项
    /**
     * Id of the song last marked current by reset_cursong; it stays -1 until a match is found and
     * is used only to find the row to redraw.
     */
    private var cursongid: Int = -1


    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun favdel(position: Int)
    }

    /**
     * Returns a new mutable list holding the same Songinfo objects, so callers can add or remove
     * entries without changing the adapter's own list.
     */
    fun getdate(): MutableList<Songinfo> {
        val data = mutableListOf<Songinfo>()
        datalist.forEach {
            when (it) {
                is Songinfo -> data.add(it)
            }
        }
        return data
    }

    fun saveData(mlist: List<Songinfo>) {
        this.datalist = mlist
        notifyDataSetChanged()
    }

    fun reset_cursong(songid: Int) {
        val size = datalist.size
        var curpos = -1
        var newpos = -1
        var t: Songinfo
        // Both signs of each id match. Example: with cursongid 7 and songid 9, the rows holding 7
        // or -7 and 9 or -9 are redrawn; if no row holds 9, cursongid stays 7.
        for (i in 0 until size) {
            t = datalist[i]
            when (t) {
                is Songinfo -> {
                    if (t.songid == songid || t.songid == -songid) {
                        newpos = i
                    }
                    if (t.songid == cursongid || t.songid == -cursongid) {
                        curpos = i
                    }
                }
            }
        }
        if (curpos >= 0) {
            notifyItemChanged(curpos)
        }
        if (newpos >= 0) {
            cursongid = songid
            notifyItemChanged(newpos)
        }
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {

        var albumItemView: View = albumItemView
        var listview : RelativeLayout = albumItemView.findViewById(R.id.listview)
        var cover: SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover)
        var title: TextView = albumItemView.findViewById(R.id.id_title_tv)
        var playtime: TextView = albumItemView.findViewById(R.id.id_playtime)
        var petname: TextView = albumItemView.findViewById(R.id.id_singer_tv)
        var btn_del :TextView = albumItemView.findViewById(R.id.btn_delfav)
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.fav_dj_list_item, parent, false)
        return ViewHolder(view)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = datalist[position]
        holder.title.text = GlobalUtil.rep_songname(item.songname)
        // An empty petname falls back to username.
        holder.petname.text = if (item.djinfo.petname == "") item.djinfo.username else item.djinfo.petname
        holder.playtime.text = GlobalUtil.playtimetostr(item.songtime)
        FrescoUtil.showfilletPic(item.djinfo.upic.trim(), holder.cover, 10f, 0f, -1)
        val currTrack = MusicService.mCurrTrack
        // A favourite with songid 12 is highlighted when the playing track has songid -12.
        if(currTrack != null && currTrack.songid == item.songid * -1){
            holder.listview.setBackgroundColor(ContextCompat.getColor(mContext,R.color.half_grey))
        }
        else{
            holder.listview.setBackgroundColor(ContextCompat.getColor(mContext,R.color.normal_bgcolor))
        }
        holder.btn_del.setOnClickListener {
            itemClickListener.favdel(position)
        }
        holder.listview.setOnClickListener {
            // The tapped row turns grey at once, before the listener runs, without waiting for a
            // rebind.
            holder.listview.setBackgroundColor(ContextCompat.getColor(mContext,R.color.half_grey))
            itemClickListener.onItemClickListener(position)
        }
    }
}
