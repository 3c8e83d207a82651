/*
 * Registers a member by mobile number and SMS captcha, posting the form to regbymobile from a
 * suspend block and publishing the reply on mRegisterState; a RequestException becomes a
 * LoginResult carrying its message, so observers still receive a value on failure.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun registerJob(mobile: String, smscode: String,password: String,yqm: String, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = { with(vm) {
    try{
        var url: String = BaseConfit().baseUrl+"/api/member/regbymobile";
        var data = hashMapOf<String, Any>();
        data["mobile"] = mobile;
        data["captcha"] = smscode;
        // The email key is sent empty rather than omitted.
        data["email"] = "";
        // Unlike login, these values are not trimmed, so stray spaces reach the server.
        data["password"] = password;
        data["yqm"] = yqm;

        var respResultRsp: LoginResult?= HttpUtils().post<LoginResult>(url, data, object : TypeToken<LoginResult>() {}.type, null, null);
        LogUtil.i("${respResultRsp.toString()} ")
        mRegisterState.postValue(respResultRsp);
    } catch(e: RequestException){
        LogUtil.e("${e.code} ," + e.msg)
        var respResultRsp = LoginResult(0,null,e.msg,"");
        mRegisterState.postValue(respResultRsp);
    }   
}}
