/*
 * Sends a GET to the album "bad" endpoint with the album id and the member token header, then
 * posts the parsed dataResult to action_zan_cai.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

suspend fun AlbumViewModel.badAction(id: Int) {
    val url = BaseConfit().baseUrl + "/api/albumlist/bad"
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
    // A null response stays null and is posted as is; a non-null result of another type would
    // throw ClassCastException here.
    val info = request as dataResult?

    (action_zan_cai as MutableLiveData<dataResult?>).postValue(info)
}
