/*
 * Binds album rows in a RecyclerView and tracks one highlighted row. isClicks holds one Boolean
 * for each entry of albumList. On every bind, select_datacheck resizes isClicks but keeps the
 * selected index, and onBindViewHolder paints the row background from it. A click passes the
 * position to the registered IKotlinItemClickListener, then selected_itemshow moves the highlight
 * and rebinds every row.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.facebook.drawee.view.SimpleDraweeView

class AlbumAdapter :RecyclerView.Adapter<RecyclerView.ViewHolder> {

    companion object{
        val TAG:String="AlbumAdapter";
    }
    /**
     * The constructor stores this list as given, so it is not a copy.
     */
    private var albumList: List<Any>
    private var mContext: Context
    private var pagenumlist: List<Int>
    private var ITEM_VIEW_TYPE_NORMAL = 0
    private val ITEM_VIEW_TYPE_GROUP_PIC_AD = 1
    private val ITEM_VIEW_TYPE_SMALL_PIC_AD = 2
    private val ITEM_VIEW_TYPE_LARGE_PIC_AD = 3
    private val ITEM_VIEW_TYPE_VIDEO = 4
    private val ITEM_VIEW_TYPE_VERTICAL_IMG = 5
    private val ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6
    /**
     * Holds one flag per album row, and at most one flag is true.
     */
    private var isClicks: MutableList<Boolean> = ArrayList()

    /**
     * Runs only when the sizes differ: it rebuilds the flags to albumList.size and keeps the last
     * true index. For example, flags [F,T,F] with 5 albums become [F,T,F,F,F]. If the old index is
     * 3 but only 2 albums remain, every flag becomes false. At the start the list is empty, so the
     * index stays -1 and every flag is false.
     */
    private fun select_datacheck() {
        if (isClicks.size != albumList.size) {
            var selecte_index: Int = -1;
            for (i in 0 until isClicks.size) {
                if (isClicks[i]) {
                    selecte_index = i;
                }
            }
            isClicks.clear()
            for (j in 0 until albumList.size) {
                isClicks.add(j == selecte_index)
            }
        }
    }
    /**
     * Ignores positions past the flag list, then clears every flag and sets only pos.
     * notifyDataSetChanged rebinds all rows, so the old row loses its highlight as well.
     */
    private fun selected_itemshow(pos: Int) {
        //检查
        if (pos >= isClicks.size)
            return
        for (i in 0 until isClicks.size) {
            isClicks[i] = false;
        }
        isClicks[pos] = true;
        //item选中
        notifyDataSetChanged()
    }

    constructor(mContext: Context, list: List<Any>, pagenumlist: List<Int>) {
        this.mContext = mContext
        this.albumList = list
        this.pagenumlist = pagenumlist
    }

    // 直接创建不同布局的ViewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.album_list_item, parent, false)
            return ViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.listitem_ad_native_album, parent, false)
            return adViewHolder(itemView)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Reading the item first makes an out-of-range position throw into the catch below, so
            // that row stays unbound and the error is only logged.
            albumList[position]
            select_datacheck();
            if (holder is ViewHolder) {

                // The isNotEmpty check covers an empty album list, where isClicks stays empty.
                if (isClicks.isNotEmpty() && isClicks[position]) {
                    holder.list_item.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.half_grey
                        )
                    );
                    // 选中状态
                } else {
                    holder.list_item.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.normal_bgcolor
                        )
                    );
                    // 默认颜色 常规颜色
                }

                // setOnKotlinItemClickListener must be called before any row is clicked. This
                // lambda runs outside the try block, so an unset lateinit listener is not caught.
                // The callback fires before the highlight moves.
                holder.albumItemView.setOnClickListener {
                    itemClickListener.onItemClickListener(position)
                    selected_itemshow(position);
                }

            }
        } catch (ex: Exception) {
            Log.e(TAG,ex.toString());
        }
    }
    private lateinit var itemClickListener: IKotlinItemClickListener
    override fun getItemCount(): Int {
        return albumList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the normal type, so onCreateViewHolder always inflates
        // album_list_item and rows are bound through ViewHolder.
        return ITEM_VIEW_TYPE_NORMAL
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }


    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }


    class ViewHolder : RecyclerView.ViewHolder {
        /**
         * These property initializers run after super(albumItemView) has set itemView, so the
         * findViewById calls search the inflated row.
         */
        var albumItemView: View = itemView;

        var imageCover: SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover);

        var textViewTitle: TextView = albumItemView.findViewById(R.id.id_title_tv);

        var textViewIntro: TextView = albumItemView.findViewById(R.id.id_singer_tv);

        var list_item: RelativeLayout = albumItemView.findViewById(R.id.list_item);

        var pagenum: TextView = albumItemView.findViewById(R.id.num)

        constructor(albumItemView: View) : super(albumItemView) {
            this.albumItemView = albumItemView
        }
    }

    /**
     * Expects a layout that contains iv_listitem_express and num. Neither onBindViewHolder nor
     * getItemViewType uses this holder.
     */
    class adViewHolder : RecyclerView.ViewHolder {
        var albumItemView: View = itemView;
        var ivadview: FrameLayout = albumItemView.findViewById(R.id.iv_listitem_express);
        var pagenum: TextView = albumItemView.findViewById(R.id.num)

        constructor(albumItemView: View) : super(albumItemView) {
            this.albumItemView = albumItemView
        }
    }
}
