/*
 * A started, non-bound Android service that queues file uploads and runs them one at a time.
 * Intents carrying the action strings from the companion object add, pause, resume or cancel
 * tasks. Each task is a database row, and its id is queued in the shared prepareTasks list.
 * startTask turns the head id into an UploadTask and submits it to a single-thread executor. The
 * listener then broadcasts each state change to the app's own package. On pause, cancel,
 * completion or error it drops the id, clears currentTask and calls startTask again, so the queue
 * drains in order. A foreground notification tracks progress and is removed once the queue is
 * empty.
 */
package com.e5837972.kgt.uploadmusic

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.e5837972.commons.helpers.ensureBackgroundThread
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.UploadActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.IUploadItemDao
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.model.uploadsongItem
import com.e5837972.kgt.net.HttpUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The main rule is that currentTask is non-null while an upload is in flight. The head of
 * prepareTasks is normally that task's id, which stays queued until a listener callback or
 * pause/cancel removes it.
 */
class UploadService : Service() {
    /**
     * Assigned in onCreate and dereferenced with !! afterwards, so it must not be used before
     * onCreate has run.
     */
    private var mNotificationManager: NotificationManager? = null
    /**
     * Becomes true once upDateNotification has promoted the service with the progress
     * notification, and false again in cancleNotification. It decides between startForeground and
     * a plain notify.
     */
    private var isForeground = false
    /**
     * A single worker thread, so submitted tasks run strictly one after another. onDestroy shuts
     * it down with shutdownNow, which interrupts the running upload.
     */
    private var executorService: ExecutorService? = null
    private var currentTask: UploadTask? = null
    private var mContext: Context? = null
    /**
     * Incremented when an id is newly queued or resumed, and decremented on pause and cancel.
     * cancleNotification resets it to 0, and getNotification refills it from the queue size when
     * it is 0.
     */
    private var uploadTaskCount = 0
    /**
     * -1 marks the reset state. getNotification turns it into 0, and each completion adds one.
     */
    private var uploadTaskuploaded = -1
    /**
     * Set to 1 only after the placeholder startForeground succeeds. While it is 0, onStartCommand
     * and onStart try again.
     */
    private var mIsSetupNotification = 0
    /**
     * The placeholder and the progress notification share this id, so the progress notification
     * replaces the placeholder rather than adding a second entry.
     */
    private val notificationid = 14
    private val NOTIFICATION_CHANNEL = "music_upload_channel"

