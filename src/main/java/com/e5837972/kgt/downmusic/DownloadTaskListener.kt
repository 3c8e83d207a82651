package com.e5837972.kgt.downmusic

/**
 * Callbacks of a DownloadTask; they run on the thread that runs the task.
 */
interface DownloadTaskListener {
    fun onPrepare(downloadTask: DownloadTask?)
    fun onStart(downloadTask: DownloadTask?)
    fun onDownloading(downloadTask: DownloadTask?)
    fun onPause(downloadTask: DownloadTask?)
    fun onCancel(downloadTask: DownloadTask?)
    fun onCompleted(downloadTask: DownloadTask?)
    fun onError(downloadTask: DownloadTask?, error: Int)
}
