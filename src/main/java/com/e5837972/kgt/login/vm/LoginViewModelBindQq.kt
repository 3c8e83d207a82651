/*
 * Builds a coroutine body that posts a QQ account's openid, avatar URL, unionid and nickname to
 * the member QQ-bind endpoint, with the stored member token sent in a separate map. The parsed
 * QqBindData reply is posted to the view model's mBindQQState. On a RequestException, a
 * placeholder carrying the exception message is posted there instead. Other exceptions are not
 * caught here.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.QqBindData
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun bindqqJob(
    openid: String,
    headimgurl: String,
    nickname: String,
    unionid: String,
    vm: LoginViewModel
): suspend CoroutineScope.() -> Unit = { with(vm) {
//    请求
//    url：{{HOST}}/api/member/qqbind
//    参数：
//    openid 用户的ID
//    headimgurl qq头像
//    unionid
//    nickname 昵称
    var qqBindUrl = BaseConfit().baseUrl + "/api/member/qqbind"
    try {
        var qqBindParams = HashMap<String, String>()
        qqBindParams["openid"] = openid
        qqBindParams["headimgurl"] = headimgurl
        qqBindParams["unionid"] = unionid
        qqBindParams["nickname"] = nickname
        var qqBindInfo = HashMap<String, String>()
        qqBindInfo["token"] = GlobalUtil.member_token
        var httpsUtils = HttpUtils()
        // The anonymous TypeToken object keeps QqBindData at runtime so the helper knows which
        // class to parse the reply into.
        val httpResult = httpsUtils.post<QqBindData?>(
            qqBindUrl,
            qqBindParams,
            object : TypeToken<QqBindData>() {}.type,
            qqBindInfo,
            null
        )
        // A null reply makes this non-null cast throw, and the catch below does not handle that.
        var bindInfo = httpResult as QqBindData
        LogUtil.i("$bindInfo ")
        mBindQQState.postValue(bindInfo)
    } catch (e: RequestException) {
        LogUtil.e(e.code.toString() + " ," + e.msg)
        // Failure goes to the same state as success, with code 0 and the exception message as the
        // third argument.
        mBindQQState.postValue(
            QqBindData(0, "", e.msg, "")
        )
    }
}}
