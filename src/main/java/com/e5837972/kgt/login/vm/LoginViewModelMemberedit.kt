/*
 * Sends one member profile change to the memberedit endpoint, with the stored member token as a
 * header, and publishes the reply on mEditInfoState. A RequestException is logged and replaced by
 * a LoginResult holding its message, so a failed request still posts a value; other exceptions are
 * not caught here.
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

internal fun membereditJob(itemname: String, value: String, vm: LoginViewModel): suspend CoroutineScope.() -> Unit = { with(vm) {
    try{
        var url: String = BaseConfit().baseUrl+"/api/member/memberedit";
        var data = hashMapOf<String, Any>();
        // The key comes from itemname, so each call sends a single field.
        data.put(itemname,value) ;
        var header = hashMapOf<String, Any>();
        header.put("token", GlobalUtil.member_token) ;
        LogUtil.i("${data.toString()} ")
        var respResultRsp: LoginResult?= HttpUtils().post(url, data, object : TypeToken<LoginResult>() {}.type, header, null);
        LogUtil.i("${respResultRsp.toString()} ")
        mEditInfoState.postValue(respResultRsp);
    } catch(e: RequestException){
        LogUtil.e("${e.code} ," + e.msg)
        var respResultRsp = LoginResult(0,null,e.msg,"");
        mEditInfoState.postValue(respResultRsp);
    }   
}}
