/*
 * Fetches song details and download results from the server and exposes each through its own
 * LiveData for observers. loadSongInfo sends a GET with the song id and publishes the parsed
 * DownInfoResult to mSongInfo. loadSongDownLoad sends a POST with the member token as a header and
 * publishes the DownResult to mDownloadStatus. clear resets both to null, and a song id of zero
 * also resets the download status without making a request.
 */
package com.e5837972.kgt.fragment.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.downloadinfo.DownInfoResult
import com.e5837972.kgt.net.data.downloadinfo.DownResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

import java.util.HashMap

class DownInfoViewModel(val app: Application) : BaseViewModel(app) {
    var mSongInfo = MutableLiveData<DownInfoResult?>()
    var mDownloadStatus = MutableLiveData<DownResult?>()
    val tag ="DownInfoViewModel"

//清空下载信息
fun clear() {
    mSongInfo.postValue(null)
    mDownloadStatus.postValue(null)
}

    //查询歌曲信息
    fun loadSongInfo(songid: Int) {
        var map = HashMap<String, Any?>()
        var url = BaseConfit().baseUrl + "/api/songlist/info"
        map["songid"] = songid
        launch {
            val utils = HttpUtils()
            val type = object : TypeToken<DownInfoResult>() {}.type
            LogUtil.e("get: " + url + " ," + map + " " + type)
            // A null result leaves mSongInfo unchanged, so observers keep the previous song's
            // details unless clear ran first.
            val backjson = utils.get(url, map, type, null, false, null) as DownInfoResult?
            if (backjson != null) mSongInfo.postValue(backjson)

        }

    }

    //下载歌曲，获取下载地址
    fun loadSongDownLoad(songid: Int, downtype: String)  {
        if (songid == 0) {
            mDownloadStatus.postValue(null);
            return
        }
        LogUtil.i("loadSongDownLoad " + songid + " " + downtype)
        var map = HashMap<String, Any?>()
        // downtype becomes the last path segment, so the caller's value picks which endpoint is
        // called.
        var url = BaseConfit().baseUrl + "/api/songlist/" + downtype
        map["songid"] = songid
        var mheader = HashMap<String, String>()
        mheader["token"] = GlobalUtil.member_token
        launch {
            val utils = HttpUtils()
            val type = object : TypeToken<DownResult>() {}.type
            val backjson = utils.post(url, map, type, mheader, null) as DownResult?
            LogUtil.i(backjson.toString())
            if (backjson != null) mDownloadStatus.postValue(backjson)

        }


    }
}
