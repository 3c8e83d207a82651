/*
 * Loads one page of the member's favourite albums, using order and sort strings chosen by the
 * caller and sending the token header. It posts the album_list result to mfavAlbumList.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.album.album_list
import com.e5837972.kgt.util.GlobalUtil

suspend fun loadMyFavAlbumList(model: AlbumViewModel, page:Int,order:String,sort:String) {
    val url = BaseConfit().baseUrl+"/api/albumlist/myfavlist"
    val params = HashMap<String,Any>()
    params["page"] = page
    params["limit"] = GlobalUtil.config_pagenum
    params["order"] = order
    params["sort"] = sort
    val header_params = HashMap<String, Any>()
    header_params["token"] = GlobalUtil.member_token
    val api = HttpUtils()
    val type = MyFavAlbumListType().type
    LogUtil.e("get: $url ,$params $type")
    val item = api.get(url, params, type,header_params,false,null) as album_list
    // LiveData.postValue may be called off the main thread. If several pages post quickly in a
    // row, observers may receive only the last one.
    LogUtil.i("$item ")
    (model.mfavAlbumList as MutableLiveData<album_list>).postValue(item)
}
