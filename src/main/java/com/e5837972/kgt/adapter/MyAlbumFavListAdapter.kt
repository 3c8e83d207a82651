/*
 * Lists album entries in a RecyclerView, each with a title, a cover image, trimmed content and a
 * status label, plus a button to cancel the entry. saveData and saveDefaultData keep the caller's
 * list object itself instead of copying it. delData removes entries from that same object, so the
 * adapter and the caller share one list. A tap on a row goes to ItemClick, and the row's button
 * goes to cancelFav, both on the listener set with setOnKotlinItemClickListener.
 */
package com.e5837972.kgt.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.net.data.album.album_detailData
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class MyAlbumFavListAdapter(private val mContext: Context) : RecyclerView.Adapter<MyAlbumFavListAdapter.ViewHolder>() {

    private var datalist:MutableList<album_detailData> = mutableListOf()
    private var ITEM_VIEW_TYPE_NORMAL: Int = 0
    private var cursongid: Int = -1
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * Returns the live list rather than a copy, so changes made through it alter the rows once a
     * notify call follows.
     */
    fun getdate():List<album_detailData>{
        return datalist
    }

    fun saveData(mlist: MutableList<album_detailData>) {
        datalist = mlist
        notifyDataSetChanged()
    }

    /**
     * clear() empties the list object held until now before the new list is adopted. After an
     * earlier saveData, that object is the caller's own list.
     */
    fun saveDefaultData(mlist: MutableList<album_detailData>) {
        datalist.clear()
        datalist = mlist
        notifyDataSetChanged()
    }

    /**
     * info must parse as an Int, or toInt throws. Only the first entry whose id matches is
     * removed, and nothing changes when no entry matches. For example, "12" removes the first row
     * with id 12.
     */
    fun delData(info:String) {
        val data = datalist.firstOrNull { it.id == info.toInt() }
        if (data != null) {
            datalist.remove(data)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var listview: RelativeLayout = albumItemView.findViewById(R.id.listview)
        var cover: SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover)
        var title: TextView = albumItemView.findViewById(R.id.id_title_tv)
        var content: TextView = albumItemView.findViewById(R.id.content)
        var status: TextView = albumItemView.findViewById(R.id.status)
        /**
         * Read once from the inflated layout, so a recycled row that was turned green can be reset
         * to the layout's default color when it is rebound.
         */
        val statusColors = status.textColors
        var btndel: TextView = albumItemView.findViewById(R.id.btn_del)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.myfavalbum_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
         fun ItemClick(data: album_detailData, position: Int)
         fun cancelFav(data: album_detailData, position: Int)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datalist[position]

        holder.title.text = "标题:" + GlobalUtil.rep_songname(data.title)
        holder.cover.setImageURI(data.albumimage.trim())
        holder.content.text = data.content.trim()
        holder.status.text = ""
        holder.status.setTextColor(holder.statusColors)
        if(data.status == "0") holder.status.text = "审核中"
        if(data.status == "1") {
            holder.status.text = "正常"
            holder.status.setTextColor(Color.GREEN)
        }

        holder.btndel.setOnClickListener {
            itemClickListener.cancelFav(data,position)
        }

        holder.albumItemView.setOnClickListener { //item事件
            itemClickListener.ItemClick(data ,position)
        }

    }


}
