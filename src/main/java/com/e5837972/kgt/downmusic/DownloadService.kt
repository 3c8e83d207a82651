/*
 * Keeps one download running at a time. An added task is written to the download table, queued by
 * id in prepareTasks, and started by startTask on a single-thread executor. Task callbacks are
 * posted to the main thread, where taskEnded drops the finished id, clears currentTask and starts
 * the next one. Pause, resume and cancel act on the running task through its own methods, or on a
 * waiting task by editing the queue and its stored status.
 */
package com.e5837972.kgt.downmusic

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DownloadActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.DownloadDatabase
import com.e5837972.kgt.db.IdownloadItemDao
import com.e5837972.kgt.model.downsongItem
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.HttpUtil
import com.e5837972.kgt.util.GlobalUtil
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the song downloads one at a time (GlobalUtil.song_downloadtask adds them) and answers the
 * download manager's pause, resume and cancel. Every change of a task goes out as the broadcast
 * BaseConfit.broadcast_downloadsong with taskid, downstatus, completesize and totalsize.
 */
class DownloadService : Service() {
    /**
     * One worker thread, so a submitted task never runs beside another; null until onCreate.
     */
    private var executorService: ExecutorService? = null
    /**
     * Non-null from submit until taskEnded clears it; add, pause, resume and cancel compare their
     * ids against it.
     */
    private var currentTask: DownloadTask? = null
    private lateinit var downFileStore: IdownloadItemDao
    /**
     * Bound to the main looper, the same thread that onStartCommand runs on.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Every startForeground call uses this same id, so each new title replaces the one
     * notification.
     */
    private val notificationid = 15
    private val NOTIFICATION_CHANNEL = "music_download_channel"

    // The task calls these on its worker thread; the queue is only touched on the main thread.
    private val listener: DownloadTaskListener = object : DownloadTaskListener {
        override fun onPrepare(downloadTask: DownloadTask?) {}
        override fun onStart(downloadTask: DownloadTask?) = sendStatus(downloadTask)
        override fun onDownloading(downloadTask: DownloadTask?) = sendStatus(downloadTask)
        override fun onPause(downloadTask: DownloadTask?) = taskEnded(downloadTask)
        override fun onCancel(downloadTask: DownloadTask?) = taskEnded(downloadTask)
        override fun onCompleted(downloadTask: DownloadTask?) = taskEnded(downloadTask)
        override fun onError(downloadTask: DownloadTask?, error: Int) {
            LogUtil.e("download error $error")
            downloadTask?.dbEntity?.let {
                // The record is stored with 4 before the queue moves on; update changes nothing if
                // the record was already deleted.
                it.downnloadStatus = 4
                downFileStore.update(it)
            }
            taskEnded(downloadTask)
        }
    }

    override fun onCreate() {
        super.onCreate()
        executorService = Executors.newSingleThreadExecutor()
        downFileStore = DownloadDatabase.getInstance(applicationContext).downloadDao()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service started by startForegroundService must call startForeground at once.
        if (currentTask == null) showNotification("")
        val taskid = intent?.getStringExtra("downloadid") ?: ""
        when (intent?.action) {
            ADD_DOWNLOADTASK -> adddownloadTask(intent)
            PAUSE_DOWNLOADTASK -> pause(taskid)
            RESUME_DOWNLOADTASK -> resume(taskid)
            CANCLE_DOWNLOADTASK -> cancel(taskid)
        }
        // For example, pausing a waiting task while nothing runs removes the notification shown a
        // few lines above.
        if (currentTask == null) stopForeground(true)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        // shutdownNow interrupts the worker; prepareTasks lives in the companion and keeps its
        // ids.
        executorService?.shutdownNow()
        super.onDestroy()
    }

    private fun adddownloadTask(intent: Intent) {
        // Without a url the intent is ignored, and a missing songid gives id "0". The name cleanup
        // turns, for example, a/b:c into a_b_c.
        val url = intent.getStringExtra("url") ?: return
        val item = downsongItem()
        item.downloadId = intent.getIntExtra("songid", 0).toString()
        // For example, songid 7 while task "7" is running or queued adds nothing.
        if (currentTask?.id == item.downloadId || prepareTasks.contains(item.downloadId)) return
        item.url = url.trim()
        // The name becomes the file name, so path characters are replaced.
        item.fileName = GlobalUtil.rep_songname(intent.getStringExtra("songname") ?: item.downloadId)
            .replace(Regex("[\\\\/:*?\"<>|]"), "_")
        item.petname = intent.getStringExtra("petname") ?: ""
        // Uses internal storage when there is no external music folder. The trailing separator
        // lets cancel build saveDirPath + fileName + ".temp".
        item.saveDirPath = (getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: filesDir).absolutePath + File.separator
        // -1 is also the value that resume stores before queueing an id again.
        item.downnloadStatus = -1
        item.addTime = System.currentTimeMillis()
        // The record is stored before its id is queued, because startTask reads it back by id.
        downFileStore.insertdownloadlist(item)
        prepareTasks.add(item.downloadId)
        sendStatus(item.downloadId, -1, 0, 0)
        startTask()
    }

