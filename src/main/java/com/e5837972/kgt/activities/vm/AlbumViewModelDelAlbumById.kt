/*
 * Sends a GET to the album delete endpoint with the album id and member token, tags the parsed
 * dataResult with that id, and posts it to mAlbumListDelStatus.
 */
package com.e5837972.kgt.activities.vm

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

suspend fun AlbumViewModel.delAlbumByIdAction(id: Int) {
    val url = BaseConfit().baseUrl + "/api/albumlist/delete"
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
    // A null response skips the tagging below and is posted as null; otherwise dataid becomes the
    // id as text, for example 42 gives "42".
    val info = request as dataResult?
    info?.dataid = id.toString() + ""
    (mAlbumListDelStatus as MutableLiveData<dataResult?>).postValue(info)
}
