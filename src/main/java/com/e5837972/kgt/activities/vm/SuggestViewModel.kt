/*
 * Fetches a help detail, submits a suggestion and fetches a page of suggestions. Each call builds
 * a URL and parameter map inside launch, calls HttpUtils.get with a Gson type token, and posts the
 * parsed result to its own LiveData field. The calls share no state beyond those fields and
 * GlobalUtil values, and need no fixed order.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.helplist.HelpInfoResult
import com.e5837972.kgt.net.data.suggest.SuggestResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class SuggestViewModel(val app: Application) : BaseViewModel(app) {
    val TAG = "SuggestViewModel"
    val mSuggestInfo = MutableLiveData<HelpInfoResult>() //帮助详情
    val mSuggestList = MutableLiveData<SuggestResult>() //获取建议列表
    val mSuggestStatus = MutableLiveData<dataResult>() //获取建议状态

    //获取帮助详情
    fun loadHelpInfo(id:Int){
        launch {
            // Every {id} placeholder in the template is replaced by the decimal id, so id 7 puts
            // "7" there.
            val urlS = BaseConfit().helpinfoUrl.replace("{id}",id.toString())
            val params: Map<String, String> = HashMap<String, String>()
            val http = HttpUtils()
            // The anonymous TypeToken subclass keeps the full type at runtime, so Gson knows to
            // build a HelpInfoResult.
            val type = object :
                TypeToken<HelpInfoResult>() {}.type
            LogUtil.e("get: " + urlS + " ," + params + " " + type)
            val result = http.get<HelpInfoResult>(urlS, params, type!!, null, false, null)

            // postValue works from whatever thread launch runs this block on, and observers
            // receive the value on the main thread.
            mSuggestInfo.postValue(result)
        }
    }

    //提交建议
    fun suggestAdd(jieshao: String, qttype: String, re: String, appid:String) {
        launch {
            val urlS = BaseConfit().baseUrl + "/api/sitesuggest/add"
            val params: MutableMap<String, String> = HashMap<String, String>()
            params.put("jieshao", jieshao)
            params.put("qttype", qttype)
            params.put("re", re)
            // the device id is sent, not the appid argument
            params.put("appid", GlobalUtil.app_deviceid)

            val headers: HashMap<String, String> = HashMap<String, String>()
            // The token header is added only for a logged-in member; otherwise an empty header map
            // is passed, not null.
            if (GlobalUtil.member_islogin) {
                headers.put("token", GlobalUtil.member_token)
            }
            LogUtil.i(urlS + " ")
            val http = HttpUtils()
            val type = object :
                TypeToken<dataResult>() {}.type
            LogUtil.e("get: " + urlS + " ," + params + " " + type)
            val result = http.get<dataResult>(urlS, params, type!!, headers, false, null)
            LogUtil.i(result.toString() + " ")

            mSuggestStatus.postValue(result)
        }
    }

    //获取建议列表
    fun loadSuggestList(page: Int,appid: String) {
        launch {
            val urlS = BaseConfit().baseUrl + "/api/sitesuggest/list"
            // Values are typed Any because page and limit are Ints while the others are Strings.
            val params: MutableMap<String, Any> = HashMap<String, Any>()
            params.put("page", page)
            params.put("appid",appid)
            // Pages hold 10 items, ordered by id descending, so page 1 holds the ten highest ids.
            params.put("limit", 10)
            params.put("order", "desc")
            params.put("sort", "id")
            LogUtil.i(urlS + " ")
            val http = HttpUtils()
            val type = object :
                TypeToken<SuggestResult>() {}.type
            LogUtil.e("get: " + urlS + " ," + params + " " + type)
            val result = http.get<SuggestResult>(urlS, params, type!!, null, false, null)
            LogUtil.i(result.toString() + " ")

            mSuggestList.postValue(result)
        }
    }
}
