/*
 * Downloads one file over HTTP into a ".temp" file and resumes from a byte offset kept in a
 * database row. When the download completes, it renames the file with the URL's extension and
 * hands it to the media store. A Builder, or parse from a stored row, fills the task's fields.
 * setHttpClient must be called before run executes on a worker thread. run moves through the
 * downloadStatus values, saves progress through the DAO in background writes, and notifies every
 * registered DownloadTaskListener at each stage. cancel and pause only change the volatile status;
 * the read loop checks it between chunks, and the end of run fires the matching callback.
 */
package com.e5837972.kgt.downmusic

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.e5837972.commons.helpers.ensureBackgroundThread
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.DownloadDatabase
import com.e5837972.kgt.db.IdownloadItemDao
import com.e5837972.kgt.model.downsongItem
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.util.MediastoreUtil
import com.e5837972.kgt.util.XimalayaKotlin
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Runnable so an executor can run it; equals and hashCode treat tasks with the same url and
 * saveDirPath as the same download.
 */
class DownloadTask : Runnable {
    private var mContext: Context
    private var file: RandomAccessFile? = null
    private var listeners: MutableList<DownloadTaskListener>? = null
    private var client: OkHttpClient? = null
    /**
     * Paths are built by plain concatenation of saveDirPath, fileName and this suffix, so
     * saveDirPath needs its trailing separator for files to land inside that directory.
     */
    private val temp = ".temp" //下载中的临时文件后缀
    private val TAG = "DownloadTask"
    var saveDirPath: String? = null
    //状态: -1 等待, 0 准备, 1 开始, 2 已连接, 3 取消, 4 失败, 5 完成, 6 暂停
    @Volatile var downloadStatus = -1
    /**
     * Bytes to receive between database saves and onDownloading calls; Builder.setCache overrides
     * it.
     */
    private var updateSize = 51200
    /**
     * Integer division happens before the float conversion, so 1,500,000 of 4,000,000 bytes gives
     * 37f, not 37.5f.
     */
    var percent = 0f
        private set
    var url: String? = null
    var artistName: String? = null
    var id: String? = null
    var fileName: String? = null
    var totalSize: Long = 0
    var completedSize: Long = 0
    var dbEntity: downsongItem? = null
    /**
     * Assigned in both constructors; setdownFileStore can replace it before run.
     */
    private lateinit var downFileStore: IdownloadItemDao

    /**
     * This constructor leaves url, saveDirPath and fileName null, and run dereferences saveDirPath
     * with !!, so those fields must be set before running.
     */
    constructor(context: Context) {
        percent = if (totalSize == 0L) 0f else (completedSize * 100 / totalSize).toFloat()
        mContext = context.applicationContext
        listeners = ArrayList()
        downFileStore = DownloadDatabase.getInstance(XimalayaKotlin.context).downloadDao()
    }

    /**
     * init runs last, so the builder's values replace the defaults set here, including the
     * listener list, which is taken by reference.
     */
    constructor(context: Context, builder: Builder) {
        percent = if (totalSize == 0L) 0f else (completedSize * 100 / totalSize).toFloat()
        mContext = context.applicationContext
        listeners = ArrayList()
        downFileStore = DownloadDatabase.getInstance(XimalayaKotlin.context).downloadDao()
        init(builder)
    }

    private fun init(builder: Builder) {
        mContext = builder.context
        fileName = builder.fileName
        artistName = builder.art
        saveDirPath = builder.saveDirPath
        completedSize = builder.completedSize
        dbEntity = builder.dbEntity
        url = builder.url
        totalSize = builder.totalSize
        completedSize = builder.completedSize
        id = builder.id
        downloadStatus = builder.downloadStatus
        updateSize = builder.UPDATE_SIZE
        listeners = builder.listeners
    }

