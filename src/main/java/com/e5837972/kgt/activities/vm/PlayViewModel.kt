/*
 * Sends a request to the server's songfavlist add endpoint to mark a song as a favourite for the
 * logged-in member, on a background coroutine. The parsed dataResult is published through
 * mFavStatus for observers. When no member is logged in, nothing is sent and nothing is posted.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class PlayViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "PlayViewModel"

    //喜欢音乐、取消喜欢状态返回
    val mFavStatus = MutableLiveData<dataResult>()

    //请求喜欢音乐
    fun songfav(songid: Int){
        if(!GlobalUtil.member_islogin) return
        launchSilent {

            val basurl=BaseConfit().baseUrl
            val url= "$basurl/api/songfavlist/add"
            val params = HashMap<String,Any>()
            params.put("songid",songid)

            val headers = HashMap<String,Any>()
            // The member token goes in the headers, not the params, so the server can tell which
            // member's list to change.
            headers.put("token", GlobalUtil.member_token)

            LogUtil.i("$url ")

            val responseBody = HttpUtils().post(url,params,object : TypeToken<dataResult>(){}.type,headers) as dataResult
            LogUtil.i("$responseBody ")
            // postValue is needed because this runs off the main thread; observers receive the
            // value on the main thread.
            mFavStatus.postValue(responseBody)
        }
    }

}
