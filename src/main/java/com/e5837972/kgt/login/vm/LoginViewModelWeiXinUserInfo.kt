/*
 * Fetches a WeChat user profile from a caller-supplied URL, then routes it by openState. "wxlogin"
 * or "wxreg" pass the profile's four fields to thirdLogin_wx, and "bindwx" passes them to bindwx,
 * both on the view model. Any other state, or a null profile, ends the run without a further call.
 * A RequestException posts a QqBindData failure to mBindQQState.
 */
package com.e5837972.kgt.login.vm

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.data.login.QqBindData
import com.e5837972.kgt.wxapi.wxuserinfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal fun getWeiXinUserInfoJob(weburl: String, vm: LoginViewModel, openState: String): suspend CoroutineScope.() -> Unit = { with(vm) {
    try {
        var params = HashMap<String, String>()
        var weiXinInfo: wxuserinfo? = null
        var httpsUtils = HttpUtils()
        val type = object : TypeToken<wxuserinfo>() {}.type
        // The query map is always empty, so the full request comes from weburl itself.
        LogUtil.e("get: " + weburl + " ," + params + " " + type)
        val httpResult = httpsUtils.get<wxuserinfo?>(
            weburl,
            params,
            type,
            null,
            false,
            null
        )
        // This cast is nullable, so an empty reply skips both branches instead of throwing.
        weiXinInfo = httpResult as wxuserinfo?
        LogUtil.i("$weiXinInfo ")
        // The two state checks are exclusive. For example, "wxreg" reaches only thirdLogin_wx, and
        // "bindwx" reaches only bindwx.
        if ((openState == "wxlogin" || openState == "wxreg") && weiXinInfo != null) {
            thirdLogin_wx(
                weiXinInfo.openid,
                weiXinInfo.headimgurl,
                weiXinInfo.nickname,
                weiXinInfo.unionid
            )
        }
        if (openState == "bindwx" && weiXinInfo != null) {
            bindwx(
                weiXinInfo.openid,
                weiXinInfo.headimgurl,
                weiXinInfo.nickname,
                weiXinInfo.unionid
            )
        }
    } catch (e: RequestException) {
        LogUtil.e(e.code.toString() + " ," + e.msg)
        mBindQQState.postValue(
            QqBindData(0, "", e.msg, "")
        )
    }
}}
