/*
 * Asks the album isfav endpoint about one album id with the member token header and posts the
 * parsed dataResult, untagged, to mIs_fav.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

suspend fun AlbumViewModel.isfavAction(id: Int) {
    val url = BaseConfit().baseUrl + "/api/albumlist/isfav"
    val params: MutableMap<String?, Any?> = HashMap()
    params["id"] = id
    val header: MutableMap<String?, Any?> = HashMap()
    header["token"] = GlobalUtil.member_token
    val type = object : TypeToken<dataResult?>() {}.type
    LogUtil.e("get: $url ,$params $type")
    val request: Any? = HttpUtils().get(
        url,
        params,
        type!!,
        header,
        false,
        null
    )
    LogUtil.i("$request ")
    // postValue below may run off the main thread; if several posts arrive before it is delivered,
    // observers see only the last.
    val info = request as dataResult?

    (mIs_fav as MutableLiveData<dataResult?>).postValue(info)
}