    /**
     * Pause, cancel, completion and error all follow the same three steps: drop the running id
     * from the queue, clear currentTask, then call startTask. Clearing currentTask first matters
     * because startTask returns early while it is set.
     */
    private val listener: UploadTaskListener = object : UploadTaskListener {
        override fun onuploading(uploadTask: UploadTask?) {
            // Every progress broadcast carries byte counts and the task id, so receivers can
            // compute their own percentage.
            val intent = Intent(TASK_UPDATE_DOWNSTAUS)
            if (uploadTask != null) {
                intent.putExtra("completesize", uploadTask.completedSize)
                intent.putExtra("totalsize", uploadTask.totalSize)
                intent.putExtra("taskid", uploadTask.id)
                // This guards the division while the total size is still unknown (0). Worked
                // example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100, which truncates to 25.
                if (uploadTask.totalSize > 0) {
                    val percent =
                        (uploadTask.completedSize.toDouble() / uploadTask.totalSize
                            .toDouble() * 100).toInt()
                    upDateNotification(percent)
                }
            }
            intent.setPackage(GlobalUtil.appPackage)
            sendBroadcast(intent)
        }

        override fun onPause(uploadTask: UploadTask?) {
            LogUtil.i(" task onPause")
            val intent = Intent(TASK_UPLOAD_Pause)
            if (uploadTask != null) {
                intent.putExtra("taskid", uploadTask.id)
            }
            intent.setPackage(GlobalUtil.appPackage)
            sendBroadcast(intent)
            // The id removed is the one of currentTask, not of the task passed in. The size check
            // skips the removal on an empty queue.
            if (prepareTasks.size > 0 && currentTask != null) {
                prepareTasks.remove(currentTask!!.id)
            }
            currentTask = null
            upDateNotification(-1)
            startTask()
        }

        // The same steps as pause, but broadcast under the cancel action.
        override fun onCancel(uploadTask: UploadTask?) {
            LogUtil.i(" task onCancel")
            val intent = Intent(TASK_UPLOAD_Cancel)
            if (uploadTask != null) {
                intent.putExtra("taskid", uploadTask.id)
            }
            intent.setPackage(GlobalUtil.appPackage)
            sendBroadcast(intent)
            if (prepareTasks.size > 0 && currentTask != null) {
                prepareTasks.remove(currentTask!!.id)
            }
            currentTask = null
            upDateNotification(-1)
            startTask()
        }

        // Sends the sizes known when the upload begins. The queue and currentTask are left
        // untouched.
        override fun onStart(uploadTask: UploadTask?) {
            val intent = Intent(TASK_UPLOAD_START)
            if (uploadTask != null) {
                intent.putExtra("completesize", uploadTask.completedSize)
                intent.putExtra("totalsize", uploadTask.totalSize)
                intent.putExtra("taskid", uploadTask.id)
            }
            intent.setPackage(GlobalUtil.appPackage)
            sendBroadcast(intent)
        }

        override fun onPrepare(uploadTask: UploadTask?) {}
        // This is the only terminal callback that advances uploadTaskuploaded.
        override fun onCompleted(uploadTask: UploadTask?) {
            val intent = Intent(TASK_UPLOAD_Completed)
            if (uploadTask != null) {
                intent.putExtra("taskid", uploadTask.id)
            }
            intent.setPackage(GlobalUtil.appPackage)
            sendBroadcast(intent)
            LogUtil.i(" task Completed")
            if (prepareTasks.size > 0 && currentTask != null) {
                prepareTasks.remove(currentTask!!.id)
            }
            currentTask = null
            uploadTaskuploaded++
            LogUtil.i("complete task and start")
            upDateNotification(100)
            startTask()
        }

        // The error code is only logged and is not put into the broadcast.
        override fun onError(uploadTask: UploadTask?, errorCode: Int) {
            val intent = Intent(TASK_UPLOAD_Error)
            if (uploadTask != null) {
                intent.putExtra("taskid", uploadTask.id)
            }
            intent.setPackage(GlobalUtil.appPackage)
            sendBroadcast(intent)
            if (prepareTasks.size > 0 && currentTask != null) {
                prepareTasks.remove(currentTask!!.id)
            }
            currentTask = null
            LogUtil.i(" task onError $errorCode")
            startTask()
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.i(" oncreate")
        mContext = this
        // Work state is shared through the companion object: the DAO is taken from the app-wide
        // database, so the queue and the store outlive this service instance.
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        executorService = Executors.newSingleThreadExecutor()
        uploadFileStore = UploadDatabase.getInstance(XimalayaKotlin.context).uploadsongDao()
        // On Android 8 and later, a service started as a foreground service must call
        // startForeground soon after starting. A placeholder is therefore posted before any task
        // exists.
        if (isOreoPlus()) {
            setupFakeNotification()
        }
    }

    /**
     * Builds a silent, low-importance channel that is hidden on the lock screen and shows no
     * badge, then promotes the service with an empty-titled notification.
     */
    private fun setupFakeNotification() {
        if (isOreoPlus()) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL,
                getString(R.string.channel_upload_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.description = getString(R.string.channel_upload_desc)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            channel.setShowBadge(false)
            manager.createNotificationChannel(channel)
        }
        // This is built on every API level. Below Android 8 the channel id is ignored.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                applicationContext,
                NOTIFICATION_CHANNEL
            )
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.logo_yuanjiao)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
        // From Android 10 on, the data-sync foreground type is passed. Android 12 and later can
        // refuse a foreground start from the background with this exception. In that case
        // mIsSetupNotification stays 0 and the next command retries.
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    notificationid,
                    builder.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(notificationid, builder.build())
            }
            mIsSetupNotification = 1
        } catch (e: ForegroundServiceStartNotAllowedException) {
            LogUtil.e("setupFakeNotification: $e")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The retry covers the case where the earlier placeholder attempt in onCreate was refused.
        if (isOreoPlus() && mIsSetupNotification == 0) {
            setupFakeNotification()
        }
        // A null intent is handled here: the notification is cancelled, and the empty action below
        // falls through to the default return.
        if (intent == null) {
            mNotificationManager!!.cancel(notificationid)
        }
        var action: String? = null
        try {
            if (intent != null) {
                action = intent.action
            }
        } catch (e: NullPointerException) {
            LogUtil.e(e.toString())
        }
        if (action == null) {
            // Service's default onStartCommand also calls onStart, so the placeholder check runs
            // there too.
            return super.onStartCommand(intent, flags, startId)
        }
        when (action) {
            CANCLE_UPLOADTASK -> {
                // Every single-task action identifies its task by the "uploadid" extra.
                val taskid = intent!!.getStringExtra("uploadid")
                LogUtil.i("cancle task = $taskid")
                cancel(taskid)
            }
            PAUSE_UPLOADTASK -> {
                val pauseTaskId = intent!!.getStringExtra("uploadid")
                LogUtil.i("pause task = $pauseTaskId")
                pause(pauseTaskId)
            }
            RESUME_START_UPLOADTASK -> {
                val resumeTaskId = intent!!.getStringExtra("uploadid")
                LogUtil.i("resume task = $resumeTaskId")
                resume(resumeTaskId)
            }
            ADD_UPLOADTASK -> {
                val formvalue = intent!!.getStringExtra("formvalue")
                val uploadpath = intent.getStringExtra("uploadpath")
                val url = intent.getStringExtra("url")

                val uploadname = intent.getStringExtra("uploadname")
                LogUtil.i("url:$url uploadpath:$uploadpath formvalue $formvalue")
                adduploadTask(formvalue, uploadpath, url, uploadname)
            }
            // When more than one id is queued, the queue is cut down to the running task's id, or
            // emptied if nothing runs. Example: queue [a,b,c] with a running becomes [a], and
            // pause(a) then empties it. The rows stay in the database, so START_ALL can queue them
            // again.
            PAUSE_UPLOADALLTASK -> {
                if (prepareTasks.size > 1) {
                    prepareTasks.clear()
                    if (currentTask != null) {
                        prepareTasks.add(currentTask!!.id)
                    }
                }
                if (currentTask != null) {
                    val pausetaskId: String? = currentTask!!.id
                    pause(pausetaskId)
                }
            }
            // The queue is trimmed the same way, the running task is cancelled, and the uploading
            // rows are deleted off the main thread. The change broadcast goes out without waiting
            // for that deletion.
            CANCLE_ALL_UPLOADTASK -> {
                if (prepareTasks.size > 1) {
                    prepareTasks.clear()
                    if (currentTask != null) {
                        prepareTasks.add(currentTask!!.id)
                    }
                }
                if (currentTask != null) {
                    val cancleTaskId: String? = currentTask!!.id
                    cancel(cancleTaskId)
                }
                ensureBackgroundThread { uploadFileStore!!.deleteUploadingTasks() }
                sendIntent(
                    TASKS_UPLOADCHANGED
                )
            }
            START_ALL_UPLOADTASK -> {
                // All rows are read on the thread calling onStartCommand. taskArrs is indexed the
                // same as uploadsonglist, so index j refers to the same row in both.
                val uploadsonglist = uploadFileStore!!.getAllUploadSong()
                val taskArrs = arrayOfNulls<String>(uploadsonglist.size)
                for (i in uploadsonglist.indices) {
                    taskArrs[i] = uploadsonglist[i].uploadId
                }
                run {
                    var j = 0
                    while (j < taskArrs.size) {
                        // Queues, in row order, each id that is not already queued and whose
                        // status is not 5. startTask treats status 5 as finished as well. Example:
                        // rows x(5), y(-1), z(3) with queue [y] give [y, z].
                        if (!prepareTasks.contains(taskArrs[j]) && uploadsonglist[j].uploadStatus != 5) {
                            prepareTasks.add(taskArrs[j])
                        }
                        j++
                    }
                }
                startTask()
            }
            ADD_MULTI_UPLOADTASK -> {
                // Four parallel lists whose entries at the same index describe one upload. The
                // urls list decides how many entries are read.
                val Allformvalue = intent!!.getStringArrayListExtra("formvalues")
                val Alluploadpaths = intent.getStringArrayListExtra("uploadpaths")
                val Alluploadurls = intent.getStringArrayListExtra("urls")
                val Alluploadnames = intent.getStringArrayListExtra("uploadnames")
                adduploadTask(Allformvalue, Alluploadpaths, Alluploadurls, Alluploadnames)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        if (isOreoPlus() && mIsSetupNotification == 0) {
            setupFakeNotification()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * prepareTasks and uploadFileStore live in the companion object, so they survive this call for
     * the rest of the process.
     */
    override fun onDestroy() {
        super.onDestroy()
        executorService?.shutdownNow()
        try {
            mNotificationManager!!.cancel(notificationid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The urls and formvalues lists must be non-null and at least as long as urls. A null path or
     * name list yields the text "null" for those fields.
     */
    private fun adduploadTask(
        Allformvalue: ArrayList<String>?, Alluploadpaths: ArrayList<String>?,
        Alluploadurls: ArrayList<String>?, Alluploadnames: ArrayList<String>?
    ) {
        val size = Alluploadurls!!.size
        for (i in 0 until size) {
            val uploadpath = Alluploadpaths?.get(i).toString()
            val uploadname = Alluploadnames?.get(i).toString()


            val uploadsongItem = uploadsongItem()
            // The id is the decimal hash of the path, so adding the same path again reuses the id
            // and the queue check below skips it. For example, "a".hashCode() is 97, giving id
            // "97". A null list gives 0, so the id is "0".
            uploadsongItem.uploadId = Alluploadpaths?.get(i).hashCode().toString()
            uploadsongItem.completedSize = 0
            uploadsongItem.totalSize = 0
            // The trim removes leading and trailing spaces and control characters.
            uploadsongItem.url = Alluploadurls[i].trim { it <= ' ' }
            uploadsongItem.uploadFilepath = Alluploadpaths?.get(i).toString().trim { it <= ' ' }
            uploadsongItem.fileName = uploadname
            uploadsongItem.formvalue = Allformvalue!![i].toString()
                .trim { it <= ' ' }
            // -1 marks a fresh row. startTask sets the status to 0 when it submits the task.
            uploadsongItem.uploadStatus = -1
            uploadsongItem.errinfo = ""
            uploadsongItem.addTime = System.currentTimeMillis()
            uploadFileStore?.insertUploadSong(uploadsongItem)
            if (!prepareTasks.contains(uploadsongItem.uploadId)) {
                prepareTasks.add(uploadsongItem.uploadId)
                uploadTaskCount++
            }
        }
        upDateNotification(-1)
        // While an upload runs, the new ids only wait in the queue. The listener starts them
        // later.
        if (currentTask != null) {
            LogUtil.i("add task wrong, current task is not null")
            return
        }
        startTask()
    }

    /**
     * Same row layout as the list version. A null url is stored as an empty string, while a null
     * path, name or form value becomes "null", and a null path gives id "0".
     */
    private fun adduploadTask(
        formvalue: String?, uploadpath: String?, url: String?,
        uploadname: String?
    ) {
        LogUtil.i("add task formvalue = $formvalue  taskid = ${uploadpath.hashCode()}  task uploadpath = $uploadpath")
        val uploadsongItem = uploadsongItem()
        uploadsongItem.uploadId = uploadpath.hashCode().toString()
        uploadsongItem.completedSize = 0
        uploadsongItem.totalSize = 0
        uploadsongItem.url = url?.trim { it <= ' ' } ?: ""
        uploadsongItem.uploadFilepath = uploadpath.toString().trim { it <= ' ' }
        uploadsongItem.fileName = uploadname.toString().trim { it <= ' ' }
        uploadsongItem.formvalue = formvalue.toString().trim { it <= ' ' }
        uploadsongItem.uploadStatus = -1
        uploadsongItem.errinfo = ""
        uploadsongItem.addTime = System.currentTimeMillis()
        uploadFileStore?.insertUploadSong(uploadsongItem)
        if (!prepareTasks.contains(uploadsongItem.uploadId)) {
            prepareTasks.add(uploadsongItem.uploadId)
            uploadTaskCount++
        }
        upDateNotification(-1)
        if (currentTask != null) {
            LogUtil.i(" adduploadTask add task wrong, current task is not nul l")
            return
        }
        startTask()
    }

    /**
     * Does nothing while no task is current. The first call after an idle period promotes the
     * service with the progress notification, and later calls only replace it. Passing -1 gives an
     * indeterminate bar without a percentage.
     */
    private fun upDateNotification(mProgress: Int) {
        if (currentTask == null) {
            return
        }
        if (!isForeground) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    notificationid, getNotification(
                        false, mProgress
                    ), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(notificationid, getNotification(false, mProgress))
            }
            isForeground = true
        } else {
            mNotificationManager!!.notify(notificationid, getNotification(false, mProgress))
        }
    }

    /**
     * Runs when startTask finds the queue empty. It removes the notification and resets both
     * counters. The service itself keeps running, since stopSelf is not called.
     */
    private fun cancleNotification() {
        LogUtil.i(" canclenotification")
        stopForeground(true)
        isForeground = false
        mNotificationManager!!.cancel(notificationid)
        uploadTaskCount = 0
        uploadTaskuploaded = -1
    }

    /**
     * Takes the queue head without removing it and loads its row on the calling thread. Heads
     * without a usable row, or already finished, are dropped, and the method calls itself with the
     * next one. If setup throws, currentTask stays null and the head stays queued.
     */
    fun startTask() {
        LogUtil.i(" startTask start task task size = " + prepareTasks.size)
        if (currentTask != null) {
            LogUtil.i("start task wrong, current task is running")
            return
        }
        if (prepareTasks.size > 0) {
            LogUtil.i(prepareTasks[0]!!)
            val uploadsongItem: uploadsongItem? =
                uploadFileStore!!.getUploadSongById(prepareTasks[0]!!)
            var uploadTask: UploadTask? = null
            if (uploadsongItem != null) {
                LogUtil.i("entity id = " + uploadsongItem.uploadId)
                val context = mContext
                if (context != null) {
                    uploadTask = UploadTask.parse(uploadsongItem, context)
                }
            }
            // Either the row for the head id is missing or parsing failed. The id is dropped and
            // the next one is tried.
            if (uploadTask == null) {
                LogUtil.i("can't create uploadtask")
                prepareTasks.removeAt(0)
                startTask()
                return
            }
            LogUtil.i("start task ,task name = " + uploadTask.fileName + "  taskid = " + uploadTask.id)
            // status 5: the upload has already finished
            if (uploadTask.uploadStatus == 5) {
                prepareTasks.removeAt(0)
                startTask()
                return
            }
            try {
                LogUtil.i("uploadStatus0")
                // The DAO, the shared OkHttp client and the listener are attached before
                // submission, so the task can report from its first step. currentTask is set right
                // after the submit.
                uploadTask.uploadStatus = 0
                uploadTask.setuploadFileStore(uploadFileStore!!)
                uploadTask.setHttpClient(HttpUtil.mOkHttpClient)
                uploadTask.adduploadListener(listener)
                executorService?.submit(uploadTask)
                currentTask = uploadTask
                upDateNotification(-1)
                sendIntent(
                    TASKS_UPLOADCHANGED
                )
            } catch (e: Exception) {
                LogUtil.e("startTask$e")
            }
        } else {
            LogUtil.i(" no task")
            cancleNotification()
        }
    }

    /**
     * The id goes to the tail without a duplicate check, so it runs after whatever is already
     * queued. It starts at once only when nothing is running.
     */
    fun resume(Resumetaskid: String?) {
        uploadTaskCount++
        prepareTasks.add(Resumetaskid)
        upDateNotification(-1)
        sendIntent(
            TASKS_UPLOADCHANGED
        )
        LogUtil.i("resume task = $currentTask")
        if (currentTask == null) {
            startTask()
        }
        LogUtil.i("resume task = $Resumetaskid")
    }

    /**
     * Only the running task is told to cancel and marked status 3. A waiting id is simply removed.
     * Either way its row is deleted on a background thread.
     */
    fun cancel(cancleTaskId: String?) {
        if (currentTask != null && cancleTaskId == currentTask!!.id) {
            currentTask!!.cancel()
            currentTask!!.uploadStatus = 3
        }
        if (prepareTasks.contains(cancleTaskId)) {
            uploadTaskCount--
            prepareTasks.remove(cancleTaskId)
        }
        if (prepareTasks.size == 0) {
            currentTask = null
        }
        if (cancleTaskId != null) {
            ensureBackgroundThread { uploadFileStore!!.deleteTask(cancleTaskId) }
        }
        upDateNotification(-1)
        sendIntent(
            TASKS_UPLOADCHANGED
        )
        LogUtil.i("cancle task = $cancleTaskId")
    }

    /**
     * Pausing a waiting id only removes it from the queue, and its row stays. currentTask is
     * cleared only when the queue ends up empty.
     */
    fun pause(pausetaskId: String?) {
        uploadTaskCount--
        if (currentTask != null && pausetaskId == currentTask!!.id) {
            currentTask!!.pause()
        }
        prepareTasks.remove(pausetaskId)
        if (prepareTasks.size == 0) {
            currentTask = null
        }
        upDateNotification(-1)
        sendIntent(
            TASKS_UPLOADCHANGED
        )
    }

    /**
     * 获取普通样式的Notification
     */
    private fun getNotification(complete: Boolean, mprogress: Int): Notification {
        // Lazily undoes the reset done by cancleNotification, so the counters are valid once a
        // task is shown.
        if (uploadTaskCount == 0) {
            uploadTaskCount = prepareTasks.size
        }
        if (uploadTaskuploaded == -1) {
            uploadTaskuploaded = 0
        }
        val notification: Notification
        val activitintent = Intent(this, UploadActivity::class.java)
        // From Android 12 on, the mutability flag is required. Below that, the intent fires once
        // and is immutable. Tapping the notification opens UploadActivity.
        val contentIntent: PendingIntent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this, 0, activitintent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this, 0, activitintent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        var uploadingname = ""
        if (currentTask != null) {
            uploadingname = currentTask!!.fileName ?: ""
        }
        // A negative value drops the percentage from the title. For 40, the title gets a 40%
        // suffix and the bar shows 40 out of 100.
        val progressTitle = if (mprogress < 0) "上传进度" else "上传进度: $mprogress%"
        if (isOreoPlus()) {
            notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.notification_default)
                .setContentTitle(progressTitle)
                .setContentText("当前上传:$uploadingname")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(contentIntent)
                .setShowWhen(false)
                .setProgress(100, maxOf(mprogress, 0), mprogress < 0)
                .build()
        } else notification =
            NotificationCompat.Builder(this).setSmallIcon(R.drawable.notification_default)
                .setContentTitle(progressTitle)
                .setContentText("当前上传:$uploadingname")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(contentIntent)
                .build()
        return notification
    }

    /**
     * Sends an action with no extras, limited to the app's own package. Receivers are expected to
     * re-read state from the queue or the database.
     */
    private fun sendIntent(intentstring: String) {
        LogUtil.i("sendIntent $intentstring")
        val broadcastintent = Intent()
        broadcastintent.action = intentstring
        broadcastintent.setPackage(GlobalUtil.appPackage)
        sendBroadcast(broadcastintent)
    }

    /**
     * The first group of actions drives onStartCommand. The TASK_ and TASKS_ actions are broadcast
     * by this service.
     */
    companion object {
        const val ADD_UPLOADTASK = "com.e5837972.kgt.uploadtaskadd"
        const val CANCLE_UPLOADTASK = "com.e5837972.kgt.cacleuploadtask"
        const val PAUSE_UPLOADTASK = "com.e5837972.kgt.pauseuploadtask"
        const val RESUME_START_UPLOADTASK = "com.e5837972.kgt.resumestartuploadtask"
        const val TASKS_UPLOADCHANGED = "com.e5837972.kgt.TASKS_UPLOADCHANGED"
        const val TASK_UPDATE_DOWNSTAUS = "com.e5837972.kgt.TASK_UPDATE_DOWNSTAUS"
        const val TASK_UPLOAD_Completed = "com.e5837972.kgt.TASK_UPLOAD_Completed" //	任务完成；
        const val TASK_UPLOAD_Cancel = "com.e5837972.kgt.TASK_UPLOAD_Cancel" //	任务取消；
        const val TASK_UPLOAD_Pause = "com.e5837972.kgt.TASK_UPLOAD_Pause" //	任务暂停；
        const val TASK_UPLOAD_Error = "com.e5837972.kgt.TASK_UPLOAD_Error" //	任务错误；
        const val TASK_UPLOAD_START = "com.e5837972.kgt.TASK_UPLOAD_START"
        const val PAUSE_UPLOADALLTASK = "com.e5837972.kgt.pausealluploadtask"
        const val CANCLE_ALL_UPLOADTASK = "com.e5837972.kgt.caclealluploadtask"
        const val START_ALL_UPLOADTASK = "com.e5837972.kgt.startalluploadtask"
        const val ADD_MULTI_UPLOADTASK = "com.e5837972.kgt.multiuploadtaskadd"
        /**
         * Holds the run order: the head is the running or next task. Being static, it can be read
         * outside the service and persists across service restarts within the process.
         */
        var prepareTasks: ArrayList<String?> = ArrayList()
        /**
         * Set in onCreate. Methods that use it with !! require onCreate to have run first.
         */
        private var uploadFileStore: IUploadItemDao? = null
    }
}
