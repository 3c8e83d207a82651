/*
 * Sends the zan GET for an album id with the member token header and posts the parsed dataResult
 * to action_zan_cai.
 */
package com.e5837972.kgt.activities.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

suspend fun AlbumViewModel.zanAlbum(id: Int) {
    val url = BaseConfit().baseUrl + "/api/albumlist/zan"
    var urlParams: HashMap<String, Any> = hashMapOf()
    urlParams["id"] = id

    var headerParams: HashMap<String, Any> = hashMapOf()
    headerParams["token"] = GlobalUtil.member_token
    var httpUtils = HttpUtils()
    val type = object : TypeToken<dataResult>() {}.type

    LogUtil.e("get: $url ," + urlParams + " " + type)
    // Unlike unfavAlbum, the result is typed non-null and is not stamped with the id, so observers
    // get only the server's reply.
    var result: dataResult = httpUtils.get(
        url = url,
        typeToken = type,
        urlParams = urlParams,
        headParams = headerParams
    )
    LogUtil.i("$result ")
    action_zan_cai.postValue(result)
}
