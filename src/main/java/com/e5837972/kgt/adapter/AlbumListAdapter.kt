/*
 * Shows album entries in a RecyclerView from a mutable list that callers can append to, replace
 * outright or prune by id, with each change followed by a full refresh. Rows are inflated from one
 * layout and bound by position. Taps on a row or on its creator name are passed to a listener,
 * which must be set before the first tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.net.data.album.album_detailData
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

//专辑列表
class AlbumListAdapter(private var mContext: Context) :
    RecyclerView.Adapter<AlbumListAdapter.ViewHolder>() {
    private var datalist: MutableList<album_detailData> = mutableListOf()
    /**
     * This is lateinit, so a tap before setOnKotlinItemClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener
    private var ITEM_VIEW_TYPE_NORMAL = 0

    private var cursongid: Int = -1

    fun getdate(): MutableList<album_detailData> {
        return this.datalist
    }

    /**
     * Appends to the current entries, which suits loading further pages without dropping rows
     * already shown.
     */
    fun saveData(mlist: MutableList<album_detailData>) {
        datalist.addAll(mlist)
        this.notifyDataSetChanged()
    }

    fun saveDefaultData(mlist: MutableList<album_detailData>) {
        datalist.clear()
        // After this the adapter holds the caller's own list object, so later edits the caller
        // makes to it show up here.
        datalist = mlist
        this.notifyDataSetChanged()
    }

    fun delData(info: String) {
        // A non-numeric string makes toInt throw NumberFormatException. Only the first entry with
        // that id is removed, and if none matches, no refresh happens.
        var data = datalist.find { it.id == info.toInt() }
        if (data != null) {
            datalist.remove(data)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var albumItemView: View = albumItemView
        var listview: ConstraintLayout = albumItemView.findViewById(R.id.listview)
        var cover: SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover)
        var title: TextView = albumItemView.findViewById(R.id.title)
        var content: TextView = albumItemView.findViewById(R.id.content)
        var addtime: TextView = albumItemView.findViewById(R.id.addtime)
        var good: TextView = albumItemView.findViewById(R.id.good)
        var bad: TextView = albumItemView.findViewById(R.id.bad)
        var petname: TextView = albumItemView.findViewById(R.id.petname)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(mContext).inflate(R.layout.album_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = datalist[position]
        holder.title.text = "标题:" + GlobalUtil.rep_songname(data.title)
        holder.cover.setImageURI(data.albumimage.trim().toString())
        holder.content.text = data.content.trim().toString()
        holder.addtime.text = "创建时间:" + data.createtime.trim().toString()
        // The vote counts are wrapped in brackets, so a good count of 5 shows as "(5)".
        holder.good.text = "(" + data.good.toString() + ")"
        holder.bad.text = "(" + data.bad.toString() + ")"
        holder.petname.text =
            "创建人:" + (if (data.member.petname.length == 0) data.member.username else data.member.petname)
        holder.petname.setOnClickListener {
            // The position passed to the listener is the one captured when this row was bound.
            itemClickListener.todj(data, position)
        }
        holder.albumItemView.setOnClickListener {
            this.itemClickListener.ItemClick(data, position)

        }
    }


    /**
     * Gives the owner separate callbacks for a whole-row tap and a tap on the creator name.
     */
    interface IKotlinItemClickListener {
        fun ItemClick(data: album_detailData, position: Int)

        fun todj(data: album_detailData, position: Int)

    }


}
