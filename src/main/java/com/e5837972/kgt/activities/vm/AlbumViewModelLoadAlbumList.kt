/*
 * Fetches one page of the album list and posts the parsed album_list to mAlbumList. The request
 * carries the page number, a page size from GlobalUtil.config_pagenum and the member token.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.album.album_list
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

suspend fun AlbumViewModel.loadAlbumListAction(page: Int) {
    val url = BaseConfit().baseUrl + "/api/albumlist/list"
    val params: MutableMap<String?, Any?> = HashMap()
    params["page"] = page
    // Every page uses the same configured size, and order desc with sort id asks for the list by
    // id, highest first.
    params["limit"] = GlobalUtil.config_pagenum
    params["order"] = "desc"
    params["sort"] = "id"

    val header: MutableMap<String?, Any?> = HashMap()
    header["token"] = GlobalUtil.member_token
    LogUtil.i("$url ")
    val type = object :
        TypeToken<album_list?>() {}.type
    LogUtil.e("get: $url ,$params $type")
    val request: Any? = HttpUtils().get(
        url, params,
        type!!,
        header,
        false,
        null
    )
    LogUtil.i("$request ")
    // A null response is posted to mAlbumList as null.
    val info = request as album_list?

    (mAlbumList as MutableLiveData<album_list?>).postValue(info)
}
