/*
 * Shows favourited albums in a RecyclerView, one row per FavAlbum with a cover, a title prefixed
 * by the number at the same index of pagenumlist, detail text and a delete button. Tapping a row
 * first reports its position to the registered listener, then moves the single grey highlight to
 * that row. The highlight lives in isClicks, which onBindViewHolder resizes to match the list
 * through select_datacheck before reading it. setOnKotlinItemClickListener must be called before
 * any tap, because the listener is lateinit.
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
import com.e5837972.kgt.net.entity.FavAlbum
import com.e5837972.kgt.util.FrescoUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * pagenumlist is indexed with each bound position, so it needs at least as many entries as tracks.
 */
class Fav_AlbumListAdapter(
    private val mContext: Context,
    tracks: List<FavAlbum>,
    private val pagenumlist:MutableList<Int>) : RecyclerView.Adapter<Fav_AlbumListAdapter.ViewHolder>() {

    private val trackslist: List<FavAlbum> = tracks
    /**
     * One flag per row, true only for the highlighted row; it starts empty and is first filled on
     * the first bind.
     */
    private val isClicks: MutableList<Boolean> = arrayListOf()
    private lateinit var itemClickListener : IKotlinItemClickListener

    //isClicks 与列表长度不一致时重建，保留最后一个选中位置
    private fun select_datacheck(){
        // Example: isClicks has 11 flags with index 4 true and the list now has 12 rows, so it is
        // rebuilt as 12 flags with only index 4 true; with no flag set, selectPos stays -1 and
        // every flag is false.
        if(!(isClicks.size == trackslist.size)){
            //当前选中的位置标记
            var selectPos=-1
            for (i:Int in isClicks.indices){
                if(isClicks[i]){
                    selectPos=i
                }
            }
            isClicks.clear()
            for(i in trackslist.indices) {
                isClicks.add(i == selectPos)
            }
        }
    }

    //取消旧的选中项并高亮 pos 位置
    private fun selected_itemshow(pos:Int){
        /**
         * isClicks.size isClick的长度，避免更换页面数据源过长isClick没有初始化为最新，键值溢出而报错
         * 正常isClick.size = trackslist.size
         * 异常isClick.size!=trackslist.size  当你提前来到了 更长的size
         * 举例 12-11-12  之前长度11更换12--fav虽然是12但是isClicks是旧的11
         */
        if(pos>=isClicks.size){
            return
        }
        // Clears and redraws every row that was highlighted, so at most one row stays grey.
        for(i in isClicks.indices){
            if(isClicks[i]){
                isClicks[i] =false
                notifyItemChanged(i)
            }
        }
        isClicks[pos]=true
        notifyItemChanged(pos)
    }

    class ViewHolder(var albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        var cover: SimpleDraweeView = albumItemView.findViewById(R.id.imageview)
        var title: TextView = albumItemView.findViewById(R.id.trackname)
        var intro: TextView = albumItemView.findViewById(R.id.intro)
        var btn_del: TextView = albumItemView.findViewById(R.id.btn_delfav)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fav_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return trackslist.size
    }

    //设置条目点击与删除回调
    fun setOnKotlinItemClickListener(iKotlinItemClickListener: IKotlinItemClickListener){
        this.itemClickListener= iKotlinItemClickListener
    }
    interface IKotlinItemClickListener{
        fun onItemClickListener(pos: Int)
        fun favdel(pos: Int)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val track = trackslist[position]
        val pagenum = pagenumlist[position]
        // Runs before isClicks[position] is read, so that the index exists for the current list
        // size.
        select_datacheck()
        // The number is joined with no separator, e.g. 3 and "Title" give "3Title".
        holder.title.text = "${pagenum}" + track.albumtitle
        holder.intro.text = track.detail
        // albumimg must be non-null, because !! throws otherwise; the trimmed URL is passed with
        // the same fixed arguments that the radio list uses.
        FrescoUtil.showfilletPic(track.albumimg!!.trim(), holder.cover,
            10.0f, 0.0f, -1)

        // Both branches set a colour because ViewHolders are reused, so a recycled row would
        // otherwise keep its old background.
        if(isClicks.isNotEmpty() && isClicks[position]){
            holder.albumItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.half_grey))
        }
        else{
            holder.albumItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white))
        }


        // The listener is told first, then the highlight moves; position is the value captured at
        // bind time.
        holder.albumItemView.setOnClickListener {
            itemClickListener.onItemClickListener(position)
            selected_itemshow(position)
        }
        holder.btn_del.setOnClickListener{
            itemClickListener.favdel(position)
        }
    }


}
