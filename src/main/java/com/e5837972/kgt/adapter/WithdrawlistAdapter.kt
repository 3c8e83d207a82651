/*
 * Lists withdrawal records in a RecyclerView, one withdraw_list_item row per WithdrawInfo, with
 * each field prefixed by a Chinese label and the status coloured. The adapter keeps its own
 * datalist: setData appends a batch to what is shown, and setDefaultData replaces everything. Both
 * refresh the whole list with notifyDataSetChanged. getItemCount and onBindViewHolder read only
 * datalist, so they reflect the last setter call.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.net.data.withdraw.WithdrawInfo

class WithdrawlistAdapter(private val mContext: Context) : RecyclerView.Adapter<WithdrawlistAdapter.ViewHolder>() {
    /**
     * Elements are copied in by the setters, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val datalist=ArrayList<WithdrawInfo>()
    /**
     * Appends, so passing the same batch twice shows those records twice; use setDefaultData for a
     * first load or a refresh.
     */
    fun setData(list:List<WithdrawInfo>){
        datalist.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Clears first, so an empty list empties the view.
     */
    fun setDefaultData(list:List<WithdrawInfo>){
        datalist.clear()
        datalist.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawlistAdapter.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.withdraw_list_item, parent, false)
        return WithdrawlistAdapter.ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WithdrawlistAdapter.ViewHolder, position: Int) {
        val withdrawInfo = datalist[position]
        holder.orderid.text = "订单号:"+withdrawInfo.orderid
        holder.addtime.text = "申请时间:"+withdrawInfo.createtime
        // Numeric fields are shown through toString, with no rounding or currency formatting.
        holder.money.text= "金额:"+withdrawInfo.money.toString()
        holder.handingfee.text= "手续费:"+withdrawInfo.handingfee.toString()
        holder.taxes.text= "税费:"+withdrawInfo.taxes.toString()
        holder.account.text= "支付宝账号:"+withdrawInfo.account
        holder.name.text= "支付宝姓名:"+withdrawInfo.name
        // Three exact, case-sensitive status strings are recognised, each mapped to its own label
        // and a colour from the app's resources.
        if(withdrawInfo.status=="created"){
            holder.status.text= "状态: 待处理"
            holder.status.setTextColor(mContext.getColor(R.color.md_amber))
        }
        if(withdrawInfo.status=="successed"){
            holder.status.text= "状态: 已支付"
            holder.status.setTextColor(mContext.getColor(R.color.md_green))
        }
        if(withdrawInfo.status=="rejected"){
            holder.status.text= "状态: 被拒"
            holder.status.setTextColor(mContext.getColor(R.color.md_grey))
        }

    }

    override fun getItemCount(): Int {
        return datalist.size
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var albumItemView: View
        var orderid: TextView
        var addtime: TextView
        var money: TextView
        var handingfee: TextView
        var taxes: TextView
        var account:TextView
        var name:TextView
        var status:TextView


        init {
            this.albumItemView = albumItemView
            orderid = albumItemView.findViewById(R.id.orderid)
            addtime = albumItemView.findViewById(R.id.addtime)
            money= albumItemView.findViewById(R.id.money)
            handingfee= albumItemView.findViewById(R.id.handingfee)
            taxes=albumItemView.findViewById(R.id.taxes)
            account=albumItemView.findViewById(R.id.account)
            name=albumItemView.findViewById(R.id.name)
            status=albumItemView.findViewById(R.id.status)

        }
    }
}