    /**
     * Blocking; call it off the main thread. Listener callbacks run on the same thread.
     */
    override fun run() {
        downloadStatus = 0
        //准备开始下载呀
        onPrepare()
        var inputStream: InputStream? = null
        var bis: BufferedInputStream? = null
        try {
            //          创建下载的实体任务
            dbEntity = if (id != null) downFileStore.getdownloadlistById(id!!) else null
            //创建目录
            val dir = File(saveDirPath!!)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            //创建要下载的文件
            file = RandomAccessFile("$saveDirPath$fileName$temp", "rwd")//rwd:文件模式
            //数据库中保存的文件完成度和大小
            if (dbEntity != null) {
                completedSize = dbEntity!!.completedSize
                totalSize = dbEntity!!.totalSize
            }
            //如果数据库中文件完成度比临时下载文件大，取临时文件
            if (file!!.length() < completedSize) {
                completedSize = file!!.length()
            }
            //如果临时下载文件不为0且也等于文件总大小，下载就完成了
            if (file!!.length() != 0L && totalSize == file!!.length()) {
                downloadStatus = 5
                completedSize = file!!.length()
                totalSize = file!!.length()
                LogUtil.i("file is completed , file length = " + file!!.length() + "  file totalsize = " + totalSize)
                // The extension runs from the last "." in the last path segment of url to its end,
                // e.g. ".../song.mp3" gives ".mp3".
                val fileext= fileExt()
                val sourceFileName = saveDirPath + fileName + temp
                val destFile = saveDirPath +fileName+fileext
                val sourceFile = File(sourceFileName)
                val des = File(destFile)
                sourceFile.renameTo(des)
                // Before Android 10 the renamed file is scanned where it is; from Q on its bytes
                // go to the media store through MediastoreUtil.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q)
                    MediaScannerConnection.scanFile(mContext,
                        arrayOf(File(destFile).absolutePath),
                        arrayOf("audio/mpeg","audio/mp4a-latm"))
                    { _, _ -> }
                else {
                    //保存一本文件到目标文件夹
                    val bis = FileInputStream(des)
                    val ins = sourceFile.path
                    LogUtil.i("移动文件" + Uri.parse(ins))
                    // Only ".m4a" maps to audio/mp4a-latm; every other extension is labelled
                    // audio/mpeg.
                    val mimetype: String = if (fileext != ".m4a") "audio/mpeg" else "audio/mp4a-latm"
                    val ms = MediastoreUtil(mContext)
                    ms.insert2audio(
                        bis,
                        (dbEntity?.fileName ?: fileName).toString(),
                        mimetype.toString())
                    sourceFile.delete()
                }
                onCompleted()
                // Returning here still runs the finally block, which saves completedSize and
                // closes the file, but skips the status dispatch at the end of run.
                return
            }
            //重置未完成下载
            if (file!!.length() > totalSize) {
                completedSize = 0
                totalSize = 0
            }
            //下载正式开始
            downloadStatus = 1
            LogUtil.i("onStart")
            onStart()
            // "bytes=N-" asks for everything from offset N onward.
            val request: Request = Request.Builder()
                    .url(url.toString()).header("RANGE",
                            "bytes=" + completedSize + "-")//标记从哪里下载
                    .addHeader("Referer", BaseConfit().baseUrl.toString())
                    .build()
            // Writes continue right after the bytes already on disk.
            file!!.seek(completedSize) //移动文件指针至completedSize位
            LogUtil.i("completedSize " + completedSize)
            // Blocks until headers arrive; client is dereferenced with !!, so setHttpClient must
            // have been called.
            val response = client!!.newCall(request).execute()
            // A non-2xx status becomes an IOException and is reported through onError(-2).
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP " + response.code)
            }
            // A plain 200 carries the whole content, so writing restarts at the beginning.
            if (response.code != 206 && completedSize > 0) {
                completedSize = 0
                totalSize = 0
                file!!.seek(0)
            }
             if (response.body != null) {
                //标记为已连接
                downloadStatus = 2
                // contentLength is -1 when the server sends no length, which leaves totalSize
                // non-positive and percent at 0.
                if (totalSize <= 0) {
                    totalSize = response.body!!.contentLength()
                }
                inputStream = response.body!!.byteStream()
                bis = BufferedInputStream(inputStream)
                val buffer = ByteArray(4096)
            //文件下载进度
                //读取到的数据长度
                var len = 0
                //缓存数据长度
                var len2 = 0
                // read returns -1 at end of stream; the lambda stores the count in len and the
                // loop continues only while it is positive.
                while (bis.read(buffer).let { len = it;it> 0 }) {
                     // Checked before each write, so a cancel or pause drops at most the chunk
                     // just read.
                     if (downloadStatus == 3 || downloadStatus == 6) {
                        break
                    }

                    file!!.write(buffer, 0, len)
                    completedSize += len.toLong()
                    len2 += len
                    // 相差50kb就更新
                    if (len2 >= updateSize) {
                        if (totalSize > 0) {
                            if ((dbEntity?.totalSize ?: 0L) <= 0) {
                                dbEntity?.totalSize = totalSize
                            }
                        } else {
                            //这种情况是遇到某些文件流，服务器未给传标准的下载头文件，所以就替换为本地的之前存贮的长度，以防无法写标记
                            dbEntity?.totalSize = totalSize
                        }
                        dbEntity?.completedSize = completedSize
                        dbEntity?.downnloadStatus = downloadStatus
                        // The write happens on another thread, and the lambda reads dbEntity when
                        // it runs, so it may save later values than at this moment.
                        ensureBackgroundThread {
                            dbEntity?.let { downFileStore.update(it) }
                        }
                        onDownloading()
                        len2 = 0
                    }
                }
                 //读取结束，更新最新数据
                 dbEntity?.completedSize = completedSize
                 dbEntity?.downnloadStatus = downloadStatus
                 ensureBackgroundThread {
                     dbEntity?.let { downFileStore.update(it) }
                 }
                 onDownloading()
             }
        } catch (e: FileNotFoundException) {
            downloadStatus = 4
            onError(-1)
            LogUtil.e("run FileNotFoundException $e")
            return
        } catch (e: IOException) {
            downloadStatus = 4
            onError(-2)
            LogUtil.e("run IOException $e")
            return
        } finally {
            // Runs on every exit from the try, including the early returns above.
            dbEntity?.completedSize = completedSize
            ensureBackgroundThread {
                dbEntity?.let { downFileStore.update(it) }
            }
            if (bis != null) {
                try {
                    bis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (file != null) {
                try {
                    file!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached only when the try did not return. Equal sizes, for example 4,000,000 of
        // 4,000,000, finalize the file just as the already-complete path does.
        if (totalSize == completedSize) {
            val fileext= fileExt()
            val sourceFileName = saveDirPath + fileName + temp
            val destFile = saveDirPath +fileName+fileext
            val sourceFile = File(sourceFileName)
            val des = File(destFile)
            val n=sourceFile.renameTo(des)
            LogUtil.i("run  down finished")
            LogUtil.i("run  fileext $fileext")
            LogUtil.i("run  c $n")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                LogUtil.i("扫描文件")
                MediaScannerConnection.scanFile(
                    mContext,
                    arrayOf(File(destFile).absolutePath),
                    arrayOf("audio/mpeg","audio/mp4a-latm"))
                { _, _ -> }
            }
            else {
                //保存一本文件到目标文件夹
                val ins = File(destFile).path
                LogUtil.i("移动文件" + Uri.parse(ins))
                // A failed media store copy is only logged; the status still becomes 5 below.
                try{
                    val bis = FileInputStream(File(destFile))
                    var mimetype: String = if (fileext != ".m4a") "audio/mpeg" else "audio/mp4a-latm"
                    val ms = MediastoreUtil(mContext)
                    ms.insert2audio(
                        bis,
                        (dbEntity?.fileName ?: fileName).toString(),
                        mimetype.toString()
                    )
                }catch (e: java.lang.Exception){
                    LogUtil.e("run movefile err:$e")

                }

                sourceFile.delete()
            }
            downloadStatus = 5
            dbEntity?.downnloadStatus = downloadStatus
            // This update runs synchronously on the download thread, unlike the background saves
            // in the loop.
            dbEntity?.let { downFileStore.update(it) }
        }
        //根据状态回调
        when (downloadStatus) {
            // Cancel removes the database row and the partial file, so a later task starts from
            // nothing.
            3 -> {
                val downloadId: String? = dbEntity?.downloadId
                if (downloadId != null) {
                    downFileStore.deletedownloadlistByid(downloadId)
                }
                //删除临时文件
                val tempFile: File = File("$saveDirPath$fileName$temp")
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                onCancel()
            }
            6 -> onPause()
            5 -> onCompleted()
        }
    }

    fun setdownFileStore(downFileStore: IdownloadItemDao) {
        this.downFileStore = downFileStore
    }

    fun setHttpClient(client: OkHttpClient?) {
        this.client = client
    }

    private fun fileExt(): String {
        // Returns "" when the URL has no path segment or no dot, so the finished file then gets no
        // extension.
        val name = Uri.parse(url.toString()).lastPathSegment ?: return ""
        val dot = name.lastIndexOf(".")
        return if (dot >= 0) name.substring(dot) else ""
    }

    /**
     * May be called from another thread while run is reading; run sees status 3 after its current
     * chunk and finishes the cleanup.
     */
    fun cancel() {
        downloadStatus = 3
        //下载的时候点击删除，需要把临时文件一起删掉
        val tempFile = File("$saveDirPath$fileName$temp")
        if (tempFile.exists()) {
            tempFile.delete()
        }
    }

    /**
     * Keeps the temp file and database row, so a later run resumes from the saved completedSize.
     */
    fun pause() {
        downloadStatus = 6
    }

    /**
     * Each notifier returns quietly when no list is set, and calls listeners in insertion order.
     */
    private fun onPrepare() {
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onPrepare(this)
        }
    }

    private fun onStart() {
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onStart(this)
        }
    }

    private fun onDownloading() {
        // percent is only recomputed here, so it changes once per saved chunk and after the loop.
        percent = if (totalSize <= 0L) 0f else (completedSize * 100 / totalSize).toFloat()
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onDownloading(this)
        }
    }

