/*
 * Shows a list of CoinInfo records, each with its detail text, signed count and time. setData
 * appends a page to the list and setDefaultData replaces the whole list, and each redraws every
 * row. Each row is inflated from jinbi_list_item and holds its three text views.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.net.data.coinloglist.CoinInfo

class MyjinbilistAdapter(private val mContext: Context) : RecyclerView.Adapter<MyjinbilistAdapter.ViewHolder>() {
    private val datalist: MutableList<CoinInfo> = ArrayList()

    fun setData(list: MutableList<CoinInfo>) {
        // Existing rows are kept, so repeated calls add to the end.
        datalist.addAll(list)
        notifyDataSetChanged()
    }

    fun setDefaultData(list: MutableList<CoinInfo>) {
        // Clearing first makes this a full replacement.
        datalist.clear()
        datalist.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {

        var albumItemView: View

         var detail: TextView

         var num: TextView

         var addtime: TextView


        init {
            this.albumItemView = albumItemView
            // The views are looked up once per holder and reused on every bind.
            detail = albumItemView.findViewById<View>(R.id.detail) as TextView
            num = albumItemView.findViewById<View>(R.id.num) as TextView
            addtime = albumItemView.findViewById<View>(R.id.addtime) as TextView


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val customView: View = LayoutInflater.from(mContext)
            .inflate(R.layout.jinbi_list_item, parent, false)
        return ViewHolder(customView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val coinInfo = datalist[position]
        holder.detail.text = coinInfo.detail
        // Positive counts get a "+ " prefix, so 10 shows as "+ 10". Zero and negative counts print
        // as they are, so -2 shows as "-2".
        holder.num.text = if (coinInfo.count<=0) "${coinInfo.count}" else "+ ${coinInfo.count}"
        holder.addtime.text = coinInfo.addtime






    }

    override fun getItemCount(): Int {
        return datalist.size
    }



}
