/*
 * Searches the song list using a key, order and sort, sending them by POST rather than GET. It
 * posts the resulting backjson page into mSongList.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.util.GlobalUtil

suspend fun loadSongList(model: AlbumViewModel, page:Int,order:String,sort:String,search_key:String) {
    val url = BaseConfit().baseUrl+"/api/songlist/list"
    val params = HashMap<String,Any>()
    params["page"] = page
    params["limit"] = GlobalUtil.config_pagenum
    params["order"] = order
    params["sort"] = sort
    // The search key is sent as given, with no check for an empty value. Unlike the other loaders,
    // the request is not logged before the call.
    params["searchkey"] = search_key
    val header_params = HashMap<String, Any>()
    header_params["token"] = GlobalUtil.member_token
    val api = HttpUtils()
    val type = SongListType().type
    // HttpUtils.post takes a shorter argument list than the get calls elsewhere. The cast throws
    // on a null or mismatched result, so nothing is posted in that case.
    val item = api.post(url, params, type, header_params, null) as backjson
    LogUtil.i("$item ")
    (model.mSongList as MutableLiveData<backjson>).postValue((item))
}