    /** Starts the head of the queue when nothing runs. */
    private fun startTask() {
        // A running task is left alone; with several ids queued, only the head starts.
        if (currentTask != null) return
        while (prepareTasks.isNotEmpty()) {
            val item = downFileStore.getdownloadlistById(prepareTasks[0])
            // An id whose record is gone is dropped, and the loop tries the next id, so a stale id
            // cannot stall the queue.
            if (item == null) {
                prepareTasks.removeAt(0)
                continue
            }
            // The store, HTTP client and listener are all set before submit, so the task's first
            // callback already reaches the service.
            val task = DownloadTask.parse(item, this)
            task.setdownFileStore(downFileStore)
            task.setHttpClient(HttpUtil.mOkHttpClient)
            task.addDownloadListener(listener)
            // Set before submit, so a repeated add, pause or cancel for this id finds the running
            // task.
            currentTask = task
            showNotification(item.fileName)
            executorService?.submit(task)
            return
        }
        // The queue is empty, so the service leaves the foreground.
        stopForeground(true)
    }

    private fun taskEnded(task: DownloadTask?) {
        // Broadcast, removal from the queue, clearing and restart run as one main-thread step, so
        // no intent is handled between them.
        handler.post {
            sendStatus(task)
            task?.id?.let { prepareTasks.remove(it) }
            // Compares by identity, so a late callback from an older task cannot clear a newer
            // currentTask.
            if (currentTask === task) currentTask = null
            startTask()
        }
    }

    /** A running task pauses at its next chunk; a waiting one leaves the queue. */
    private fun pause(taskid: String) {
        if (currentTask?.id == taskid) {
            // The task ends through onPause, whose taskEnded starts the next queued id.
            currentTask!!.pause()
            return
        }
        prepareTasks.remove(taskid)
        // 6 is stored and broadcast only when the record exists.
        setStatus(taskid, 6)
    }

    private fun resume(taskid: String) {
        // A missing record makes setStatus return false, and then nothing is queued.
        if (currentTask?.id == taskid || prepareTasks.contains(taskid)) return
        if (setStatus(taskid, -1)) {
            prepareTasks.add(taskid)
            startTask()
        }
    }

    /** Removes the task, its record and its .temp file. */
    private fun cancel(taskid: String) {
        // Removed from the queue first, so neither branch can start the task again.
        prepareTasks.remove(taskid)
        if (currentTask?.id == taskid) {
            // Only cancel() is called on this path; the record and the .temp file are not touched
            // here.
            currentTask!!.cancel()
            return
        }
        val item = downFileStore.getdownloadlistById(taskid)
        // For example, saveDirPath .../Music/ and fileName song give .../Music/song.temp.
        if (item != null) File(item.saveDirPath + item.fileName + ".temp").delete()
        // saveDirPath is set with a trailing separator when the task is added, so the DAO's
        // non-empty LocalPath filter matches this row.
        downFileStore.deletedownloadlistByid(taskid)
        // Broadcast with zero sizes even when no record existed.
        sendStatus(taskid, 3, 0, 0)
    }

    private fun setStatus(taskid: String, status: Int): Boolean {
        // Returns false with no broadcast when the id has no record.
        val item = downFileStore.getdownloadlistById(taskid) ?: return false
        item.downnloadStatus = status
        downFileStore.update(item)
        sendStatus(taskid, status, item.completedSize, item.totalSize)
        return true
    }

    private fun sendStatus(task: DownloadTask?) {
        if (task != null) sendStatus(task.id, task.downloadStatus, task.completedSize, task.totalSize)
    }

    private fun sendStatus(taskid: String?, status: Int, completed: Long, total: Long) {
        val intent = Intent(BaseConfit().broadcast_downloadsong)
        intent.putExtra("taskid", taskid)
        intent.putExtra("downstatus", status)
        intent.putExtra("completesize", completed)
        intent.putExtra("totalsize", total)
        // setPackage limits delivery to receivers in the app's own package.
        intent.setPackage(GlobalUtil.appPackage)
        sendBroadcast(intent)
    }

    private fun showNotification(name: String) {
        if (isOreoPlus()) {
            // Android 8 and later need the channel before posting, and creating an existing
            // channel again does not add a second one.
            val channel = NotificationChannel(NOTIFICATION_CHANNEL, "舞曲下载", NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // Newer Android requires a mutability flag on PendingIntent.
        val contentIntent = PendingIntent.getActivity(
            this, 0, Intent(this, DownloadActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.notification_default)
            .setContentTitle(if (name.isEmpty()) "舞曲下载" else "正在下载:$name")
            .setOngoing(true)
            .setContentIntent(contentIntent)
            .build()
        // From Q on, startForeground takes a service type, and data sync is given here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationid, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(notificationid, notification)
        }
    }

    /**
     * prepareTasks is shared by every service instance and outlives onDestroy, because it lives in
     * the companion.
     */
    companion object {
        const val ADD_DOWNLOADTASK = "com.e5837972.kgt.downloadtaskadd"
        const val PAUSE_DOWNLOADTASK = "com.e5837972.kgt.pausedownloadtask"
        const val RESUME_DOWNLOADTASK = "com.e5837972.kgt.resumedownloadtask"
        const val CANCLE_DOWNLOADTASK = "com.e5837972.kgt.cacledownloadtask"
        /** Ids of the waiting downloads, the running one first. */
        var prepareTasks: ArrayList<String> = ArrayList()

        /** Sends a control action for one task (the download manager's dialog). */
        fun control(context: Context, action: String, taskid: String) {
            val intent = Intent(context, DownloadService::class.java)
            intent.action = action
            intent.putExtra("downloadid", taskid)
            // Uses plain startService; onStartCommand then moves the service to the foreground
            // itself.
            context.startService(intent)
        }
    }
}
