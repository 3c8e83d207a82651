/*
 * Fetches one album's info by id, sending the member token as a request header. It then posts the
 * parsed album_detail into the view model's mAlbumInfo LiveData for observers.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.album.album_detail
import com.e5837972.kgt.util.GlobalUtil

suspend fun loadalbumdetail(model: AlbumViewModel, id:Int) {
    val url = BaseConfit().baseUrl+"/api/albumlist/info"
    val params = HashMap<String,Any>()
    params["id"] = id
    val header_params = HashMap<String, Any>()
    header_params["token"] = GlobalUtil.member_token
    val api = HttpUtils()
    val type = AlbumDetailType().type
    LogUtil.e("get: $url ,$params $type")
    // The cast throws if HttpUtils returns null or another type. In that case, or if the request
    // itself throws, nothing is posted.
    val item = api.get(url, params, type,header_params,false,null) as album_detail
    LogUtil.i("$item ")
    (model.mAlbumInfo as MutableLiveData<album_detail>).postValue(item)
}
