/*
 * Requests one page of the member's own albums, sorted by id in descending order, and posts the
 * parsed album_list to mAlbumList. Page size comes from the shared GlobalUtil.config_pagenum.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.album.album_list
import com.e5837972.kgt.util.GlobalUtil

suspend fun loadMyAlbumList(model: AlbumViewModel, page:Int) {
    val url = BaseConfit().baseUrl+"/api/albumlist/mylist"
    val params = HashMap<String,Any>()
    params["page"] = page
    params["limit"] = GlobalUtil.config_pagenum
    // Order and sort are fixed here, unlike loadMyFavAlbumList, which takes both from its caller.
    params["order"] = "desc"
    params["sort"] = "id"
    val header_params = HashMap<String, Any>()
    header_params["token"] = GlobalUtil.member_token
    val api = HttpUtils()
    val type = MyAlbumListType().type
    LogUtil.e("get: $url ,$params $type")
    val item = api.get(url, params, type,header_params,false,null) as album_list
    LogUtil.i("$item ")
    (model.mAlbumList as MutableLiveData<album_list>).postValue(item)
}
