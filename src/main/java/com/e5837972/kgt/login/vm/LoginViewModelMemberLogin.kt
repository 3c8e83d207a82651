/*
 * Posts trimmed member credentials to the logincheck endpoint from a suspend block and publishes
 * the reply on mLoginrState; a RequestException becomes a LoginResult carrying its message, so
 * observers still get a value when the request fails.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun memberLoginJob(username: String, pwd: String, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = { with(vm) {
    try{
        var url: String = BaseConfit().baseUrl+"/api/member/logincheck";
        var data = hashMapOf<String, Any>();
        // Trimming here means leading or trailing spaces in either field are never sent.
        data["username"] = username.trim();
        data["password"] = pwd.trim();
        var respResultRsp: LoginResult?= HttpUtils().post<LoginResult>(url, data, object : TypeToken<LoginResult>() {}.type, null, null);
        mLoginrState.postValue(respResultRsp);
    } catch(e: RequestException){
        LogUtil.e("${e.code} ,${e.msg}");
        var respResultRsp = LoginResult(0,null,e.msg,"");
        mLoginrState.postValue(respResultRsp);
    }   
}}
