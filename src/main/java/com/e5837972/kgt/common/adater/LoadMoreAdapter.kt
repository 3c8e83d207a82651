/*
 * Binds the footer row under a comment's child replies and picks its state from the
 * commnet_child_pageinfo inside a LoadMoreBean. The row is hidden when there are no records and
 * collapsed with the total count before any page loads. After that it shows either a load-more or
 * an end-of-list state. Open taps go to onLoadMore and close taps to onsplidclose, both with the
 * row position and the same page info, so the host decides what to fetch or collapse.
 * setonLoadMoreInterface must run before any tap, because the listener is lateinit.
 */
package com.e5837972.kgt.common.adater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.common.model.LoadMoreBean
import com.e5837972.kgt.net.entity.commnet_child_pageinfo

import me.drakeet.multitype.ItemViewBinder

class LoadMoreAdapter : ItemViewBinder<LoadMoreBean, LoadMoreAdapter.ViewHolder>() {
    private lateinit var onLoadMoreInterface: onLoadMore;
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var loadmorepannel: LinearLayout = itemView.findViewById(R.id.loadmorepannel)
        var slideopenimage: ImageView = itemView.findViewById(R.id.slideopenimage)
        var hfnum: TextView = itemView.findViewById(R.id.hfnum)
        var slidecloseimage: ImageView = itemView.findViewById(R.id.slidecloseimage)
        var slideclose: TextView = itemView.findViewById(R.id.slideclose)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.commont_list_footer, parent, false);
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, iteminfo: LoadMoreBean) {

        val item = iteminfo.data;
        // When totalrecord is zero or less, the whole panel is hidden and the early return skips
        // all the listener setup below.
        if (item.totalrecord <= 0) {
            holder.loadmorepannel.visibility = View.GONE
            return;
        } else {
            holder.loadmorepannel.visibility = View.VISIBLE

            // A currentpage of zero or less means no page is shown yet; with totalrecord 5 the
            // label shows 5 as the reply count and only the open image is visible.
            if (item.currentpage <= 0) {
                holder.hfnum.text = ("展开" + item.totalrecord + "条回复")
                holder.hfnum.setOnClickListener {
                    onLoadMoreInterface.onLoadMore(holder.adapterPosition, item)
                }
                holder.slideopenimage.visibility = View.VISIBLE
                holder.slidecloseimage.visibility = View.GONE
                holder.slideclose.visibility = View.GONE

            } else {
                // Both checks must pass. With totalpage 3, currentpage 1, haveshowrecord 10 and
                // totalrecord 25, more replies can load; once haveshowrecord reaches 25 the end
                // state shows even if pages remain.
                if (item.totalpage > item.currentpage && item.haveshowrecord < item.totalrecord) {
                    holder.hfnum.text = "加载更多回复.."
                    holder.slideopenimage.visibility = View.VISIBLE
                    holder.slidecloseimage.visibility = View.VISIBLE
                    holder.slideclose.visibility = View.VISIBLE
                    holder.hfnum.setOnClickListener(View.OnClickListener {
                        onLoadMoreInterface.onLoadMore(holder.adapterPosition, item)
                    })
                } else {
                    // This end-of-list branch clears the click listener on hfnum.
                    holder.hfnum.text = "没有更多了"
                    holder.hfnum.setOnClickListener(null)
                    holder.slideopenimage.visibility = View.GONE
                    holder.slidecloseimage.visibility = View.VISIBLE
                    holder.slideclose.visibility = View.VISIBLE
                }
            }
        }

        // This is set on every bind that gets past the early return, so a tap on the open image
        // calls onLoadMore whenever the image is visible.
        holder.slideopenimage.setOnClickListener {
            onLoadMoreInterface.onLoadMore(holder.adapterPosition, item)
        }

        // The close text and the close image both route to onsplidclose with the same arguments.
        holder.slideclose.setOnClickListener {
            onLoadMoreInterface.onsplidclose(holder.adapterPosition, item);
        }
        holder.slidecloseimage.setOnClickListener {
            onLoadMoreInterface.onsplidclose(holder.adapterPosition, item);
        }
    }

    fun setonLoadMoreInterface(itemClickListener: onLoadMore) {
        this.onLoadMoreInterface = itemClickListener
    }

    interface onLoadMore {
        fun onLoadMore(position: Int, loadmore: commnet_child_pageinfo)
        /**
         * The default empty body lets an implementer handle only onLoadMore.
         */
        fun onsplidclose(position: Int, loadmore: commnet_child_pageinfo) {

        }
    }
}
