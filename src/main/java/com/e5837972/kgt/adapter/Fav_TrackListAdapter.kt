/*
 * Binds a list of favourite tracks to RecyclerView rows, showing each title prefixed by the
 * matching entry of a parallel page-number list, plus a rounded cover and a delete button. Row
 * taps and delete taps are passed by position to the listener given to
 * setOnKotlinItemClickListener, which must be set before any tap because the field is lateinit. A
 * parallel list of flags keeps at most one row highlighted grey.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.net.entity.FavTrack
import com.e5837972.kgt.util.FrescoUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * pagenumlist must be at least as long as tracks, because onBindViewHolder reads it at the same
 * position.
 */
class Fav_TrackListAdapter(private val mContext: Context, tracks:MutableList<FavTrack>,private val pagenumlist:MutableList<Int>) :
    RecyclerView.Adapter<Fav_TrackListAdapter.ViewHolder>() {
    private val trackslist:MutableList<FavTrack> = tracks
    private lateinit var itemClickListener:IKotlinItemClickListener//声明接口类型变量 一个接口
    /**
     * One flag per track; true marks the highlighted row.
     */
    private val isClicks = ArrayList<Boolean>()//标志
    /**
     * ViewHolder 持有列表项的控件
     * */
    class ViewHolder(albumItemView: View) :RecyclerView.ViewHolder(albumItemView){
        var albumItemView: View=albumItemView
        var cover:SimpleDraweeView = albumItemView.findViewById(R.id.imageview)
         var title:TextView = albumItemView.findViewById(R.id.trackname)
         var intro:TextView= albumItemView.findViewById(R.id.intro)
         var btn_del:TextView= albumItemView.findViewById(R.id.btn_delfav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //返回一个 view
        val view = LayoutInflater.from(mContext).inflate(R.layout.fav_list_item, parent, false)
        //返回一个 ViewHolder
        return ViewHolder(view)
    }
    //取数据,总数据的个数, 数量是动态的
    override fun getItemCount():Int{
        return trackslist.size
    }
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener){
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val track = trackslist[position]
        val pagenum= pagenumlist[position]
        // Example: with 4 tracks left and flags [F,F,T,F,F], the flags become [F,F,T,F]; a true
        // flag at index 4 would be dropped, leaving no row selected.
        select_datacheck()//数量变化时同步选中标志
        holder.title.text=pagenum.toString()+track.tracktitle
        holder.intro.visibility=View.GONE
        // coverimg is asserted non-null, so a track without a cover throws here.
        FrescoUtil.showfilletPic(track.coverimg!!.trim(), holder.cover, 10f, 0f, -1)//圆角图片 对应的 imageview

        //点击了选项,的时候,选中项背景变色, 而且一时间只能选一个，
        if (isClicks.isNotEmpty()&&isClicks[position]){
            //true 就设置选中背景
            holder.albumItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey))
        }else{
            holder.albumItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        holder.albumItemView.setOnClickListener {
            // The position passed on is the one captured when this holder was last bound.
            itemClickListener.onItemClickListener(position)
            selected_itemshow(position)//选择背景常亮
        }
        holder.btn_del.setOnClickListener {
            itemClickListener.favdel(position)//调用接口回调
        }
    }
    interface IKotlinItemClickListener{
        fun onItemClickListener( position: Int)
        fun  favdel(position: Int)
    }
    /**
     * Rebuilds the flags only when their count differs from the track count, keeping the highest
     * selected index if it still fits.
     */
    private fun select_datacheck() {
        if (isClicks.size != trackslist.size) {
            var last = -1
            for (i in isClicks.indices) {
                if (isClicks[i]) {
                    last = i
                }
            }
            isClicks.clear()
            for (i in trackslist.indices) {
                if (last == i) {
                    isClicks.add(true)
                } else isClicks.add(false)
            }
        }
    }
    private fun selected_itemshow(pos: Int){//选择的时候 背景常驻
        // Ignores positions that have no flag yet.
        if (pos >= isClicks.size) {
            return
        }
        // Every previously highlighted row is cleared and redrawn before the new one is marked, so
        // only one stays grey.
        for (i in isClicks.indices) {
            if (isClicks[i]) {
                isClicks[i] = false
                notifyItemChanged(i)
            }
        }
        //点击的时候 选择框为亮
        isClicks[pos] = true
        notifyItemChanged(pos)
    }

}
