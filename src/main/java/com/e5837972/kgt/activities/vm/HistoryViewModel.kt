/*
 * Loads stored playback history, drops entries whose track can no longer be reached, caps the list
 * at 300 and publishes it through LiveData. Database work runs inside launch coroutines and
 * results arrive through postValue.
 */
package com.e5837972.kgt.activities.vm

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.db.HistoryDatabase
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.util.MediastoreUtil

import java.io.File

class HistoryViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "HistoryViewModel"

    val mHistoryList = MutableLiveData<List<HistoryItem>>()

    val mDelHistoryState = MutableLiveData<Boolean>()

    /**
     * Returns null until the first posted list arrives, and may still hold the previous list just
     * after loadHistory is called.
     */
    fun getAllHistory(): List<HistoryItem>? {
        return mHistoryList.value
    }

    fun delAllHistory(mContext: Context) {
        launch {
            HistoryDatabase.getInstance(mContext).historyDao().deleteAllHistory()
            mDelHistoryState.postValue(true)
        }
    }

    //加载播放历史
    fun loadHistory(mContext: Context) {
        val list = ArrayList<HistoryItem>()
        var hasStoragePermission = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        launch {
            //数据库
            HistoryDatabase.getInstance(mContext).historyDao().getDJHistory(true).forEach { historyItem: HistoryItem ->
                if (!TextUtils.isEmpty(historyItem.trackurl)) {
                    val trackurl = historyItem.trackurl
                    // xor(true) negates the reachability test, so true means delete. Content URLs
                    // are checked in the media store only with read permission; otherwise web
                    // URLs, any URL while permission is missing, and existing files count as
                    // reachable. Entries with an empty trackurl are neither deleted nor returned.
                    if ((if (trackurl.lowercase().indexOf("content") >= 0 && hasStoragePermission) {
                            MediastoreUtil(mContext).isContentUriExists(Uri.parse(trackurl))
                        } else {
                            trackurl.lowercase().indexOf("http://") >= 0
                                    || trackurl.lowercase().indexOf("https://") >= 0
                                    || !hasStoragePermission || File(trackurl).exists()
                        }).xor(true)
                    ) {
                        HistoryDatabase.getInstance(mContext).historyDao().deleteDJHistory(true, historyItem.itemId)
                    } else list.add(historyItem)
                }
            }
            //超过最大数量则删除最后的部分
            if (list.size >= 300) {
                var i = list.size - 1
                while (i > 299) {
                    // read the id now, the item is removed from the list before the thread runs
                    val itemId = list[i].itemId
                    // These deletions are not awaited, so the list may be posted before the rows
                    // are gone.
                    Thread {
                        HistoryDatabase.getInstance(mContext).historyDao().deleteDJHistory(true, itemId)
                    }.start()
                    list.removeAt(i)
                    i--
                }
            }

            mHistoryList.postValue(list)
        }
    }

}
