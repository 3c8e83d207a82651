/*
 * Lists album entries in a RecyclerView with a title, a cover image, trimmed content and a status
 * label. Each row has delete and edit buttons, which call del and edit on the listener set with
 * setOnKotlinItemClickListener; a tap on the row itself triggers nothing. saveData and
 * saveDefaultData adopt the caller's list object without copying it, and delData removes entries
 * from that same object, so the adapter and the caller share one list.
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

class MyAlbumListAdapter(private val mContext: Context) : RecyclerView.Adapter<MyAlbumListAdapter.ViewHolder>() {

    private var datalist:MutableList<album_detailData> = mutableListOf()
    private var ITEM_VIEW_TYPE_NORMAL: Int = 0
    private var cursongid: Int = -1
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * Returns the live list, so changes the caller makes through it show in the rows only after a
     * notify call.
     */
    fun getdate():List<album_detailData>{
        return datalist
    }

    fun saveData(mlist: MutableList<album_detailData>) {
        datalist = mlist
        notifyDataSetChanged()
    }

    /**
     * Clearing before reassigning empties whatever list was adopted earlier, including a list the
     * caller still holds from a previous saveData.
     */
    fun saveDefaultData(mlist: MutableList<album_detailData>) {
        datalist.clear()
        datalist = mlist
        notifyDataSetChanged()
    }

    /**
     * Removes only the first entry whose id equals info parsed as an Int. A non-numeric info makes
     * toInt throw, and when no entry matches, the list and the view are left unchanged.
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
         * The default text colors are read once, when the row is inflated. onBindViewHolder
         * restores them so that a recycled holder does not stay green.
         */
        val statusColors = status.textColors
        var btndel: TextView = albumItemView.findViewById(R.id.btn_del)
        var btnedit: TextView = albumItemView.findViewById(R.id.btn_edit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.myalbum_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun del(data: album_detailData, position: Int)
        fun edit(data: album_detailData, position: Int)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datalist[position]

        holder.title.text = "标题:" + GlobalUtil.rep_songname(data.title)
        holder.cover.setImageURI(data.albumimage.trim())
        holder.content.text = data.content.trim()
        // A label is shown only for status "0" or "1", with green only for "1"; others keep the default color.
        holder.status.text = ""
        holder.status.setTextColor(holder.statusColors)
        if(data.status == "0") holder.status.text = "审核中"
        if(data.status == "1") {
            holder.status.text = "正常"
            holder.status.setTextColor(Color.GREEN)
        }

        // Both buttons capture data and position when the row is bound. delData calls
        // notifyDataSetChanged, which rebinds the rows, so later taps report the current
        // positions. The listener must be set before the first tap, because the lateinit field
        // throws otherwise.
        holder.btndel.setOnClickListener {
            itemClickListener.del(data,position)
        }

        holder.btnedit.setOnClickListener {
            itemClickListener.edit(data,position)
        }

    }


}
