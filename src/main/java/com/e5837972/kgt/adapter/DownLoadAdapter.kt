/*
 * Backs a RecyclerView list of download entries, each row showing a status label and, while
 * downloading, size text and a progress bar. setdate replaces the list. After that, downloading,
 * updatetask and deltask find an entry by downloadId, change it in place and tell the adapter
 * which rows to redraw. onBindViewHolder reads downnloadStatus, completedSize and totalSize from
 * each entry, so those fields must be set before the matching notify call. Row taps and the clear
 * icon go to the listener from setOnKotlinItemClickListener, which must be set before any tap.
 */
package com.e5837972.kgt.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.DownloadDatabase
import com.e5837972.kgt.model.downsongItem
import com.e5837972.kgt.util.XimalayaKotlin

class DownLoadAdapter(private val mContext: Context) :
        RecyclerView.Adapter<DownLoadAdapter.ViewHolder>() {

    private lateinit var itemClickListener: IKotlinItemClickListener
    private var mList: MutableList<downsongItem> = mutableListOf()


    interface IKotlinItemClickListener {
        fun onItemClickListener(item: downsongItem, position: Int)
        fun oncontrolclick(item: downsongItem, position: Int)
    }


    /**
     * The adapter keeps the passed list object itself, so whatever the caller later does to that
     * list shows up here on the next notify call.
     */
    fun setdate(list: MutableList<downsongItem>) {
        mList.clear()
        mList = list
        notifyDataSetChanged()
    }

    fun downloading(completed: Long, total: Long, taskid: String?) {
        try {
            if (mList.isEmpty()) {
                return
            }

            // Returns early when no entry carries this taskid, so unknown tasks never reach the
            // database lookup below.
            mList.firstOrNull { it.downloadId == taskid } ?: return
            // Progress is applied only when the database also returns a record for this task; a
            // null taskid skips both the lookup and the update.
            val cursor = if (taskid != null) DownloadDatabase.getInstance(XimalayaKotlin.getContext()).downloadDao().getdownloadlistById(taskid) else null
            if (cursor != null) {
                //查找在列表中的数据
                var i = 0
                val size = mList.size


                // Stops at the first entry whose downloadId matches, stores the new byte counts
                // and redraws only that row.
                while (i in 0..size) {
                    if (taskid == mList[i].downloadId) {
                        mList[i].completedSize = completed
                        mList[i].totalSize = total
                        notifyItemChanged(i)
                        break
                    } else {
                        i++
                    }
                }
            }


        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }


    fun updatetask(taskid: String?, downloadstatus: Int) {
        try {
            if (mList.isEmpty()) {
                return
            }

            var i = 0
            val size = mList.size

            // Only the first matching entry gets the new status; with no match the loop ends at
            // size and nothing is redrawn.
            while (i in 0 until size) {
                if (taskid == mList[i].downloadId) {
                    mList[i].downnloadStatus = downloadstatus
                    notifyItemChanged(i)
                    break
                } else {
                    i++
                }
            }

        } catch (e: Exception) {
            LogUtil.i(e.toString())
        }
    }

    fun deltask(taskid: String?) {
        if (mList.isEmpty()) {
            return
        }

        // A null or unknown taskid removes nothing, yet the whole list is still redrawn.
        val item = mList.firstOrNull { it.downloadId == taskid }
        item?.let {
            mList.remove(it)
        }
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var title: TextView = itemView.findViewById(R.id.down_top_text)
        var count: TextView = itemView.findViewById(R.id.down_count)
        var artist: TextView = itemView.findViewById(R.id.down_artist)
        var downloaded: ImageView = itemView.findViewById(R.id.downloaded)
        var clear: ImageView = itemView.findViewById(R.id.down_single_clear)
        var progressBar: ProgressBar = itemView.findViewById(R.id.down_progress)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_downing_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = mList[position]
        LogUtil.i(item.downnloadStatus.toString())
        holder.title.text = item.fileName
        // The icon is hidden on each bind because a recycled holder may still show it from a
        // finished row; only status 5 turns it back on.
        holder.downloaded.visibility = View.GONE
        if (item.downnloadStatus == 2) {
            // A completedSize of 0 or a totalSize of -1 shows the calculating label in place of
            // size text and progress.
            if (item.completedSize == 0L || item.totalSize == -1L) {
                holder.count.text = "正在计算大小文件大小"
                holder.progressBar.visibility = View.GONE

            } else {
                // Bytes become megabytes rounded to one decimal: 5767168 of 10485760 gives
                // 5767168/1048576 = 5.5, times 10 is 55, rounded then divided by 10 gives
                // 5.5M/10.0M.
                val completed = "${Math.round(item.completedSize.toFloat() / (1024 * 1024) * 10) / 10f}M/${Math.round(item.totalSize / (1024 * 1024).toFloat() * 10) / 10f}M"
                // With the same numbers, 5767168*100/10485760 = 55 in Long division, so the bar
                // shows 55.
                val percent = (item.completedSize * 100 / item.totalSize).toInt()
                holder.count.text = completed.trim()
                holder.progressBar.visibility = View.VISIBLE
                holder.progressBar.progress = percent
            }

        } else if (item.downnloadStatus == 0) {
            holder.progressBar.visibility = View.GONE
            holder.count.text = "待下载"
        } else if (item.downnloadStatus == -1) {
            holder.progressBar.visibility = View.GONE
            holder.count.text = "排队中"
        } else if (item.downnloadStatus == 3) {
            holder.progressBar.visibility = View.GONE
            holder.count.text = "已取消"
        } else if (item.downnloadStatus == 6) {
            holder.progressBar.visibility = View.GONE
            holder.count.text = "已暂停"
        } else if (item.downnloadStatus == 4) {
            holder.progressBar.visibility = View.GONE
            holder.count.text = "下载出错"
        } else if (item.downnloadStatus == 5) {
            holder.progressBar.visibility = View.GONE
            holder.count.text = "下载完成"
            holder.downloaded.visibility = View.VISIBLE
        }


        holder.itemView.setOnClickListener {
            itemClickListener.onItemClickListener(item, position)
        }

        holder.clear.setOnClickListener {
            itemClickListener.oncontrolclick(item, position)
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
