/*
 * Shows notice entries in a RecyclerView, one row per NoticeList with its trimmed name, its
 * trimmed content and its update time. Callers fill the adapter through saveData, which appends,
 * or savedefaultData, which replaces. Both copy the items into the adapter's own list and then
 * redraw every row. A tap on a row is passed to the listener registered with
 * setOnKotlinItemClickListener, which must be set before any tap because the lateinit field throws
 * otherwise.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.data.notice.NoticeList

class MessageListAdapter(context: Context) : RecyclerView.Adapter<MessageListAdapter.ViewHolder>() {
    private var datalist: MutableList<NoticeList> = mutableListOf()
    private val mContext: Context = context
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * Appends after the current rows, so two calls with 10 items each give 20 rows; call
     * savedefaultData to start from an empty list.
     */
    fun saveData(mlist: List<NoticeList>) {
        LogUtil.e("saveData mlist ${mlist.size}")
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    fun savedefaultData(mlist: List<NoticeList>) {
        LogUtil.e("savedefaultData mlist ${mlist.size}")
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var msgtitle: TextView = albumItemView.findViewById(R.id.msgtitle)
        var msgtime: TextView = albumItemView.findViewById(R.id.msgtime)
        var msgcontent: TextView = albumItemView.findViewById(R.id.msgcontent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_message_rv, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = datalist.size

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(
            data: NoticeList,
            position: Int
        )
    }


    /**
     * The tapped item and its position are captured when the row is bound. Every change to the
     * list is followed by notifyDataSetChanged, which rebinds the rows, so the captured positions
     * are refreshed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = datalist[position]
        holder.msgtitle.text = list.name.trim()
        holder.msgcontent.text = list.content.trim()
        holder.msgtime.text = list.updatetime.toString()

        holder.albumItemView.setOnClickListener { //item事件
            itemClickListener.onItemClickListener(list, position)
        }
    }
}
