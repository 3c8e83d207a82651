/*
 * A view model that sends member-account requests and publishes each outcome through LiveData.
 * Each public method starts a coroutine with launch or launchSilent from BaseViewModel. It builds
 * the URL from BaseConfit's base URL plus an API path, fills a parameter map and sends the
 * request. Both successful replies and RequestException failures are turned into result objects
 * and posted, so observers get a value on either path instead of an exception.
 */
package com.e5837972.kgt.member.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.net.data.login.QqBindData
import com.e5837972.kgt.net.data.login.SmsSendResult
import com.e5837972.kgt.net.data.login.WxBindData
import com.e5837972.kgt.net.data.member.MemResult
import com.e5837972.kgt.net.data.upload.UploadData
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.Response

class MemViewModel(val app: Application) : BaseViewModel(app) {
    val TAG = "MainViewModel"

    /**
     * Results are set with postValue, so they can be written from the coroutine's background
     * thread.
     */
    val mLoginrState = MutableLiveData<LoginResult>()
    val mBindQQState = MutableLiveData<QqBindData>()
    val mBindWXState = MutableLiveData<WxBindData>()
    val mSmsSendState = MutableLiveData<SmsSendResult>()
    val mRegisterState = MutableLiveData<LoginResult>()
    val mUploadState = MutableLiveData<UploadData>()
    val mMemberInfo = MutableLiveData<MemResult>()

    /**
     * 获取个人信息
     * */
    fun loaduserinfo( ) {
        launch {
            try {
                val url = BaseConfit().baseUrl + "/api/member/info"
                val params = HashMap<String, Any?>()

                val headMap = HashMap<String, Any?>()
                // Authentication goes only in the token header; the request body map stays empty.
                headMap["token"] = GlobalUtil.member_token
                LogUtil.i("mMemberInfo:$params")


                // The TypeToken gives HttpUtils the target type for parsing the reply, and the
                // cast relies on that type matching MemResult.
                val result = HttpUtils().post(url, params, object : TypeToken<MemResult>() {}.type, headMap) as MemResult
                LogUtil.i(result.toString() + " ")
                mMemberInfo.postValue(result)
            } catch (e: RequestException) {
                LogUtil.e(e.code + " ," + e.msg)
                // The error code is compared as a string. A "401" becomes a MemResult with code
                // 401 and a message asking the user to log in again; any other failure gets code 0
                // and the request's own message.
                if(e.code=="401"){
                    val result = MemResult(401,null, "鉴权失败，请重新登录","")
                    mMemberInfo.postValue(result)
                }else{
                    val result = MemResult(0,null, e.msg,"")
                    mMemberInfo.postValue(result)
                }
            }

        }
    }
    /**
     * 发送验证码
     * sendtype 发送类型  event 发送事件
     * */
    fun sendyzm(mobile: String,event: String) {
        launchSilent {
            try {
                val url = BaseConfit().baseUrl + "/api/member/getyzm"
                val params = HashMap<String, Any?>()
                // The send type is fixed to mobile, so only the number and the event vary between
                // calls.
                params["sendtype"] = "mobile"
                params["mobile"] = mobile
                params["event"] = event


                val result = HttpUtils().post(url, params, object : TypeToken<SmsSendResult>() {}.type) as SmsSendResult
                LogUtil.i(result.toString() + " ")

                mSmsSendState.postValue(result)
            } catch (e: RequestException) {
                LogUtil.e(e.code + " ," + e.msg)
                // Failures reach observers as an SmsSendResult with code 0 carrying the error
                // message.
                val result = SmsSendResult(0,null, e.msg,"")
                mSmsSendState.postValue(result)
            }

        }
    }
    /**
     * 上传文件
     * action 上传文件key
     * file 上传文件地址 category 上传文件类别
     * */
    fun uploadfile(file: String,action: String,category: String) {
        launch {
            try {
                val url = BaseConfit().baseUrl + "/api/common/upload"
                val params = HashMap<String, Any?>()
                params["action"] = action
                params["file"] = file
                params["category"] = category

                // The upload reports back through callbacks, so the catch below only sees
                // exceptions thrown while upLoadFile is being called. Later outcomes arrive in
                // onSuccess or onError.
                OkHttpHelper.upLoadFile(url, params, object :BaseCallback<Any>(){
                    override fun onSuccess(response: Response, t: Any) {
                        try {
                            // The untyped body is serialized back to JSON and parsed again, which
                            // turns the generic structure into an UploadData.
                            val json = Gson().toJson(t)
                            val uploadData =   Gson().fromJson(json,UploadData::class.java)
                            uploadData?.let {

                                // Copying the action onto the result lets an observer tell which
                                // upload this reply answers, since every upload posts to the same
                                // LiveData.
                                uploadData.action = action
                            }
                            mUploadState.postValue(uploadData)

                        }catch (e:Exception){
                            LogUtil.e(e.toString())
                            // A parse failure is reported in the same shape as a request error:
                            // code 0, the exception text and the action.
                            val data = UploadData(0,null,e.toString(),action,"")
                            mUploadState.postValue(data)
                        }
                    }

                    override fun onError(response: Response, code: Int, e: Exception) {
                        super.onError(response, code, e)
                        LogUtil.e(e.toString() + " ," +code)
                        val data = UploadData(0,null,e.toString(),action,"")
                        mUploadState.postValue(data)
                    }


                })

            } catch (e: RequestException) {
                LogUtil.e(e.code + " ," + e.msg)
                val data = UploadData(0,null,e.msg,action,"")
                mUploadState.postValue(data)
            }

        }
    }
}
