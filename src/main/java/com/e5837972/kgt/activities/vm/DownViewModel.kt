/*
 * Reads all rows from the download DAO's getAlllist inside launch and publishes them through
 * mDowningList for observers.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.db.DownloadDatabase
import com.e5837972.kgt.model.downsongItem

class DownViewModel(val app: Application) : BaseViewModel(app) {
    val TAG = "DownViewModel"
    val mDowningList = MutableLiveData<List<downsongItem>>()


    fun loadDownIng(mContext: Context) {
        launch {
            val alllist = DownloadDatabase.getInstance(mContext).downloadDao().getAlllist()
            // postValue, unlike setValue, may be called off the main thread.
            mDowningList.postValue(alllist)
        }

    }
}
