/*
 * Builds a coroutine body that sends a WeChat account's openid, avatar URL, unionid and nickname
 * to the member WeChat-bind endpoint. The current member token is passed alongside in its own map.
 * The reply, parsed as WxBindData, is posted to mBindWXState. A RequestException instead posts a
 * WxBindData with code 0 and the exception message, so observers receive a value either way.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.WxBindData
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun bindwxJob(
    openid: String,
    headimgurl: String,
    nickname: String,
    unionid: String,
    vm: LoginViewModel
): suspend CoroutineScope.() -> Unit = { with(vm) {
//    请求
//    url：{{HOST}}/api/member/wxbind
//    参数：
//    openid 用户的ID
//    headimgurl 微信头像
//    unionid
//    nickname 昵称
    var wxBindUrl = BaseConfit().baseUrl + "/api/member/wxbind"
    try {
        var wxBindParams = HashMap<String, String>()
        wxBindParams["openid"] = openid
        wxBindParams["headimgurl"] = headimgurl
        wxBindParams["unionid"] = unionid
        wxBindParams["nickname"] = nickname
        var wxBindInfo = HashMap<String, String>()
        // The token is read when the coroutine runs, not when the job is built.
        wxBindInfo["token"] = GlobalUtil.member_token
        var httpsUtils = HttpUtils()
        val httpResult = httpsUtils.post<WxBindData?>(
            wxBindUrl,
            wxBindParams,
            object : TypeToken<WxBindData>() {}.type,
            wxBindInfo,
            null
        )
        // This cast is non-null, so an empty reply throws instead of posting.
        var bindInfo = httpResult as WxBindData
        LogUtil.i("$bindInfo ")
        mBindWXState.postValue(bindInfo)
    } catch (e: RequestException) {
        LogUtil.e(e.code.toString() + " ," + e.msg)
        // Uses the same four-argument shape as the QQ job, with the message in third position.
        mBindWXState.postValue(
            WxBindData(0, "", e.msg, "")
        )
    }
}}
