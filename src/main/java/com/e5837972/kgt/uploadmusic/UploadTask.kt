/*
 * Uploads one song file as a multipart POST and keeps its state in a database row through
 * IUploadItemDao and in listener callbacks. run reloads the row by id, measures the file from its
 * content URI and copies it to internal storage. It then builds form fields from the JSON in
 * formvalue plus a "file" part, and enqueues the request on the client given to setHttpClient.
 * ExMultipartBody counts bytes as they go out, updating completedSize, uploadStatus and the row,
 * and calls onuploading for each chunk. The server's answer is handled in the asynchronous
 * callback, while run's finally block handles states set before the call returns, such as cancel,
 * pause or early errors.
 */
package com.e5837972.kgt.uploadmusic

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.e5837972.commons.helpers.ensureBackgroundThread
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.IUploadItemDao
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.model.uploadsongItem
import com.e5837972.kgt.net.data.upload.UploadResult
import com.e5837972.kgt.util.FileUtils
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.MediastoreUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class UploadTask : Runnable {
    var url: String? = null
    var file: File? = null
    var fileName: String? = null
    /**
     * JSON object text whose entries become plain form fields of the request; only run reads it,
     * and it is set through init.
     */
    var formvalue: String? = null
        private set
    /**
     * Content URI string, parsed with Uri.parse both to measure the size and to copy the file.
     */
    var uploadFilepath: String? = null
    var id: String? = null
    /**
     * Persisted row for this task; run replaces the builder's copy with a fresh read by id, and
     * every status change is written back through uploadFileStore.
     */
    var dbEntity: uploadsongItem? = null
    lateinit var uploadFileStore: IUploadItemDao
    private var client: OkHttpClient? = null
    /**
     * Counts bytes of the whole multipart body written so far, form parts and boundaries included,
     * not only the file's bytes.
     */
    var completedSize: Long = 0L
    private var UPDATE_SIZE = 50 * 1024
    var totalSize: Long = 0
    /**
     * Status codes: -1 unset, 0 waiting, 1 started, 2 uploading, 3 cancelled, 4 error, 5
     * completed, 6 paused.
     */
    var uploadStatus = -1
    var errinfo: String? = null
    var preparingDown = false
    private lateinit var mContext: Context
    private var listeners: MutableList<UploadTaskListener>? = null

    /**
     * The DAO comes from XimalayaKotlin.context, not from the context passed in; the listener list
     * starts empty.
     */
    constructor(context: Context) {
        this.mContext = context.applicationContext
        listeners = ArrayList()
        this.uploadFileStore = UploadDatabase.getInstance(XimalayaKotlin.context).uploadsongDao()
    }

    /**
     * Same setup as the plain constructor, after which init copies every builder field over these
     * defaults.
     */
    constructor(context: Context, builder: Builder) {
        this.mContext = context.applicationContext
        listeners = ArrayList()
        this.uploadFileStore = UploadDatabase.getInstance(XimalayaKotlin.context).uploadsongDao()
        init(builder)

    }

    /**
     * listeners takes the builder's list by reference, so later changes to that list reach this
     * task and the reverse.
     */
    private fun init(task: Builder) {
        mContext = task.context
        fileName = task.fileName
        formvalue = task.formvalue
        uploadFilepath = task.UploadfilePath
        completedSize = task.completedSize
        dbEntity = task.dbEntity
        url = task.url
        totalSize = task.totalSize
        completedSize = task.completedSize
        id = task.id
        uploadStatus = task.uploadStatus
        UPDATE_SIZE = task.UPDATE_SIZE
        listeners = task.listeners
    }

    /**
     * Must run after setHttpClient; it returns once the request is enqueued, and the result
     * arrives later in the callback.
     */
    override fun run() {
        LogUtil.i("uploadrun ")
        // 0: 等待
        uploadStatus = 0
        onPrepare()
        try {
            completedSize = 0L
            // A null id leaves dbEntity null, and the later dbEntity!! then throws a
            // NullPointerException, which none of the catch blocks handle.
            dbEntity = id?.let { uploadFileStore.getUploadSongById(it) }
            LogUtil.i("run: 上传文件路径 $uploadFilepath")
            // Size is read from the content URI before any copy, and it is the value later stored
            // as the row's totalSize.
            totalSize =
                FileUtils().getFileSizeFromUri(
                    XimalayaKotlin.context,
                    Uri.parse(uploadFilepath)
                )
            LogUtil.i("文件大小 $totalSize")
            if (completedSize != 0L && completedSize == totalSize) {
                // 已上传大小与总大小一致，文件已经上传完成
                uploadStatus = 5
                completedSize = totalSize
                dbEntity!!.uploadStatus = uploadStatus
                ensureBackgroundThread {
                    uploadFileStore.update(dbEntity!!)
                }
                LogUtil.i(
                    "文件已上传完成 , file length = " + totalSize
                            + "  file totalsize = " + totalSize
                )
                onCompleted()
                return
            }
            // The measured size is saved in the row before sending, so a reader of the row sees
            // the total even if the upload fails.
            dbEntity!!.totalSize = totalSize
            // 1: 开始上传
            uploadStatus = 1
            // Database writes go through ensureBackgroundThread so that run's thread does not
            // block on them.
            ensureBackgroundThread {
                uploadFileStore.update(dbEntity!!)
            }
            onStart()
            LogUtil.i("===============上传信息=========================")
            LogUtil.i(" " + dbEntity?.uploadStatus)
            LogUtil.i(" " + dbEntity?.uploadId)
            LogUtil.i(" " + dbEntity?.completedSize)
            LogUtil.i(" " + dbEntity?.fileName)
            LogUtil.i(" " + dbEntity?.formvalue)
            LogUtil.i(" " + dbEntity?.totalSize)
            LogUtil.i("===============上传信息=========================")

            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            if (formvalue != "") {
                // Gson parses the object into a raw HashMap; each key and value is cast to String,
                // so {"title":"a"} adds one part title=a, while a numeric value fails the cast.
                val matlist: HashMap<*, *> =
                    Gson().fromJson(formvalue, HashMap::class.java)
                if (!matlist.isEmpty()) {
                    for ((key, value) in matlist) {

                        requestBody.addFormDataPart(key as String, value as String)
                        LogUtil.i("表单字段  $key : $value")
                    }
                }
            }
            val uri: Uri = Uri.parse(uploadFilepath)
            val util = MediastoreUtil(XimalayaKotlin.context)
            // The content URI is copied to an internal file so the body can be sent as a File. An
            // empty path, a failed copy, ends the run as an error.
            val path = util.copyFileToInternalStorage(uri, "uploadsong_temp")
            if (path!!.isEmpty()) {
                uploadStatus = 4
                return
            }
            file = File(path)
            // The part name is fixed as "file", and its filename is the copied file's name, not
            // the fileName field.
            requestBody.addFormDataPart(
                "file",
                file!!.name,
                file!!.asRequestBody()
            )
            // Wrapping the body is what makes progress reporting possible, since OkHttp calls its
            // writeTo while sending.
            val exRequestBody = ExMultipartBody(requestBody.build())
            val request = Request.Builder().url(url.toString()).post(exRequestBody)
                .header("token", GlobalUtil.member_token).build()
            // With a null client, mcall!! throws, so setHttpClient has to come first.
            val mcall = client?.newCall(request)
            // enqueue returns at once, and both callbacks below run later on an OkHttp thread.
            mcall!!.enqueue(object :
                Callback {
                // A transport failure only sets status 4 and reports -2; this path writes nothing
                // to the database.
                override fun onFailure(call: Call, e: IOException) {
                    LogUtil.i("提交前-onFailure$e")
                    uploadStatus = 4
                    onError(-2)
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {

                    LogUtil.i("上传返回数据：code " + response.code + " ")
                    // A 2xx answer still needs UploadResult.code == 1 to count as success; any
                    // other code, or a body that fails to parse, sets status 4 for the block
                    // below.
                    if (response.isSuccessful) {
                        try {
                            val resultStrn = response.body!!.string()
                            LogUtil.i("返回resultStrn $resultStrn ")
                            val json =
                                Gson().fromJson(resultStrn, UploadResult::class.java)
                            LogUtil.i("返回json $json ")
                            if (json.code == 1) {
                                LogUtil.i("上传成功 " + dbEntity?.uploadStatus)
                                uploadStatus = 5
                                dbEntity?.uploadStatus = uploadStatus
                                dbEntity?.completedSize = totalSize
                                ensureBackgroundThread {
                                    uploadFileStore.update(dbEntity!!)
                                }
                                LogUtil.i("上传成功处理 onCompleted")
                                onCompleted()
                            } else {
                                uploadStatus = 4
                                LogUtil.e("上传失败 $uploadStatus ")
                            }

                        } catch (e: Exception) {
                            LogUtil.e("run error $e ")
                            uploadStatus = 4
                        }
                    } else {
                        // Non-2xx responses store an error text in the row; 401 and 403 replace
                        // the generic text with the login or permission message.
                        uploadStatus = 4
                        dbEntity?.uploadStatus = uploadStatus
                        dbEntity?.errinfo = "网络错误"
                        if (response.code == 401 || response.code == 403) {
                            dbEntity?.errinfo = "未登录或权限不足"
                            LogUtil.e("run 未登录或权限不足")
                        }
                        LogUtil.e("run err 网络错误 ")
                        ensureBackgroundThread {
                            uploadFileStore.update(dbEntity!!)
                        }
                    }
                    // A refusal ends the task as the finally block does for errors before sending.
                    if (uploadStatus == 4) {
                        dbEntity?.uploadStatus = uploadStatus
                        // Unlike the other writes, this update runs directly on the callback
                        // thread.
                        uploadFileStore.update(dbEntity!!)
                        onError(-3)
                    }
                }
            })

        } catch (e: FileNotFoundException) {
            // The catch blocks choose the code passed to onError: -1 for a missing file, -2 for
            // other I/O or permission failures.
            uploadStatus = 4
            onError(-1)
            LogUtil.e("run FileNotFoundException $e ")
        } catch (e: IOException) {
            uploadStatus = 4
            LogUtil.e("run IOException $e ")
            onError(-2)
        } catch (e: SecurityException) {
            uploadStatus = 4
            LogUtil.e("run SecurityException  $e ")
            onError(-2)
        } finally {
            // Because the request is asynchronous, the status here is usually still 1, which
            // matches no branch, unless cancel() or pause() ran meanwhile or a catch block set 4.
            LogUtil.i("run finally " + dbEntity!!.uploadStatus + " ")
            // 3: 取消, 4: 出错, 5: 完成, 6: 暂停
            when (uploadStatus) {
                5 -> onCompleted()
                3 -> {
                    // A cancelled task's row is deleted by uploadId, not just marked.
                    dbEntity?.uploadId?.let { uploadFileStore.deleteTask(it) }
                    onCancel()
                }

                4 -> {
                    if (dbEntity != null) {
                        dbEntity?.uploadStatus = uploadStatus
                    }
                    ensureBackgroundThread {
                        uploadFileStore.update(dbEntity!!)
                    }
                    onError(-3)
                }

                6 -> onPause()
            }
        }

    }


    /**
     * Replaces the DAO taken from UploadDatabase in the constructor.
     */
    fun setuploadFileStore(downFileStore: IUploadItemDao) {
        this.uploadFileStore = downFileStore
    }

    /**
     * Stores the given client as the one run uses for its call; passing null leaves run unable to
     * send.
     */
    fun setHttpClient(client: OkHttpClient?) {
        client?.newBuilder()?.connectTimeout(20, TimeUnit.MINUTES)
            ?.readTimeout(60, TimeUnit.MINUTES)
            ?.writeTimeout(60, TimeUnit.MINUTES)
            ?.connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
        this.client = client
    }

    /**
     * Collects the fields that init copies into the task; build passes the builder itself to the
     * task's constructor.
     */
    class Builder {
        // 必须参数
        var context: Context
        var url: String? = null
        var fileName: String? = null
        var formvalue: String? = null
        var UploadfilePath: String? = null
        var id: String? = null

        var totalSize: Long = 0L
        var completedSize: Long = 0L
        /**
         * 50 * 1024 = 51200 bytes.
         */
        var UPDATE_SIZE = 50 * 1024
        var listeners: MutableList<UploadTaskListener> = ArrayList()
        var dbEntity: uploadsongItem? = null
        var uploadStatus = -1
        var errinfo: String? = null

        constructor(context: Context) {
            this.context = context.applicationContext
        }

        constructor(context: Context, url: String?) {
            this.url = url
            this.context = context.applicationContext
        }

        fun withFileName(fileName: String?): Builder {
            this.fileName = fileName
            return this
        }

        fun withFormvalue(formvalue: String?): Builder {
            this.formvalue = formvalue
            return this
        }

        fun withUploadfilePath(uploadfilePath: String?): Builder {
            this.UploadfilePath = uploadfilePath
            return this
        }

        fun withId(id: String?): Builder {
            this.id = id
            return this
        }

        fun setCache(i: Int): Builder {
            this.UPDATE_SIZE = i
            return this
        }

        fun withCompletedSize(completedSize: Long): Builder {
            this.completedSize = completedSize
            return this
        }

        fun withTotalSize(totalSize: Long): Builder {
            this.totalSize = totalSize
            return this
        }

        /**
         * Copies every stored field, overwriting values from earlier with* calls, so with* calls
         * made after this one are the ones that take effect.
         */
        fun setDBEntity(dbEntity: uploadsongItem): Builder {
            this.dbEntity = dbEntity
            this.uploadStatus = dbEntity.uploadStatus
            this.url = dbEntity.url
            this.id = dbEntity.uploadId
            this.fileName = dbEntity.fileName
            this.formvalue = dbEntity.formvalue
            this.UploadfilePath = dbEntity.uploadFilepath
            this.completedSize = dbEntity.completedSize
            this.totalSize = dbEntity.totalSize
            this.errinfo = dbEntity.errinfo
            return this
        }

        fun withListeners(listeners: MutableList<UploadTaskListener>): Builder {
            this.listeners = listeners
            return this
        }

        fun setuploadStatus(uploadStatus: Int): Builder {
            this.uploadStatus = uploadStatus
            return this
        }

        fun build(): UploadTask {
            return UploadTask(context, this)
        }

    }

    companion object {
        /**
         * Rebuilds a task from a stored row; listeners start empty and a client must still be set
         * before run.
         */
        fun parse(entity: uploadsongItem, context: Context): UploadTask {
            return Builder(context).setDBEntity(entity)
                .build()
        }
    }

    /**
     * Only sets the flag that run's finally block checks; nothing here touches a call already
     * enqueued.
     */
    fun cancel() {
        uploadStatus = 3
    }

    /**
     * Like cancel, this only sets a flag; run calls onPause if the flag is set by the time its
     * finally block runs.
     */
    fun pause() {
        uploadStatus = 6
    }

    /**
     * Delegates type and length to the wrapped body and passes every write through a counting
     * sink.
     */
    inner class ExMultipartBody(private var mMultipartBody: MultipartBody) : RequestBody() {
        /**
         * Running total for this body instance, never reset, so a second writeTo keeps adding to
         * it.
         */
        private var mCurrentLength: Long = 0

        override fun contentType(): MediaType? {
            return mMultipartBody.contentType()
        }

        override fun contentLength(): Long {
            return mMultipartBody.contentLength()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {

            val forwardingSink: Sink = object : ForwardingSink(sink) {
                val totalLength = contentLength()

                @Throws(IOException::class)
                override fun write(source: Buffer, byteCount: Long) {
                    // Each chunk adds its size: two writes of 8192 bytes give 16384, and
                    // completedSize follows.
                    mCurrentLength += byteCount

                    // 记录已上传大小并保存进度，通知监听更新
                    completedSize = mCurrentLength
                    uploadStatus = 2
                    // Status 5 is set only when the running count equals the file's measured
                    // totalSize exactly.
                    if (completedSize == totalSize && completedSize != 0L) {
                        uploadStatus = 5
                    }
                    if (dbEntity != null) {
                        dbEntity!!.completedSize = completedSize
                        dbEntity!!.uploadStatus = uploadStatus
                        // A database update is started for every chunk written, each on its own
                        // background task.
                        ensureBackgroundThread {
                            uploadFileStore.update(dbEntity!!)
                        }
                    }
                    onuploading()
                    // Bookkeeping and listeners run before the bytes are forwarded, so progress is
                    // reported just ahead of the actual write.
                    super.write(source, byteCount)
                }
            }

            // The buffer sits over the counting sink, so counts follow the chunks the buffer
            // flushes, not the raw writes of the multipart body.
            val bufferedSink = forwardingSink.buffer()
            mMultipartBody.writeTo(bufferedSink)
            // Flush pushes the last buffered bytes through the counting sink; without it the final
            // chunk would be neither counted nor sent.
            bufferedSink.flush()
        }
    }

    /**
     * Each notifier calls every listener in list order on the calling thread, which for progress
     * and server results is an OkHttp thread.
     */
    private fun onPrepare() {
        LogUtil.i("onPrepare")
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onPrepare(this)
        }
    }

    private fun onStart() {
        LogUtil.i("onStart")
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onStart(this)
        }
    }

    /**
     * Called from ExMultipartBody once per written chunk, so listeners see many calls per upload.
     */
    internal fun onuploading() {
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onuploading(this)
        }
    }

    private fun onCompleted() {
        LogUtil.i("onCompleted")
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onCompleted(this)
        }
    }

    private fun onPause() {
        LogUtil.i("onPause")
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onPause(this)
        }
    }

    private fun onCancel() {
        LogUtil.i("onCancel")
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onCancel(this)
        }
    }

    /**
     * Codes passed on: -1 missing file, -2 I/O, permission or transport failure, -3 refused upload
     * or failure recorded in the database.
     */
    private fun onError(errorCode: Int) {
        LogUtil.i("onError")
        if (listeners == null) return
        for (listener in listeners!!) {
            listener.onError(this, errorCode)
        }
    }

    /**
     * 添加上传监听
     */
    fun adduploadListener(listener: UploadTaskListener?) {
        LogUtil.i("adduploadListener" + (listeners == null))
        // A null listener is ignored rather than added.
        if (listener != null) listeners!!.add(listener)
    }

    /**
     * 移除上传监听
     * @param listener 要移除的监听，如果为null，则移除所有
     */
    fun removeuploadListener(listener: UploadTaskListener?) {
        // A null listener clears every listener, including any shared through the builder's list.
        if (listener == null) listeners!!.clear() else listeners!!.remove(listener)
    }

    /***
     * 比较两个Task相等
     * @param other
     * @return
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadTask) return false
        // Two tasks are equal only when both url and uploadFilepath match and this task has both
        // non-empty; otherwise only the same instance is equal.
        return if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(uploadFilepath)) {
            url == other.url && uploadFilepath == other.uploadFilepath
        } else false
    }
}
