/*
 * Shows favourited radio entries in a RecyclerView using the same row layout and FavAlbum data as
 * the album list, but with no page number and no selection highlight. Row taps and delete taps
 * both only forward the bound position to the listener, which must be set through
 * setOnKotlinItemClickListener before any tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.net.entity.FavAlbum
import com.e5837972.kgt.util.FrescoUtil
import com.facebook.drawee.view.SimpleDraweeView

class Fav_RadioListAdapter(
    private val mContext: Context,
    tracks: List<FavAlbum>) : RecyclerView.Adapter<Fav_RadioListAdapter.ViewHolder>() {

    private val trackslist: List<FavAlbum> = tracks
    /**
     * Reading this before setOnKotlinItemClickListener has run throws
     * UninitializedPropertyAccessException, so any click that comes first fails.
     */
    private lateinit var itemClickListener : Fav_RadioListAdapter.IKotlinItemClickListener

    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var cover: SimpleDraweeView = albumItemView.findViewById(R.id.imageview)
        var title: TextView = albumItemView.findViewById(R.id.trackname)
        var intro: TextView = albumItemView.findViewById(R.id.intro)
        var btn_del: TextView = albumItemView.findViewById(R.id.btn_delfav)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Fav_RadioListAdapter.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fav_list_item, parent, false)
        return Fav_RadioListAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return trackslist.size
    }

    //设置条目点击与删除回调
    fun setOnKotlinItemClickListener(iKotlinItemClickListener: Fav_RadioListAdapter.IKotlinItemClickListener){
        this.itemClickListener= iKotlinItemClickListener
    }
    interface IKotlinItemClickListener{
        fun onItemClickListener(pos: Int)
        fun favdel(pos: Int)
    }

    override fun onBindViewHolder(holder: Fav_RadioListAdapter.ViewHolder, position: Int) {
        val track = trackslist[position]
        // The title is shown as is, with no number prefix, unlike the album adapter.
        holder.title.text = track.albumtitle
        holder.intro.text = track.detail
        // albumimg must be non-null, because !! throws otherwise; the trimmed URL is rendered with
        // the same fixed arguments as the album list.
        FrescoUtil.showfilletPic(track.albumimg!!.trim(), holder.cover,
            10.0f, 0.0f, -1)
        // Only the position captured at bind time is reported; no row state changes here.
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(position)
        }
        holder.btn_del.setOnClickListener{
            itemClickListener.favdel(position)
        }
    }
}
