/*
 * Shows a list of Songinfo rows, each with the song name, coins, play time, added time and a
 * review status, and highlights the row whose id matches cursongid with either sign. saveData
 * appends to the list and savedefaultData replaces it, and each then redraws every row.
 * reset_cursong moves the highlight by redrawing only the old row and the new row. Row and
 * delete-button clicks go to the listener given to setOnKotlinItemClickListener. That call must
 * come before any click, because the listener field is lateinit and reading it unset throws.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DjMylistItemBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.GlobalUtil

/**
 * RecyclerView的数据适配器，用于显示列表中的每个条目。
 * 此类负责创建 ViewHolder，并将数据绑定到 ViewHolder 中显示。
 * 同时也处理了条目的点击事件。
 *
 * @param mContext 上下文环境，用于资源访问和加载布局。
 */
class My_SongListAdapter(private val mContext: Context) : RecyclerView.Adapter<My_SongListAdapter.ViewHolder>() {
    // 数据集合，存储歌曲信息。
    private val datalist: MutableList<Songinfo> = ArrayList()

    // 当前正在播放的歌曲ID。
    private var cursongid = -1

    /**
     * 获取当前数据集合的拷贝。
     *
     * @return 包含当前所有歌曲信息的新的 List。
     */
    fun getdate(): List<Songinfo> {
        // Every element passes the type check, since the list only holds Songinfo. The result is a
        // new list, so later changes to datalist do not show in it, but it holds the same Songinfo
        // objects.
        val mList = mutableListOf<Songinfo>()
        datalist.forEach {
            if (it is Songinfo) {
                mList.add(it)
            }
        }
        return mList
    }

    // 定义点击事件接口
    interface IKotlinItemClickListener {
        fun onItemClickListener(item: Songinfo?, position: Int)
        fun songdel(item: Songinfo?, position: Int)
    }

    // 点击事件监听器
    private lateinit var itemClickListener: IKotlinItemClickListener

    /**
     * 添加数据到数据集合。
     *
     * @param mlist 新的歌曲列表。
     */
    fun saveData(mlist: List<Songinfo>) {
        LogUtil.e("saveData mlist " + mlist.size)
        // Nothing is cleared, so each call adds a page after the existing rows and duplicate songs
        // are kept.
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * 初始化数据集合并设置数据。
     *
     * @param mlist 默认歌曲列表。
     */
    fun savedefaultData(mlist: List<Songinfo>) {
        LogUtil.e("savedefaultData mlist " + mlist.size)
        // Clearing first makes this a full replacement, for example on a refresh.
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }

    /**
     * 重置当前播放的歌曲ID，并更新对应的 UI 项。
     *
     * @param songid 新的歌曲ID。
     */
    fun reset_cursong(songid: Int) {
        // -1 means no matching row was found.
        var sindex = -1
        var cindex = -1
        for (index in datalist.indices) {
            val item = datalist[index]
            if (item is Songinfo) {
                // An id matches itself or its negation, so songid 12 matches items with 12 or -12.
                // If several items match, the last index wins.
                if (item.songid == songid || item.songid == songid * -1) {
                    sindex = index
                }
                if (item.songid == cursongid || item.songid == cursongid * -1) {
                    cindex = index
                }
            }
        }


        // The old row is redrawn so that onBindViewHolder can drop its highlight once cursongid
        // changes.
        if (cindex >= 0) notifyItemChanged(cindex)
        // cursongid only changes when the new song is in the list. If songid 7 is absent, the old
        // row is redrawn but still matches cursongid, so it stays highlighted.
        if (sindex >= 0) {
            this.cursongid = songid
            notifyItemChanged(sindex)
        }

    }


    /**
     * 创建 ViewHolder 实例。
     *
     * @param parent  父视图组。
     * @param viewType 视图类型。
     * @return 新的 ViewHolder 实例。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 使用 ViewBinding 加载布局文件
        val binding: DjMylistItemBinding = DjMylistItemBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        // 使用绑定对象的根视图创建 ViewHolder
        return ViewHolder(binding.root)
    }

    /**
     * 返回数据集合的大小。
     *
     * @return 数据集合的大小。
     */
    override fun getItemCount(): Int {
        return datalist.size
    }

    /**
     * ViewHolder 类，用于管理布局中的 UI 元素。
     *
     * @param albumItemView 条目视图。
     */
    class ViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        var albumItemView: View
        var song_play: ProgressBar
        var textViewTitle: TextView
        var textViewSonggetk: TextView
        var textViewplaytime: TextView
        var textViewsongheat: TextView
        var textViewsongfav: TextView
        var btn: ImageView



        init {
            this.albumItemView = albumItemView
            song_play = albumItemView.findViewById<View>(R.id.song_play) as ProgressBar
            textViewTitle = albumItemView.findViewById<View>(R.id.id_title_tv) as TextView
            textViewSonggetk = albumItemView.findViewById<View>(R.id.id_songgetk) as TextView
            textViewplaytime = albumItemView.findViewById<View>(R.id.id_playtime) as TextView
            textViewsongheat = albumItemView.findViewById<View>(R.id.id_heat_tv) as TextView
            textViewsongfav = albumItemView.findViewById<View>(R.id.id_songfav) as TextView
            btn = albumItemView.findViewById<View>(R.id.id_btn) as ImageView


        }
        /**
         * This runs after init, so it keeps the layout's original colours for the heat text. A
         * recycled row that was painted red can then get its normal colour back.
         */
        val heatTextColors = textViewsongheat.textColors
    }

    /**
     * 处理 ViewHolder 绑定逻辑，将数据绑定到 UI 元素上。
     *
     * @param holder  ViewHolder 实例。
     * @param position 条目位置。
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 获取指定位置上的歌曲信息
        val bean: Songinfo = datalist[position]
        // 设置歌曲名称
        holder.textViewTitle.text = GlobalUtil.rep_songname(bean.songname)


        // 设置金币、时长和时间
        holder.textViewSonggetk.text = "金币:"+bean.songgetk
        holder.textViewplaytime.text = GlobalUtil.playtimetostr(bean.songtime)
        holder.textViewsongfav.text = DateUtil.getChatTimeDiv(bean.songaddtime, "")
        // Only "1" counts as published; any other value, null included, shows as pending. Both
        // branches set the colour because holders are recycled.
        if (bean.songcheck=="1"){
            holder.textViewsongheat.text = "已发布"
            holder.textViewsongheat.setTextColor(holder.heatTextColors)
        }else{
            holder.textViewsongheat.text = "待审核"
            // As an ARGB int, -0x10000 equals 0xFFFF0000.
            holder.textViewsongheat.setTextColor(-0x10000)
        }


        // 判断并设置播放状态
        if (cursongid == bean.songid || cursongid == bean.songid * -1) {

            // The progress bar and background are set in both branches so that a recycled row
            // never keeps another song's highlight.
            holder.song_play.visibility = View.VISIBLE
            holder.albumItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey))
        } else {

            holder.song_play.visibility = View.GONE
            holder.albumItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.normal_bgcolor))
        }



        // 设置点击事件监听器
        holder.albumItemView.setOnClickListener {
            // The position is the one captured at bind time, and the clicked row's Songinfo is
            // passed with it.
            itemClickListener.onItemClickListener(bean, position)
        }
        holder.btn.setOnClickListener {
            itemClickListener.songdel(bean,position)
        }
    }



    /**
     * 设置点击事件监听器。
     *
     * @param itemClickListener 点击事件监听器。
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }



}
