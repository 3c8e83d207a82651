/*
 * Keeps a list of upload tasks and shows each one as a row with its file name, a status text and,
 * while uploading, a size and progress bar. The list comes in through setdate, and uploading,
 * updatetask and deltask change entries in place by upload id before asking RecyclerView to redraw
 * them. The uploadStatus number decides what onBindViewHolder shows: 2 uploading, 0 waiting, -1
 * queued, 3 cancelled, 6 paused, 4 error and 5 done. Row taps and the clear icon are passed to the
 * listener set through setOnKotlinItemClickListener.
 */
package com.e5837972.kgt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.model.uploadsongItem
import com.e5837972.kgt.util.XimalayaKotlin

class UploadAdapter : RecyclerView.Adapter<UploadAdapter.ViewHolder>() {

    private lateinit var itemClickListener: IKotlinItemClickListener
    /**
     * Holds the caller's list object after setdate, so changes made here are visible to whoever
     * kept that list, and getdata hands back the same object.
     */
    private var mList = mutableListOf<uploadsongItem>()

    interface IKotlinItemClickListener {
        fun onItemClickListener(item: uploadsongItem, position: Int)
        fun oncontrolclick(item: uploadsongItem, position: Int)
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setdate(list: MutableList<uploadsongItem>) {
        mList.clear()
        mList = list
        notifyDataSetChanged()
    }

    fun getdata(): MutableList<uploadsongItem> {
        return mList
    }


    /** 更新上传进度 */
    fun uploading(completed: Long, total: Long, taskid: String?) {
        try {
            if (mList.isEmpty()) {
                return
            }
            var exits = mList.firstOrNull { it.uploadId == taskid }
            if (exits == null) { //不在列表中
                return
            }
            // The match from the list is dropped so that the database lookup alone decides whether
            // progress is applied.
            exits = null
            taskid?.let {
                exits = UploadDatabase.getInstance(XimalayaKotlin.getContext()).uploadsongDao().getUploadSongById(taskid)
            }

            exits?.let {
                LogUtil.i(exits!!.uploadStatus.toString())
            }
            if (exits.let { exits != null }) { //数据库中仍有此任务
                for (i in 0 until mList.size) {
                    if (taskid == mList[i].uploadId) {
                        mList[i].completedSize = completed
                        mList[i].totalSize = total
                        // Progress forces status 2, so a row that was queued or waiting switches
                        // to the size and progress display.
                        mList[i].uploadStatus = 2
                        LogUtil.i("uploading $completed, $total,$taskid")
                        notifyItemChanged(i)
                        break
                    }

                }
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }


    /**
     * 更新上传任务状态
     * @param taskid
     * @param downStatus
     */
    fun updatetask(taskid: String?, downStatus: Int) {
        if (mList.isEmpty()) {
            return
        }
        for (i in 0 until mList.size) {
            if (taskid == mList[i].uploadId) {
                mList[i].uploadStatus = downStatus
                notifyItemChanged(i)
                break
            }
        }

    }

    //删除任务记录
    fun deltask(taskid: String?) {
        if (mList.isEmpty()) {
            return
        }

        // Removes only the first matching entry; the whole list is redrawn even when nothing was
        // removed.
        val exist = mList.firstOrNull { it.uploadId == taskid }
        exist?.let {
            mList.remove(it)
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_uploading_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = mList[position]
            item.uploadStatus.let {
                LogUtil.i(item.uploadStatus.toString())
            }

            holder.downloaded.visibility = View.GONE
            holder.title.text = item.fileName
            if (item.uploadStatus == 2) {
                // A completed size of 0 or a total of -1 shows the waiting-for-network text
                // instead of sizes, which also keeps -1 out of the division below.
                if (item.completedSize == 0L || item.totalSize == -1L) {
                    holder.count.text = "提交中:长时间无变化请检查网络"
                    holder.progressBar.visibility = View.GONE
                } else {
                    // Sizes are shown in MB with one decimal, e.g. 3670016 of 10485760 bytes gives
                    // 3.5 and 10.0, so the text reads "3.5M/10.0M".
                    var showstr = (Math.round((item.completedSize.toFloat() / 1048576) * 10).toFloat() / 10).toString() + "M/"

                    showstr = showstr + Math.round(
                        (item.totalSize.toFloat() / 1048576) * 10
                    ).toFloat() / 10

                    showstr = showstr + "M"
                    // Integer percentage for the bar, e.g. 3670016 * 100 / 10485760 gives 35.
                    val since = ((item.completedSize * 100) / item.totalSize).toInt()
                    holder.count.text = showstr.trim()
                    holder.progressBar.visibility = View.VISIBLE
                    holder.progressBar.progress = (since)

                }

            } else if (item.uploadStatus == 0) {
                holder.progressBar.visibility = View.GONE
                holder.count.text = "待上传"
            } else if (item.uploadStatus == -1) {
                holder.progressBar.visibility = View.GONE
                holder.count.text = "排队中"
            } else if (item.uploadStatus == 3) {
                holder.progressBar.visibility = View.GONE
                holder.count.text = "已取消"
            } else if (item.uploadStatus == 6) {
                holder.progressBar.visibility = View.GONE
                holder.count.text = "已暂停"
            } else if (item.uploadStatus == 4) {
                holder.progressBar.visibility = View.GONE
                // Error rows add errinfo after the prefix when it is not empty.
                if (item.errinfo!!.isNotEmpty()) {
                    holder.count.text = "上传出错:" + item.errinfo
                } else {
                    holder.count.text = "上传出错"
                }

            } else if (item.uploadStatus == 5) {
                holder.progressBar.visibility = View.GONE
                holder.count.text = "上传完成"
                // The done icon is hidden at the start of every bind and shown only for status 5,
                // so recycled rows never keep it.
                holder.downloaded.visibility = View.VISIBLE
            }

            // The lambdas keep the item and position from bind time; setOnKotlinItemClickListener
            // must be called before any tap, since itemClickListener is lateinit.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClickListener(item, position)
            }

            holder.clear.setOnClickListener {
                itemClickListener.oncontrolclick(item, position)
            }

        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Looks up every child view once per inflated row so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var downloaded: ImageView = itemView.findViewById(R.id.downloaded)
        var clear: ImageView = itemView.findViewById(R.id.down_single_clear)
        var title: TextView = itemView.findViewById(R.id.down_top_text)
        var count: TextView = itemView.findViewById(R.id.down_count)

        var artist: TextView = itemView.findViewById(R.id.down_artist)

        var progressBar: ProgressBar = itemView.findViewById(R.id.down_progress)

    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
