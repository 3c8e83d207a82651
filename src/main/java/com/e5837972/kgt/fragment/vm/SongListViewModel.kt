/*
 * Loads one page of the song list, or the member's download history, and publishes the parsed
 * result to songlists. The request path and parameters depend on songsort: "myhistorydownload"
 * sends only the member token, while any other value sends page size, page number, sort, order and
 * an optional search key.
 */
package com.e5837972.kgt.fragment.vm

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

import java.util.HashMap

class SongListViewModel(val app: Application) : BaseViewModel(app) {
    var songlists = MutableLiveData<backjson?>()
    val tag ="SongListViewModel"
    //songlist
    fun loadSongList(songsort: String, currentPage: Int, orderby: String, searchkey: String) {
        var map = HashMap<String, Any?>()
        var url = BaseConfit().baseUrl
        if(songsort=="myhistorydownload"){
            url+= "/api/songdownlist/list/"
            map["token"]= GlobalUtil.member_token
        }else{
            url+= "/api/songlist/list/"
            map[BaseConfit().pageSize] = GlobalUtil.config_pagenum
            map[BaseConfit().page] = currentPage
            map["songsort"] = songsort
            map["orderby"] = orderby
            // An empty search key and the value "RankData" are both left out of the query, so both
            // list songs without a search filter.
            if (!(searchkey.isNullOrEmpty() || searchkey == "RankData")) {
                map["searchkey"] = searchkey
            }
        }
        launchSilent {
            val utils = HttpUtils()
            val type = object : TypeToken<backjson>() {}.type
            LogUtil.e("get: " + url + " ," + map + " " + type)
            val backjson = utils.get(url, map, type, null, false, null) as backjson?
            Log.i(tag, "loadsonglist>>loadData: " + backjson)
            // Null results are dropped, so observers keep the last list.
            if (backjson != null) {
                songlists.postValue(backjson)
            }
        }

    }


}
