/*
 * Lists downloaded local songs, showing each row's 1-based number, base name, format and file
 * size, and highlighting one row. Selection lives in isClicks, one Boolean per track, which
 * select_datacheck resizes during binding and selected_itemshow moves when a row is tapped,
 * notifying only the rows that change. A row is also highlighted when its songid equals
 * playingmusic.playid. Row taps and delete taps are passed by position to the listener from
 * setOnKotlinItemClickListener, which must be set before any click because the field is lateinit.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.net.entity.localsong
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.playingmusic
import java.io.FileInputStream
import java.io.FileNotFoundException

class DownloadListAdapter(mContext: Context, tracks: List<localsong>) :
    RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {
    private val mContext: Context
    private val TAG: String="DownloadListAdapter"

    private val trackslist: List<localsong>
    private lateinit var itemClickListener: IKotlinItemClickListener
    /**
     * Holds one flag per track; after selected_itemshow at most one entry is true.
     */
    private val isClicks: MutableList<Boolean>
    /**
     * Rebuilds isClicks to the track count only when the sizes differ, keeping the last true
     * index. Example: flags [false, true] and four tracks give [false, true, false, false]; if the
     * kept index is past the new size, no row stays selected.
     */
    private fun select_datacheck()
    {
        if(isClicks.size!=trackslist.size)
        {
            var selectcur=-1

            for(i in 0 until isClicks.size)
            {
                if(isClicks.get(i))
                    selectcur=i
            }
            isClicks.clear()
            for(i in 0 until trackslist.size)
            {
                if(i==selectcur)
                {
                    isClicks.add(true)
                }else{
                    isClicks.add(false)
                }
            }
        }
    }
    /**
     * Clears each set flag and refreshes that row, then marks pos and refreshes it; a pos outside
     * isClicks is ignored.
     */
    private fun selected_itemshow(pos:Int)
    {
        if(pos>=isClicks.size)
            return
        for(i in 0 until isClicks.size)
        {
            if(isClicks.get(i))
            {
                isClicks.set(i,false)
                notifyItemChanged(i)
            }
        }
        isClicks.set(pos,true)
        notifyItemChanged(pos)
    }
    /**
     * Keeps the root view so binding can change its background and attach the row click.
     */
    class ViewHolder(albumItemView: View) :
        RecyclerView.ViewHolder(albumItemView) {
        var title: TextView
        var intro: TextView
        var albumItemView: View

        var btn_del:TextView
        init {
            this.albumItemView = albumItemView
            title = this.albumItemView.findViewById(R.id.trackname)
            intro = this.albumItemView.findViewById(R.id.intro)
            btn_del=this.albumItemView.findViewById(R.id.btn_del)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(mContext!!).inflate(R.layout.track_content, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return trackslist!!.size
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun del(position: Int)
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener= itemClickListener
    }
    /**
     * Decodes the file at the given path into a Bitmap, closing the stream through use; a missing
     * file is printed and yields null.
     */
    fun getLoacalBitmap(url: String?): Bitmap? {
        return try {
            FileInputStream(url).use { fis -> BitmapFactory.decodeStream(fis) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val track = trackslist[position]
        // Runs before isClicks.get(position) below so the flag list has an entry for every track.
        select_datacheck()
        var songname=track!!.songname
        var songlocatetype=""
        // A dot after the first character splits the name. Example: "song.mp3" gives the format
        // ".mp3", which keeps its dot, and the shown name "song".
        if(track!!.songname.indexOf(".")>0)
        {
            songlocatetype=track!!.songname.substring(track!!.songname.lastIndexOf("."),track!!.songname.length)
            songname=track!!.songname.substring(0,track!!.songname.lastIndexOf("."))
        }else{
            // With no usable dot, the format comes from the mimetype: "audio/mp4a-latm" gives m4a
            // and anything else gives mp3.
            if(track!!.mimetype=="audio/mp4a-latm")
            {
                songlocatetype="m4a"
            }else{

                songlocatetype="mp3"
            }
        }
        holder.title.text = (position + 1).toString() + "、" + songname
        holder.intro.text ="格式:"+songlocatetype+" 大小:"+GlobalUtil.convertFileSize(track.size)
        // Highlighted when the row is the tapped one or is the song playingmusic reports as
        // playing; the else branch resets recycled rows.
        if ((!isClicks!!.isEmpty() && isClicks.get(position))||playingmusic.playid==track.songid){
            holder.albumItemView.setBackgroundColor(
                ContextCompat.getColor(mContext!!, R.color.half_grey)
            )
        }else{
            holder.albumItemView.setBackgroundColor(
                ContextCompat.getColor(mContext!!, R.color.normal_bgcolor)
            )
        }
        // position is captured at bind time, so the listener receives the index the row had when
        // it was last bound.
        holder.albumItemView.setOnClickListener {
            if (position>trackslist.size)
                return@setOnClickListener
            itemClickListener.onItemClickListener(position) //通知监听器点击事件
            selected_itemshow(position)
        }
        holder.btn_del.setOnClickListener {
            if (position>trackslist.size)
                return@setOnClickListener
            itemClickListener.del(position) //通知监听器点击事件

        }
    }

    /**
     * The track list is stored by reference; isClicks starts empty and select_datacheck fills it
     * on the first bind.
     */
    init {
        this.mContext = mContext
        trackslist = tracks
        isClicks = ArrayList()
    }
}
