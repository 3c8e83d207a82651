/*
 * Builds a coroutine body that sends the old password, the new password and its repetition to the
 * change-password endpoint, authenticated by the stored member token in a separate map. The parsed
 * LoginResult reply is posted to mChangePwdState. If the request raises a RequestException, a
 * LoginResult built from the exception message is posted there instead. Any other exception
 * propagates out of the coroutine.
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

internal fun changepwdJob(
    oldpassword: String,
    newpassword: String,
    renewpassword: String,
    vm: LoginViewModel
): suspend CoroutineScope.() -> Unit = { with(vm) {
    // url：{{HOST}}/api/member/changepwd
    // 参数：oldpassword 旧密码 newpassword 新密码  renewpassword 重复密码
    var changePwdUrl = BaseConfit().baseUrl + "/api/member/changepwd"
    try {
        var changePwdParams = HashMap<String, String>()
        changePwdParams["oldpassword"] = oldpassword
        changePwdParams["newpassword"] = newpassword
        // The two new-password values are sent exactly as given, with no comparison made here.
        changePwdParams["renewpassword"] = renewpassword
        var changePwdInfo = HashMap<String, String>()
        // GlobalUtil.member_token is read at run time, so it must already be set by an earlier
        // login.
        changePwdInfo["token"] = GlobalUtil.member_token
        var httpsUtils = HttpUtils()
        val httpResult = httpsUtils.post<LoginResult?>(
            changePwdUrl,
            changePwdParams,
            object : TypeToken<LoginResult>() {}.type,
            changePwdInfo,
            null
        )
        // The non-null cast means a null reply throws here rather than reaching mChangePwdState.
        var changePwdInfoResult = httpResult as LoginResult
        LogUtil.i("$changePwdInfoResult ")
        mChangePwdState.postValue(
            changePwdInfoResult
        )
    } catch (e: RequestException) {
        LogUtil.e(e.code.toString() + " ," + e.msg)
        // On a RequestException the observer gets code 0, null data and the exception message.
        mChangePwdState.postValue(
            LoginResult(
                code = 0,
                data = null,
                msg = e.msg,
                time = "",
            )

        )
    }
}}
