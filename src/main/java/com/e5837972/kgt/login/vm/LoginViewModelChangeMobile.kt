/*
 * Builds a coroutine body that submits a new mobile number and its verification captcha to the
 * change-mobile endpoint, with the member token in a separate map. The reply is parsed as
 * LoginResult and posted to mBindMobileState. A RequestException posts a LoginResult with code 0
 * and the exception message to the same state, so every handled outcome arrives as one
 * LiveData-style value.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun changemobileJob(mobile: String, captcha: String, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = { with(vm) {
    // url：{{HOST}}/api/member/changemobile
    // 参数：mobile 账户名  captcha 验证码
    var changeMobileUrl = BaseConfit().baseUrl + "/api/member/changemobile"
    try {
        var params = HashMap<String, String>()
        params["mobile"] = mobile
        params["captcha"] = captcha
        var infoParmas = HashMap<String, String>()
        infoParmas["token"] = GlobalUtil.member_token
        // HashMap's toString gives a string like {mobile=..., captcha=...}, and key order is not
        // guaranteed.
        var changeMobileInfoParamsStr="$params"
        LogUtil.i("$changeMobileInfoParamsStr ")
        var httpsUtils = HttpUtils()
        val httpResult = httpsUtils.post<LoginResult?>(
            changeMobileUrl,
            params,
            object : TypeToken<LoginResult>() {}.type,
            infoParmas,
            null
        )
        // A null reply fails this non-null cast before anything is posted, and that error is not a
        // RequestException.
        var changeMobileInfo = httpResult as LoginResult
        LogUtil.i("$changeMobileInfo ")
        mBindMobileState.postValue(
            changeMobileInfo
        )
    } catch (e: RequestException) {
        // The server's code and message are logged before the placeholder result is built.
        LogUtil.e(e.code.toString() + " ," + e.msg)
        // The failure result has null data, so observers must check msg before reading data.
        mBindMobileState.postValue(
            LoginResult(
                code = 0,
                data = null,
                msg = e.msg,
                time = "",
            )
        )
    }
}}
