/*
 * Lists help articles in a RecyclerView as numbered titles with their creation dates, using the
 * newslist_list_item layout. Data arrives through setData, which appends, or setDefaultData, which
 * replaces; both redraw the whole list. Row taps go to the listener installed with
 * setOnKotlinItemClickListener. That listener must be set before the first tap, since the field is
 * lateinit.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.net.data.helplist.HelpListInfo

import java.text.SimpleDateFormat
import java.util.Date

class helplistAdapter(private val mContext: Context) : RecyclerView.Adapter<helplistAdapter.ViewHolder>() {

    private lateinit var itemClickListener: IKotlinItemClickListener

    private val dataList=ArrayList<HelpListInfo>()

    /**
     * Appends without clearing, for adding further batches below those already shown.
     */
    fun setData(list:List<HelpListInfo>){
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Replaces the contents; passing an empty list clears the view.
     */
    fun setDefaultData(list:List<HelpListInfo>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    //自定义一个回调接口来实现Click事件
    interface IKotlinItemClickListener {
        fun onItemClickListener(item:HelpListInfo,position:Int)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    )
            : ViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.newslist_list_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: HelpListInfo = dataList[position]
        // Numbering follows list position, not any id: position 0 shows "1、" plus the title. The
        // date below multiplies the seconds by 1000 for Date, so 86400 becomes 1970-01-02 in UTC,
        // formatted in the device's default time zone.
        holder.textViewTitle.text = (position+1).toString() +"、"+item.newstitle
        // createtime 为秒级时间戳
        holder.textViewtime.text=SimpleDateFormat("yyyy-MM-dd").format(Date(item.createtime.toLong() * 1000))

        // Captures this bind's item and position; a tap throws if no listener has been set.
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(item,position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var albumItemView: View
        var textViewTitle: TextView
        var textViewtime: TextView
        init {
            this.albumItemView = albumItemView
            textViewTitle = albumItemView.findViewById(R.id.id_newstitle)
            textViewtime=albumItemView.findViewById(R.id.id_addtime)
        }
    }
}
