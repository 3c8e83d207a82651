/*
 * Fetches three paged lists over HTTP and publishes each parsed result to its own LiveData for
 * observers. Each load method builds a query map from its arguments, the shared page size and one
 * fixed filter, then runs the request inside the launch block. A null result is dropped, so
 * observers keep the previous value. The methods share no state besides the LiveData fields and
 * can be called in any order.
 */
package com.e5837972.kgt.fragment.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.songtag.songTagResult
import com.e5837972.kgt.net.data.ycdj.DjResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class UserListViewModel (
    val app: Application
) : BaseViewModel(app) {
    /**
     * Holds results of the member-list request sent with djcheck "1", while mShareDjList holds
     * those sent with "2".
     */
    var mYcDjList = MutableLiveData<DjResult>()
    var mShareDjList = MutableLiveData<DjResult>()
    var mSongTagList = MutableLiveData<songTagResult>()
    val tag = "UserListViewModel"

    fun loadYcdJ(currentPage: Int, sort: String, order: String, limit: Int) {
        var map: HashMap<String, Any?> = HashMap()
        val url = BaseConfit().baseUrl + "/api/member/list";
        // The page size always comes from GlobalUtil.config_pagenum, and the limit argument is
        // sent as a separate parameter.
        map[BaseConfit().pageSize] = GlobalUtil.config_pagenum
        map[BaseConfit().page] = currentPage
        map["sort"] = sort
        map["order"] = order
        map["limit"] = limit
        map["djcheck"] = "1"
        launch {
            // The anonymous TypeToken subclass carries the DjResult type at runtime, which Gson
            // needs to parse the response body.
            val result: DjResult? = HttpUtils().get(
                url,
                map,
                object : TypeToken<DjResult>() {}.type
            )
            LogUtil.i("loadYcdJ>>loadData: $result")
            result?.let {
                // postValue hands the value to the main thread, so this works on any thread the
                // launch block uses.
                mYcDjList.postValue(it)
            }
        }
    }

    fun loadSharedJ(currentPage: Int, sort: String, order: String, limit: Int){
        var map: HashMap<String, Any?> = HashMap()
        val url = BaseConfit().baseUrl + "/api/member/list/";
        map[BaseConfit().pageSize] = GlobalUtil.config_pagenum
        map[BaseConfit().page] = currentPage
        map["sort"] = sort
        map["order"] = order
        map["limit"] = limit
        // Apart from the trailing slash in the URL, only this filter value and the target LiveData
        // differ from loadYcdJ.
        map["djcheck"] = "2"
        launch {
            val result: DjResult? = HttpUtils().get(
                url,
                map,
                object : TypeToken<DjResult>() {}.type
            )
            LogUtil.i("loadSharedJ>>loadData: $result")
            result?.let {
                mShareDjList.postValue(it)
            }
        }
    }

    fun loadSongTagList(currentPage: Int, sort: String, order: String, limit: Int){
        var map: HashMap<String, Any?> = HashMap()
        val url = BaseConfit().baseUrl + "/api/songtag/list/";
        map[BaseConfit().pageSize] = GlobalUtil.config_pagenum
        map[BaseConfit().page] = currentPage
        map["sort"] = sort
        map["order"] = order
        map["limit"] = limit
        // This filter is sent as the number 1, not a string as djcheck is.
        map["appshow"] = 1
        launch {
            val result: songTagResult? = HttpUtils().get(
                url,
                map,
                object : TypeToken<songTagResult>() {}.type
            )
            LogUtil.i("loadSongTagList>>loadData: $result")
            result?.let {
                mSongTagList.postValue(it)
            }
        }
    }
}
