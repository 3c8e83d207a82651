/*
 * Fetches an album's songs with a GET to the albumsonglist endpoint, sending the album id as a
 * query parameter and the member token as a header, then posts the parsed list to mAlbumSongList.
 */
package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.album.album_songlist_result
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

/**
 * 获取专辑歌曲列表
 */
suspend fun AlbumViewModel.loadAlbumSongList(id: Int) {
    val url = BaseConfit().baseUrl + "/api/albumlist/albumsonglist"
    var urlParams: HashMap<String, Any> = hashMapOf()
    urlParams["id"] = id

    var headerParams: HashMap<String, Any> = hashMapOf()
    headerParams["token"] = GlobalUtil.member_token
    var httpUtils = HttpUtils()
    // The anonymous TypeToken subclass keeps the full response type so HttpUtils.get can parse
    // into album_songlist_result.
    val type = object : TypeToken<album_songlist_result>() {}.type

    LogUtil.e("get: $url ," + urlParams + " " + type)
    var result: album_songlist_result? = httpUtils.get(
        url = url,
        typeToken = type,
        urlParams = urlParams,
        headParams = headerParams
    )
    LogUtil.i("$result ")
    // If get returns null, the !! throws a NullPointerException and nothing is posted.
    mAlbumSongList.postValue(result!!.data.result.toMutableList())

}
