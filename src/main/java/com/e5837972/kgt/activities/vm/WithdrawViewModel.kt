/*
 * Fetches withdrawal data for the signed-in member and exposes each response through LiveData for
 * the UI to observe. Every method follows the same path: it joins the base URL from BaseConfit
 * with an endpoint path, puts GlobalUtil.member_token in a "token" header, and builds a Gson
 * TypeToken for the expected response. It then calls HttpUtils inside a coroutine started by
 * BaseViewModel and posts the parsed result to its own LiveData field. Only the member-info
 * request turns a RequestException into a posted result.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.member.MemResult
import com.e5837972.kgt.net.data.withdraw.WithdrawConfig
import com.e5837972.kgt.net.data.withdraw.WithdrawResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class WithdrawViewModel(val app: Application): BaseViewModel(app) {
    val TAG = "WithdrawViewModel"

    /**
     * Each field keeps only the latest result of one request, so calling the same method again
     * replaces the value observers see.
     */
    val mWithdrawConfig: MutableLiveData<WithdrawConfig> = MutableLiveData()
    val mMemberInfo: MutableLiveData<MemResult> = MutableLiveData()
    val mWithdrawList: MutableLiveData<WithdrawResult> = MutableLiveData()
    val mWithdrawStatus: MutableLiveData<dataResult> = MutableLiveData()
    //加载提现配置
    fun loadConfig() {
        launchSilent {
            val url = BaseConfit().getBaseUrl() + "/api/withdraw/withdraw"
            val params = HashMap<String, Any?>()
            val header = HashMap<String, Any?>()
            header["token"] = GlobalUtil.member_token
            // The anonymous TypeToken subclass keeps the full generic type at runtime, so
            // HttpUtils can parse the body into this class rather than a raw map.
            val type = object : TypeToken<WithdrawConfig>() {}.type
            LogUtil.e(
                "get: $url ," + params + " " + type
            )
            val httpUtils = HttpUtils()
            val result = httpUtils.get<WithdrawConfig>(url, params, type, header,false,null)
            LogUtil.i("$result ")
            // postValue can be called from any thread, so this works whichever dispatcher
            // launchSilent uses.
            mWithdrawConfig.postValue(result)
        }
    }
    //加载提现列表
    fun loadWithDrawList(page:Int) {
        launch {
            val url = BaseConfit().getBaseUrl() + "/api/withdraw/withdrawlog"
            val params = HashMap<String, Any?>()
            // The page number goes to the server unchanged, and nothing here checks its range.
            params["page"] = page
            val header = HashMap<String, Any?>()
            header["token"] = GlobalUtil.member_token
            LogUtil.i("$url ")

            val type = object : TypeToken<WithdrawResult>() {}.type
            LogUtil.e(
                "get: $url ," + params + " " + type
            )
            val httpUtils = HttpUtils()
            val result = httpUtils.get<WithdrawResult>(url, params, type, header,false,null)
            LogUtil.i("$result ")
            mWithdrawList.postValue(result)
        }
    }
    //提交提现
    fun submitWithDrwa(money:Int,account: String,name:String) {
        launch {
            val url = BaseConfit().getBaseUrl() + "/api/withdraw/submit"
            val params = HashMap<String, Any?>()
            // The amount is an Int, so callers must convert any fractional amount before calling.
            params["money"] = money
            params["account"] = account
            params["name"] = name
            val header = HashMap<String, Any?>()
            header["token"] = GlobalUtil.member_token
            LogUtil.i("$url ")

            val type = object : TypeToken<dataResult>() {}.type
            LogUtil.e(
                "get: $url ," + params + " " + type
            )
            val httpUtils = HttpUtils()
            // Observers of mWithdrawStatus get the parsed dataResult and must read its fields to
            // tell success from refusal.
            val result = httpUtils.get<dataResult>(url, params, type, header,false,null)
            LogUtil.i("$result ")
            mWithdrawStatus.postValue(result)
        }
    }

    //加载用户信息
    fun loaduserinfo() {
        launch {
            try {
                val url = BaseConfit().getBaseUrl() + "/api/member/info"
                val params = HashMap<String, Any?>()
                val header = HashMap<String, Any?>()
                header["token"] = GlobalUtil.member_token
                LogUtil.i("mMemberInfo:" + params)
                val httpUtils = HttpUtils()
                val type = object : TypeToken<MemResult>() {}.type

                val mem= httpUtils.post<MemResult>(url, params,type, header, null)
                // The cast adds no check beyond what post already produced through the TypeToken.
                val result = mem as MemResult
                LogUtil.i("$result ")
                mMemberInfo.postValue(result)
            } catch (e: RequestException) {
                LogUtil.e("${e.code} ," + e.msg)
                // The exception code is compared as a string, but the posted MemResult carries the
                // integer 401, so observers should test that number to send the user back to
                // login.
                if (e.code == "401") {
                    mMemberInfo.postValue(
                        MemResult(
                            401,
                            null,
                            "鉴权失败，请重新登录",
                            ""
                        )
                    )
                } else {
                    // Any other request failure is posted with code 0 and the exception message,
                    // so the UI always gets a value.
                    mMemberInfo.postValue(MemResult(0, null, e.msg, ""))
                }
            }
        }
    }
}
