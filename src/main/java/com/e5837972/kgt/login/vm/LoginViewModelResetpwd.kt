/*
 * Resets a password by mobile number and SMS captcha through the resetpwd endpoint, publishing a
 * ResetPwdResult on mResetPwdState. A RequestException is logged and converted into a
 * ResetPwdResult carrying its message, so a failed request still posts a result; other exceptions
 * are not caught.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.ResetPwdResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun resetpwdJob(mobile: String, smscode: String,newpassword: String, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = { with(vm) {
    try{
        var url: String = BaseConfit().baseUrl+"/api/user/resetpwd";
        var data = hashMapOf<String, Any>();
        data["mobile"] = mobile;
        data["captcha"] = smscode;
        // The email key is sent empty rather than omitted.
        data["email"] = "";        
        data["newpassword"] = newpassword;
        
        var respResultRsp: ResetPwdResult?= HttpUtils().post<ResetPwdResult>(url, data, object : TypeToken<ResetPwdResult>() {}.type, null, null);
        LogUtil.i("${respResultRsp.toString()} ")
        mResetPwdState.postValue(respResultRsp);
    } catch(e: RequestException){
        LogUtil.e("${e.code} ," + e.msg)
        var respResultRsp = ResetPwdResult(0,null,e.msg,"");
        mResetPwdState.postValue(respResultRsp);
    }   
}}
