/*
 * Lists the upload tasks and keeps the rows in step with the upload service through broadcasts,
 * while the user's choices go back to the service as startService intents. Data arrives two ways.
 * The view model's list replaces the adapter's data as a whole; it is loaded on first load, on
 * pull-to-refresh and on any broadcast not matched by the receiver. Progress and status broadcasts
 * patch single rows by task id. The receiver is registered in onStart and removed in onStop, so
 * broadcasts sent while stopped are missed until the next full load.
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
import com.e5837972.kgt.activities.UploadSongActivity
import com.e5837972.kgt.activities.vm.UploadViewModel
import com.e5837972.kgt.adapter.UploadAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.LayoutUploadingBinding
import com.e5837972.kgt.model.uploadsongItem
import com.e5837972.kgt.player.dialogs.ControUploadDialog
import com.e5837972.kgt.uploadmusic.UploadService

/**
 * The upload manager's current tab: the tasks of the upload database, kept up to date by the
 * upload service's broadcasts. A row's dialog starts, pauses or deletes its task; the toolbar's
 * does the same for all tasks; addsong opens the upload form.
 */
class UploadingFragment : BaseVmFragment<LayoutUploadingBinding, UploadViewModel>() {
    private lateinit var uploadAdapter: UploadAdapter

    /**
     * Codes passed to updatetask are 1 for started, 6 for paused and 5 for completed, and a cancel
     * removes the row. TASK_UPLOAD_Error and TASKS_UPLOADCHANGED are also in the filter; they
     * reach the else branch and reload the whole list.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val taskid = intent.getStringExtra("taskid")
            when (intent.action) {
                // Missing size extras default to 0. The completed and total byte counts go to the
                // adapter row that matches taskid.
                UploadService.TASK_UPDATE_DOWNSTAUS -> uploadAdapter.uploading(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", 0), taskid)
                UploadService.TASK_UPLOAD_START -> uploadAdapter.updatetask(taskid, 1)
                UploadService.TASK_UPLOAD_Pause -> uploadAdapter.updatetask(taskid, 6)
                UploadService.TASK_UPLOAD_Completed -> uploadAdapter.updatetask(taskid, 5)
                UploadService.TASK_UPLOAD_Cancel -> uploadAdapter.deltask(taskid)
                else -> viewModel.loadUploadAll(mContext)
            }
        }
    }

    override fun bindView(): LayoutUploadingBinding {
        return LayoutUploadingBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        uploadAdapter = UploadAdapter()
        mBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerview.adapter = uploadAdapter
        mBinding.refreshView.setOnRefreshListener { viewModel.loadUploadAll(mContext) }
        mBinding.nulltext.text = "暂无上传任务"
        mBinding.addsong.setOnClickListener { startActivity(UploadSongActivity::class.java) }
        mBinding.toolbar.setOnClickListener {
            // All tasks: start or pause them all, or delete them all.
            val running = UploadService.prepareTasks.isNotEmpty()
            // Opens the dialog with mode 2 while UploadService.prepareTasks is not empty, and with
            // 6 otherwise. 6 is the same code the receiver gives to paused rows.
            ControUploadDialog(mActivity, if (running) 2 else 6) {
                when (it) {
                    "0" -> sendAction(UploadService.START_ALL_UPLOADTASK, null)
                    "1" -> sendAction(UploadService.PAUSE_UPLOADALLTASK, null)
                    "4" -> sendAction(UploadService.CANCLE_ALL_UPLOADTASK, null)
                }
            }
        }
        // Tapping the row and tapping its control button open the same dialog.
        uploadAdapter.setOnKotlinItemClickListener(object : UploadAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(item: uploadsongItem, position: Int) {
                control(item)
            }

            override fun oncontrolclick(item: uploadsongItem, position: Int) {
                control(item)
            }
        })
    }

    /** Dialog ids: 0 start, 1 pause, 4 delete. */
    private fun control(item: uploadsongItem) {
        // The row's own uploadStatus sets the dialog mode, and the dialog's reply is matched as a
        // string.
        ControUploadDialog(mActivity, item.uploadStatus) {
            when (it) {
                "0" -> sendAction(UploadService.RESUME_START_UPLOADTASK, item.uploadId)
                "1" -> sendAction(UploadService.PAUSE_UPLOADTASK, item.uploadId)
                "4" -> sendAction(UploadService.CANCLE_UPLOADTASK, item.uploadId)
            }
        }
    }

    /**
     * Every command goes to UploadService through startService, with the task id in the uploadid
     * extra. Commands for the whole queue put null there.
     */
    private fun sendAction(action: String, uploadid: String?) {
        val intent = Intent(mContext, UploadService::class.java)
        intent.action = action
        intent.putExtra("uploadid", uploadid)
        mContext.startService(intent)
    }

    override fun initEvent() {
        // Each emission ends any pull-to-refresh spinner and replaces all adapter rows with a copy
        // of the list. An empty list swaps the list panel for the empty-text panel.
        viewModel.mUploadingList.observe(this, Observer {
            mBinding.refreshView.isRefreshing = false
            uploadAdapter.setdate(it.toMutableList())
            mBinding.nullpanel.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mBinding.uploadsongPannel.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    override fun loadData() {
        viewModel.loadUploadAll(mContext)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        listOf(
            UploadService.TASK_UPDATE_DOWNSTAUS, UploadService.TASK_UPLOAD_START, UploadService.TASK_UPLOAD_Pause,
            UploadService.TASK_UPLOAD_Completed, UploadService.TASK_UPLOAD_Cancel, UploadService.TASK_UPLOAD_Error,
            UploadService.TASKS_UPLOADCHANGED
        ).forEach { filter.addAction(it) }
        // From Android 13 (TIRAMISU) on, a receiver flag is passed; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(receiver, filter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Must stay paired with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        mContext.unregisterReceiver(receiver)
    }

    companion object {
        fun newInstance(): UploadingFragment {
            return UploadingFragment()
        }
    }
}