    private fun onCompleted() {
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onCompleted(this)
        }
    }

    private fun onPause() {
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onPause(this)
        }
    }

    private fun onCancel() {
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onCancel(this)
        }
    }

    private fun onError(error: Int) {
        if (listeners == null) {
            return
        }
        for (listener in listeners!!) {
            listener.onError(this, error)
        }
    }

    /**
     * Null listeners are ignored; the list may be the same object that was passed to
     * Builder.withListeners.
     */
    fun addDownloadListener(listener: DownloadTaskListener?) {
        Log.e(TAG, "addDownloadListener" + (listeners == null))
        if (listener != null) {
            listeners!!.add(listener)
        }
    }

    /**
     * Passing null removes every listener rather than none.
     */
    fun removeDownloadListener(listener: DownloadTaskListener?) {
        if (listener == null) {
            listeners!!.clear()
        } else {
            listeners!!.remove(listener)
        }
    }

    /**
     * When url or saveDirPath is empty, only the same instance is equal.
     */
    override fun equals(task: Any?): Boolean {
        return if (this === task) {
            true
        } else if (task !is DownloadTask) {
            false
        } else {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(saveDirPath)) {
                url == task.url && saveDirPath == task.saveDirPath
            } else false
        }
    }

    override fun hashCode(): Int {
        return if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(saveDirPath)) {
            // Uses the same fields as equals, so equal tasks hash alike; otherwise it falls back
            // to the identity hash.
            31 * url.hashCode() + saveDirPath.hashCode()
        } else System.identityHashCode(this)
    }

    /**
     * Collects the task's settings; build passes itself to DownloadTask, which copies each field
     * in init.
     */
    class Builder {
         var context: Context
         var saveDirPath: String? = null
         var url: String? = null
        var fileName: String? = url
         var art: String?  =null
        var downloadStatus = -1
        var UPDATE_SIZE = 51200
        var id: String? = null
        var completedSize: Long = 0
        var totalSize: Long = 0
        var listeners: MutableList<DownloadTaskListener> = ArrayList()
         var dbEntity: downsongItem? = null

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
        fun setArtName(art:String?):Builder{
            this.art=art
            return this

        }

        fun withSaveDirPath(saveDirPath: String?): Builder {
            this.saveDirPath = saveDirPath
            return this
        }

        fun withId(id: String?): Builder {
            this.id = id
            return this
        }

        /**
         * Sets the number of bytes between progress saves and onDownloading calls.
         */
        fun setCache(cache: Int): Builder {
            UPDATE_SIZE = cache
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
         * Copies every stored field, so a task built this way resumes from the row.
         * downnloadStatus is dereferenced with !!, so the row must have a status.
         */
        fun setDBEntity(dbEntity: downsongItem): Builder {
            this.dbEntity = dbEntity
            downloadStatus = dbEntity.downnloadStatus!!
            url = dbEntity.url
            id = dbEntity.downloadId
            fileName = dbEntity.fileName
            art=  dbEntity.petname
            saveDirPath = dbEntity.saveDirPath
            completedSize = dbEntity.completedSize
            totalSize = dbEntity.totalSize
            return this
        }

        fun withListeners(listeners: MutableList<DownloadTaskListener>): Builder {
            this.listeners = listeners
            return this
        }

        fun withDownloadStatus(downloadStatus: Int): Builder {
            this.downloadStatus = downloadStatus
            return this
        }

        fun build(): DownloadTask {
            return DownloadTask(context, this)
        }
    }

    companion object {
        /**
         * Rebuilds a task from a stored row through Builder.setDBEntity.
         */
        fun parse(entity: downsongItem, context: Context): DownloadTask {
            return Builder(context).setDBEntity(entity).build()
        }
    }
}
