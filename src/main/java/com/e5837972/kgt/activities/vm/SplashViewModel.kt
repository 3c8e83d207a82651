/*
 * Loads startup data for a splash screen and publishes it through LiveData fields for an observer
 * to read. loadBaseConfig fetches the app's version-control config with a GET, loaduserinfo
 * fetches member details with a POST, and loadHistorySongnum counts stored DJ history entries into
 * a global. Each runs in a coroutine started by a base-class helper. Both network calls send
 * GlobalUtil.member_token as a "token" header, so that token should be set before either is
 * called.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.HistoryDatabase
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.member.MemResult
import com.e5837972.kgt.net.entity.versioncontrol
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class SplashViewModel(val app: Application) : BaseViewModel(app) {
    val mSplashConfig = MutableLiveData<versioncontrol>()
    val mMemberInfo = MutableLiveData<MemResult>()

    val splashadtype= MutableLiveData<Int>()
    val loadingtips=MutableLiveData<Float>()
    val TAG = "SplashViewModel"

    /**
     * Query parameters carry the app id, install channel and version. The parsed versioncontrol,
     * possibly null, goes to mSplashConfig through postValue, which may be called from any thread.
     */
    fun loadBaseConfig(install_channel:String,Version:String) {
        launch(
        ) {
            val baseUrl_appconfig = BaseConfit().baseUrl_appconfig
            val data1 = HashMap<String, String>()
            data1.put("applistid", BaseConfit().appid.toString())
            data1.put("install_channel",install_channel)
            data1.put("version",Version)

            val data = HashMap<String, String>()
            data.put("token", GlobalUtil.member_token)
            val entity = object : TypeToken<versioncontrol>() {}.type
            LogUtil.e("get: " + baseUrl_appconfig + " ," + data1 + " " + entity)
            var result = HttpUtils().get<versioncontrol?>(
                url = baseUrl_appconfig, param = data1, returnType = entity,
                headers = data, false, null
            )
            LogUtil.i(result.toString() + " ")
            result as versioncontrol?
            mSplashConfig.postValue(result )
        }
    }

    /**
     * A RequestException never reaches observers as an exception. When the server code is "401" it
     * becomes a MemResult with code 401 and a fixed re-login message. Any other code gives a
     * MemResult with code 0 and the exception's message.
     */
    fun loaduserinfo() {
        launchSilent({
            try {
                val url = BaseConfit().baseUrl + "/api/member/info"

                val data = HashMap<String, String>()
                val headers = HashMap<String, String>()
                headers.put("token", GlobalUtil.member_token)
                LogUtil.i("mMemberInfo:" + data)

                val entity = object : TypeToken<MemResult>() {}.type
                var result = HttpUtils().post<MemResult?>(
                    url = url, param = data, returnType = entity, headers = headers,
                    null
                )
                LogUtil.i(result.toString() + " ")
                result as MemResult?
                mMemberInfo.postValue(result)
            } catch (e: RequestException) {
                LogUtil.e(e.code + " ," + e.msg)
                if (e.code == "401") {
                    val result = MemResult(
                        401, null, msg = "鉴权失败，请重新登录", ""
                    )
                    mMemberInfo.postValue(result)
                } else {
                    val result = MemResult(
                        0, null, msg = e.msg, ""
                    )
                    mMemberInfo.postValue(result)
                }
            }
        })
    }

    /**
     * Only a non-empty list updates member_historysongnum, so a null or empty history leaves the
     * previous count in place rather than setting it to zero.
     */
    fun loadHistorySongnum( mContext: Context) {

        launchSilent {
            val songIdList = HistoryDatabase.getInstance(mContext).historyDao().getDJHistory(true)

            if (songIdList != null && songIdList.size > 0) {
                GlobalUtil.member_historysongnum = songIdList.size
            }
        }
    }
}
