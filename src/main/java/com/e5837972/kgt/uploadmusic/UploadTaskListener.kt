package com.e5837972.kgt.uploadmusic

/**
 * Callbacks of an UploadTask; they run on the task's worker thread or OkHttp's threads.
 */
interface UploadTaskListener {
    fun onPrepare(uploadTask: UploadTask?)
    fun onStart(uploadTask: UploadTask?)
    fun onuploading(uploadTask: UploadTask?)
    fun onPause(uploadTask: UploadTask?)
    fun onCancel(uploadTask: UploadTask?)
    fun onCompleted(uploadTask: UploadTask?)
    fun onError(uploadTask: UploadTask?, errorCode: Int)
}
