/*
 * Builds a suspendable block that posts WeChat account details to the wxlogin endpoint, then
 * reports the result through mLoginrState.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.util.GlobalUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is sent until the returned lambda runs in a coroutine scope.
 */
fun thirdLoginWxJob(openid: String, headimgurl:String,nickname:String,unionid:String,model: LoginViewModel): suspend CoroutineScope.() -> Unit = {
    try {
        val url= BaseConfit().baseUrl+"/api/member/wxlogin"
        val body = hashMapOf<String,Any>("openid" to openid,"headimgurl" to headimgurl, "unionid" to unionid, "nickname" to nickname)
        val header = hashMapOf<String,String>()
        header.put("token", GlobalUtil.member_token)
        // WxLoginTypeToken's type guides parsing, and the result is cast to LoginResult.
        val data= HttpUtils().post(url,
            body,
            WxLoginTypeToken().type,header, null) as LoginResult;
        LogUtil.i("$data ")
        model.mLoginrState.postValue(data)
    }catch (e:RequestException){
        LogUtil.e("${e.code} ,"+ e.msg)
        // Request failures are reported as code 0 with the server message, while other exception
        // types pass out uncaught.
        model.mLoginrState.postValue(LoginResult(code = 0, data = null, msg = e.msg, time = ""))
    }
}
