/*
 * Lists unfinished downloads and keeps the rows current from broadcasts sent by the download
 * service. loadData and pull-to-refresh ask DownViewModel for the list, which arrives through
 * mDowningList and replaces the adapter's rows. Between reloads, the receiver patches single rows
 * by taskid. The receiver is registered in onStart and removed in onStop, so rows update only
 * while the fragment is started.
 */
package com.e5837972.kgt.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.e5837972.kgt.activities.vm.DownViewModel
import com.e5837972.kgt.adapter.DownLoadAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.LayoutDownloadingBinding
import com.e5837972.kgt.downmusic.DownloadService
import com.e5837972.kgt.model.downsongItem
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.player.dialogs.ControlDownloadDialog

/**
 * The download manager's current tab: the tasks of the download database, kept up to date by the
 * download service's broadcasts; a row's dialog starts, pauses or deletes its task.
 */
class DownloadingFragment : BaseVmFragment<LayoutDownloadingBinding, DownViewModel>() {
    private lateinit var downAdapter: DownLoadAdapter

    /**
     * A broadcast without downstatus (read as -1) announces a new task, so the whole list is
     * reloaded. Status 3 removes the task's row. Any other status updates the row's state and
     * progress, with both sizes defaulting to 0 when absent.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val taskid = intent.getStringExtra("taskid")
            when (val status = intent.getIntExtra("downstatus", -1)) {
                -1 -> viewModel.loadDownIng(mContext) //新任务
                3 -> downAdapter.deltask(taskid)
                else -> {
                    downAdapter.updatetask(taskid, status)
                    downAdapter.downloading(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", 0), taskid)
                }
            }
        }
    }

    override fun bindView(): LayoutDownloadingBinding {
        return LayoutDownloadingBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        downAdapter = DownLoadAdapter(mContext)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerview.adapter = downAdapter
        // The spinner is stopped in the mDowningList observer, not here.
        mBinding.refreshView.setOnRefreshListener { viewModel.loadDownIng(mContext) }
        mBinding.nulltext.text = "暂无下载任务"
        downAdapter.setOnKotlinItemClickListener(object : DownLoadAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(item: downsongItem, position: Int) {
                control(item)
            }

            override fun oncontrolclick(item: downsongItem, position: Int) {
                control(item)
            }
        })
    }

    /** Dialog ids: 0 start, 1 pause, 4 delete. */
    private fun control(item: downsongItem) {
        // The dialog gets the item's current status and reports the chosen action as a string id.
        // Any id other than 0, 1 or 4 returns without sending anything to the service.
        ControlDownloadDialog(mActivity, item.downnloadStatus) {
            val action = when (it) {
                "0" -> DownloadService.RESUME_DOWNLOADTASK
                "1" -> DownloadService.PAUSE_DOWNLOADTASK
                "4" -> DownloadService.CANCLE_DOWNLOADTASK
                else -> return@ControlDownloadDialog
            }
            DownloadService.control(mContext, action, item.downloadId)
        }
    }

    override fun initEvent() {
        viewModel.mDowningList.observe(this, Observer {
            mBinding.refreshView.isRefreshing = false
            downAdapter.setdate(it.toMutableList())
            // An empty list shows the empty panel in place of the list panel.
            mBinding.nullpanel.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mBinding.downloadingPannel.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    override fun loadData() {
        viewModel.loadDownIng(mContext)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(BaseConfit().broadcast_downloadsong)
        // From Android 13 on, the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(receiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart. Unregistering a receiver that is not registered
        // throws, so the two calls must stay in these matching lifecycle methods.
        mContext.unregisterReceiver(receiver)
    }

    companion object {
        fun newInstance(): DownloadingFragment {
            return DownloadingFragment()
        }
    }
}
