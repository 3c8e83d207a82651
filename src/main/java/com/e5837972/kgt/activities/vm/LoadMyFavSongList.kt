/*
 * Fetches one page of the member's favourite songs, sorted by favaddtime in descending order, and
 * posts the parsed backjson into mMyFavSongList.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.util.GlobalUtil

suspend fun loadMyFavSongList(model: AlbumViewModel, page:Int,limit:Int) {
    val url = BaseConfit().baseUrl+"/api/songfavlist/list"
    val params = HashMap<String,Any>()
    params["page"] = page
    // Unlike the other loaders, page size is the caller's limit rather than
    // GlobalUtil.config_pagenum.
    params["limit"] = limit
    params["order"] = "desc"
    params["sort"] = "favaddtime"
    val header_params = HashMap<String, Any>()
    header_params["token"] = GlobalUtil.member_token
    val api = HttpUtils()
    val type = MyFavSongListType().type
    LogUtil.e("get: $url ,$params $type")
    val item = api.get(url, params, type,header_params,false,null) as backjson
    LogUtil.i("$item ")
    (model.mMyFavSongList as MutableLiveData<backjson>).postValue(item)
}
