/*
 * Fetches help content over HTTP and publishes each parsed response through its own LiveData. Each
 * loader starts a coroutine via launch, fills a BaseConfit URL template, does a GET through
 * HttpUtils with a Gson type token, and posts the result. Both list loaders use the same list
 * endpoint and differ only in which LiveData receives the result.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.helplist.HelpInfoResult
import com.e5837972.kgt.net.data.helplist.HelpResult
import com.google.gson.reflect.TypeToken

/**
 * 帮助仓
 */
class HelpViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "HelpViewModel"

    val mHelpInfo = MutableLiveData<HelpInfoResult>()

    val mHelplistSort = MutableLiveData<HelpResult>()

    val mHelplistAnounce = MutableLiveData<HelpResult>()

    /**
     * 加载帮助
     */
    fun loadHelpInfo(id: Int) {
        launch {
            // String.replace swaps every literal {id}, so id 12 puts 12 in its place; the id
            // travels only in the path, which is why paramMap stays empty.
            val url = BaseConfit().helpinfoUrl.replace("{id}", "$id")
            val paramMap = HashMap<String, Any>()
            val typeToken = object : TypeToken<HelpInfoResult>() {}.type
            LogUtil.e("get: $url ,$paramMap $typeToken")
            val result: HelpInfoResult = HttpUtils().get(url, paramMap, typeToken, autoComplete = false)
            mHelpInfo.postValue(result)
        }
    }

    /**
     * 加载帮助仓
     */
    fun loadHelpSort(sortid: Int, offset: Int, limit: Int) {
        launch {
            val url = BaseConfit().helplistUrl.replace("{sortid}", "$sortid")
            val paramMap = HashMap<String, Any>()
            // Paging values go in the parameter map passed to HttpUtils, not into the URL
            // template.
            paramMap["offset"] = offset
            paramMap["limit"] = limit
            LogUtil.i(url?.plus(" "))
            val typeToken = object : TypeToken<HelpResult>() {}.type
            LogUtil.e("get: $url ,$paramMap $typeToken")
            val result: HelpResult = HttpUtils().get(url, paramMap, typeToken, autoComplete = false)
            LogUtil.i("$result ")
            // postValue hands the value to the main thread; if several loads post before it runs,
            // observers see only the last one.
            mHelplistSort.postValue(result)
        }
    }

    /**
     * 加载公告仓
     */
    fun loadHelpAnounce(sortid: Int, offset: Int, limit: Int) {
        launch {
            val url = BaseConfit().helplistUrl.replace("{sortid}", "$sortid")
            val paramMap = HashMap<String, Any>()
            paramMap["offset"] = offset
            paramMap["limit"] = limit
            LogUtil.i(url?.plus(" "))
            val typeToken = object : TypeToken<HelpResult>() {}.type
            LogUtil.e("get: $url ,$paramMap $typeToken")
            val result: HelpResult = HttpUtils().get(url, paramMap, typeToken, autoComplete = false)
            LogUtil.i("$result ")
            mHelplistAnounce.postValue(result)
        }
    }
}
