/*
 * Fetches one page of notices over HTTP inside a coroutine and publishes the parsed result through
 * LiveData. loadNoticeList sends the page number and member token, then posts the result to
 * mNoticeList, which getAllNoticeList reads back.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.notice.NoticeResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class MessageViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "MessageViewModel"

    //消息列表
    val mNoticeList = MutableLiveData<NoticeResult>()
    //删除消息状态
    val mDelNoticeState = MutableLiveData<Boolean>()

    /**
     * Returns null until a load has posted a value, since posted values reach LiveData later on
     * the main thread.
     */
    fun getAllNoticeList():NoticeResult? = mNoticeList.value

    fun loadNoticeList(page:Int) {
        launch {
            val url = "${BaseConfit().baseUrl}/addons/notice/api/index"
            val params = hashMapOf<String, Any>(
                "page" to page
            )
            val header = hashMapOf(
                "token" to GlobalUtil.member_token
            )
            LogUtil.i("$url ")
            val utils = HttpUtils()
            // The anonymous TypeToken subclass keeps the generic type so the response parses into
            // NoticeResult.
            val type = object : TypeToken<NoticeResult>() {}.type
            LogUtil.e("get: $url ,$params $type")
            val data:NoticeResult = utils.get(url, params, type, header, false, null)
            LogUtil.i("$data ")
            // postValue, not setValue, works even when this coroutine runs off the main thread.
            mNoticeList.postValue(data)
        }
    }
}
