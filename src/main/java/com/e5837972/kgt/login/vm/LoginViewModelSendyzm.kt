/*
 * Requests an SMS send from the getyzm endpoint for a mobile number and caller-named event,
 * publishing an SmsSendResult on mSmsSendState; a RequestException becomes an SmsSendResult
 * holding its message.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.SmsSendResult
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

/**
 * The returned block captures vm and writes its state through with(vm).
 */
internal fun sendyzmJob(mobile: String, event: String, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = { with(vm) {
    try{
        var url: String = BaseConfit().baseUrl+"/api/member/getyzm";
        var data = hashMapOf<String, Any>();
        // sendtype is fixed to mobile, while event is passed through as given.
        data["sendtype"] = "mobile";
        data["mobile"] = mobile;
        data["event"] = event;
        var respResultRsp: SmsSendResult?= HttpUtils().post<SmsSendResult>(url, data, object : TypeToken<SmsSendResult>() {}.type, null, null);
        LogUtil.i("${respResultRsp.toString()} ")
        mSmsSendState.postValue(respResultRsp);
    } catch(e: RequestException){
        LogUtil.e("${e.code} ," + e.msg)
        var respResultRsp = SmsSendResult(0,null,e.msg,"");
        mSmsSendState.postValue(respResultRsp);
    }   
}}
