/*
 * Shows a list of Songinfo rows, each with a title, singer name, duration and rounded cover, and
 * passes row taps and delete taps to an IKotlinItemClickListener. saveData replaces the whole list
 * and redraws every row. reset_cursong redraws only the rows of the old and new current song.
 * Whether a row is shaded is decided at bind time from MusicService.mCurrTrack, not from
 * cursongid.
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
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

// 播放列表的adapter
class Album_SongListAdapter(mContext: Context): RecyclerView.Adapter<Album_SongListAdapter.ViewHolder>() {


    private var mContext: Context = mContext
    /**
     * Set only through setOnKotlinItemClickListener. If a row or delete button is tapped before
     * that call, the lambda reads an unset lateinit field and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    private var datalist : List<Songinfo> = listOf()
    private var ITEM_VIEW_TYPE_NORMAL: Int = 0
    /**
     * Holds the last id passed to reset_cursong that matched a row. It stays -1 until such a match
     * happens.
     */
    private var cursongid : Int = -1

    fun getdata(): List<Songinfo> {
        return datalist
    }

    fun saveData(mlist: List<Songinfo>) {
        datalist = mlist
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list once and matches ids of either sign, so songid 7 matches rows holding 7
     * or -7. Both the row of the previous cursongid and the row of the new id are rebound.
     * cursongid changes only when the new id is found, so an unknown id keeps the old value but
     * still refreshes the old row.
     */
    fun reset_cursong(songid: Int) {

        val fsize: Int = datalist.size
        var lastidx :  Int = -1
        var cidx : Int = -1

        for(i : Int in 0 until fsize) {
            var item = datalist[i]
            if(item is Songinfo) {
                if(item.songid == songid || item.songid == -songid ) {
                    cidx = i
                }
                if(item.songid == cursongid  || item.songid == -cursongid ) {
                    lastidx = i
                }
            }
        }

        if (lastidx>=0) {
            notifyItemChanged(lastidx)
        }
        if (cidx>=0) {
            cursongid = songid
            notifyItemChanged(cidx)
        }
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView){
        var albumItemView: View = albumItemView
        var listview : RelativeLayout = albumItemView.findViewById<RelativeLayout>(R.id.listview)
        var cover : SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover)
        var title : TextView = albumItemView.findViewById(R.id.id_title_tv)
        var playtime : TextView = albumItemView.findViewById(R.id.id_playtime)
        var petname : TextView = albumItemView.findViewById(R.id.id_singer_tv)
        var btn_del : TextView = albumItemView.findViewById(R.id.btn_delfav)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext!!).inflate(R.layout.album_song_list_item, parent, false)
        val holder = ViewHolder(itemView)
        return holder
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datalist[position]
        holder.title.setText(GlobalUtil.rep_songname(data.songname))
        holder.petname.setText(if(data.djinfo.petname=="") data.djinfo.username else data.djinfo.petname)
        holder.playtime.setText(GlobalUtil.playtimetostr(data.songtime))
        FrescoUtil.showfilletPic(data.djinfo.upic.trim().toString(),holder.cover,10f,0f,-1)

        // A row is shaded when the playing track's id is the negative of the row's songid, so row
        // songid 42 matches track songid -42. Every other row is set back to the normal colour,
        // which a recycled holder needs.
        val curtrack : Track?= MusicService.mCurrTrack
        if (curtrack != null && curtrack.songid==data.songid*-1) {
            holder.listview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey))
        } else {
            holder.listview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.normal_bgcolor))
        }

        // Both handlers capture the data and position from this bind.
        holder.btn_del.setOnClickListener{
            itemClickListener.del(data,position)
        }

        holder.listview.setOnClickListener{
            // The row is shaded at once on tap, before the listener runs and without waiting for
            // the playing track to change.
            holder.listview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey))
            itemClickListener.onItemClickListener(data,position)
        }
    }


    /**
     * The host supplies this. del handles the delete button, and onItemClickListener handles a tap
     * on the row layout.
     */
    interface IKotlinItemClickListener{
        fun onItemClickListener(data:Songinfo, position: Int)
        fun del(data:Songinfo, position: Int)
    }
}
