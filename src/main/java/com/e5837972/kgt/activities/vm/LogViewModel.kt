/*
 * Fetches one page of the member's coin log or jifen log from the server and posts it into
 * mCoinList or mJifenList. Both run inside BaseViewModel.launch, so each call sets loadState to
 * Start and later Finish. A thrown request error becomes an Error state, and the LiveData then
 * keeps its last value.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.coinloglist.CoinResult
import com.e5837972.kgt.net.data.jifenloglist.JifenResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

/**
 * 金币、积分日志
 */
class LogViewModel(val app: Application) : BaseViewModel(app) {
    val TAG = "LogViewModel"

    val mCoinList = MutableLiveData<CoinResult>()
    val mJifenList = MutableLiveData<JifenResult>()

    //金币日志
    fun loadCoinList(page: Int, limit: Int) {
        launch {
            val url = BaseConfit().baseUrl + "/api/member/coinlog"
            val params = HashMap<String, Any?>()
            params["page"] = page
            params["limit"] = limit
            val header = HashMap<String, Any?>()
            // The member token travels as a request header, not as a query parameter.
            header["token"] = GlobalUtil.member_token
            // TypeToken keeps the full result type for Gson to parse into.
            val type = object : TypeToken<CoinResult>() {}.type
            LogUtil.e("get: $url ,$params $type")
            val result = HttpUtils().get<CoinResult>(url, params, type, header, false, null)
            // postValue, not setValue, because launch runs this block on Dispatchers.IO.
            mCoinList.postValue(result)
        }
    }

    //积分日志
    fun loadJifenList(page: Int, limit: Int) {
        launch {
            val url = BaseConfit().baseUrl + "/api/member/jifenlog"
            val params = HashMap<String, Any?>()
            params["page"] = page
            params["limit"] = limit
            val header = HashMap<String, Any?>()
            header["token"] = GlobalUtil.member_token
            val type = object : TypeToken<JifenResult>() {}.type
            LogUtil.e("get: $url ,$params $type")
            val result = HttpUtils().get<JifenResult>(url, params, type, header, false, null)
            mJifenList.postValue(result)
        }
    }
}
