/*
 * Runs the account actions of the login and member screens: loading member info, login,
 * registration, SMS codes, password and mobile changes, QQ and WeChat binding, account
 * cancellation and profile edits. Each public method hands work to the inherited launch, either as
 * an inline block or as a job object built with its arguments and this view model. The inline
 * blocks post to the configured base URL with the member token as a header. They publish either
 * the parsed response or a locally built failure result to one MutableLiveData per action, which
 * the screens read.
 */
package com.e5837972.kgt.login.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.net.data.login.QqBindData
import com.e5837972.kgt.net.data.login.ResetPwdResult
import com.e5837972.kgt.net.data.login.SmsSendResult
import com.e5837972.kgt.net.data.login.WxBindData
import com.e5837972.kgt.net.data.member.MemResult
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * The app is kept as a public property and is also passed on to BaseViewModel.
 */
class LoginViewModel(val app: Application) : BaseViewModel(app) {


    /**
     * Only declared here; none of the inline blocks in this class post to it.
     */
    val mLoginrState = MutableLiveData<LoginResult>()

    /**
     * The bind and unbind outcomes use separate fields, so an unbind result never reaches an
     * observer that is waiting for a bind result.
     */
    val mBindQQState = MutableLiveData<QqBindData>()
    val mUnBindQQState = MutableLiveData<QqBindData>()
    val mBindWXState = MutableLiveData<WxBindData>()
    val mUnBindWXState = MutableLiveData<WxBindData>()
    val mSmsSendState = MutableLiveData<SmsSendResult>()
    val mRegisterState = MutableLiveData<LoginResult>()

    val mResetPwdState = MutableLiveData<ResetPwdResult>()

    /**
     * Read back synchronously through getmMemberInfo; it stays null until loaduserinfo has posted
     * a value.
     */
    val mMemberInfo = MutableLiveData<MemResult>()
    val mZhuxiaoState = MutableLiveData<LoginResult>()

    val mChangePwdState = MutableLiveData<LoginResult>()
    val mBindMobileState = MutableLiveData<LoginResult>()

    val mEditInfoState = MutableLiveData<LoginResult>()



    /*
    * 获取基本信息
    * */
    fun loaduserinfo() {
        // The body map stays empty and only the token header identifies the member, so the call
        // depends on GlobalUtil.member_token having been set by an earlier login.
        launch {
            try {
                val url = BaseConfit().getBaseUrl()+"/api/member/info"
                val params = HashMap<String, Any?>()
                val headParams = HashMap<String, Any?>()
                headParams["token"] = GlobalUtil.member_token
                LogUtil.i("mMemberInfo:$params")
                // The cast only holds if HttpUtils returns an object of the TypeToken's type; a
                // different type would throw ClassCastException, which this catch does not handle.
                val result =
                    HttpUtils().post(url, params, object : TypeToken<MemResult>() {}.type, headParams, null) as MemResult
                LogUtil.i("$result ")
                mMemberInfo.postValue(result)
            } catch (e: RequestException) {
                LogUtil.e("${e.code} ," + "${e.msg}")
                // The code is compared as a String, so the 401 branch runs only when
                // RequestException carries exactly "401". Any other code falls through to a
                // generic failure carrying code 0.
                if (e.code == "401") {
                    // 401: authentication failed, the user has to log in again
                    val httpResult = MemResult(401, null, "鉴权失败，请重新登录", "")
                    mMemberInfo.postValue(httpResult)
                } else {
                    // A failed request still posts a MemResult, so observers always get a value
                    // and must tell failure apart by its code (0 here, 401 above) and its message.
                    val httpResult = MemResult(0, null, e.msg, "")
                    mMemberInfo.postValue(httpResult)
                }
            }
        }
    }

    /*
       登录
       */
    fun member_login(username: String, pwd: String) {
        // Hands the credentials and this view model to a job object instead of an inline block, so
        // the request logic lives in memberLoginJob.
        launch(memberLoginJob(username, pwd, this))
    }

    /*
   绑定qq
  */
    fun bindqq(openid: String, headimgurl: String, nickname: String, unionid: String) {
            launch(bindqqJob(openid, headimgurl, nickname, unionid,this))
    }
    /*
   解绑qq
  */
    fun unbindqq() {
            launch {
                try {
                    val url = BaseConfit().getBaseUrl()+"/api/member/qqcancelbind"
                    val params = HashMap<String, Any?>()
                    val headParams = HashMap<String, Any?>()
                    headParams["token"] = GlobalUtil.member_token
                    // The same empty-body, token-header pattern as loaduserinfo is used, with
                    // QqBindData as the target type.
                    val result = HttpUtils().post(url, params, object : TypeToken<QqBindData>() {}.type, headParams, null) as QqBindData
                    LogUtil.i("$result ")
                    mUnBindQQState.postValue(result)

                } catch (e: RequestException) {

                    LogUtil.e("${e.code} ," + "${e.msg}")
                    // Failures become a QqBindData with code 0 and the exception's message. Unlike
                    // loaduserinfo, no special 401 result is produced.
                    val httpResult = QqBindData(0, "", e.msg, "")
                    mUnBindQQState.postValue(httpResult)

                }
            }
    }

    /*
   绑定微信
  */
    fun bindwx(openid: String, headimgurl: String, nickname: String, unionid: String) {
            launch(bindwxJob(openid, headimgurl, nickname, unionid,this))
    }

    /**
     *
     * 微信解绑
     */
    fun unbindwx() {
            launch {
                try {
                    val url = BaseConfit().getBaseUrl()+"/api/member/wxcancelbind"
                    val params = HashMap<String, Any?>()
                    val headParams = HashMap<String, Any?>()
                    headParams["token"] = GlobalUtil.member_token
                    val result =
                        HttpUtils().post(url, params, object : TypeToken<WxBindData>() {}.type, headParams, null) as WxBindData
                    LogUtil.i("$result ")
                    mUnBindWXState.postValue(result)
                } catch (e: RequestException) {
                    LogUtil.e("${e.code} ," + "${e.msg}")
                    val httpResult = WxBindData(0, "", e.msg, "")
                    mUnBindWXState.postValue(httpResult)
                }
            }
    }

    /**
     *
     * 注销
     */
    fun zhuxiao() {
        // Sends only the token. The response is parsed as LoginResult and posted to mZhuxiaoState.
        launch {
            try {
                val url = BaseConfit().getBaseUrl()+"/api/member/zhuxiao"
                val params = HashMap<String, Any?>()
                val headParams = HashMap<String, Any?>()
                headParams["token"] = GlobalUtil.member_token
                val result =
                    HttpUtils().post(url, params, object : TypeToken<LoginResult>() {}.type, headParams, null) as LoginResult
                LogUtil.i("$result ")
                mZhuxiaoState.postValue(result)
            } catch (e: RequestException) {
                LogUtil.e("${e.code} ," + "${e.msg}")
                // Only RequestException is converted into a failure result; any other exception
                // leaves this block without posting to mZhuxiaoState.
                val httpResult = LoginResult(0, null, e.msg, "")
                mZhuxiaoState.postValue(httpResult)
            }
        }
    }

    /**
     * 发送短信
     */
    fun sendyzm(mobile: String,  event: String) {
       launch(sendyzmJob(mobile,event,this))
    }

    fun getLoginState(): LoginResult? {
        return mRegisterState.value
    }

    fun getmMemberInfo(): MemResult? {
        // The safe call has no effect because mMemberInfo is a non-null val. The null result comes
        // from value when nothing has been posted yet.
        return mMemberInfo?.value
    }

    val TAG = "MainViewModel"




    fun thirdLogin_qq(openid: String, headimgurl: String, nickname: String, unionid: String) {
        // The QQ and WeChat third-party logins take the same four identity arguments but are
        // handled by separate job objects.
        launch(thirdLoginQqJob(openid,headimgurl,nickname,unionid,this))
    }
    fun thirdLogin_wx(openid: String, headimgurl: String, nickname: String, unionid: String) {
        launch(thirdLoginWxJob(openid,headimgurl,nickname,unionid,this))
    }

    fun register(mobile: String, smscode: String, password: String, yqm: String) {
        launch(registerJob(mobile, smscode, password, yqm,this))
    }

    fun resetpwd(mobile: String, smscode: String, newpassword: String) {
        launch(resetpwdJob(mobile, smscode, newpassword,this))
    }

    /**
     * 修改绑定手机
     */
    fun changemobile(mobile: String, captcha: String) {
        launch(changemobileJob(mobile, captcha,this))
    }

    fun getWeiXinUserInfo(weburl: String, OpenState: String) {
        // Note the argument order: this view model is passed before OpenState, unlike the other
        // jobs, which take it last.
        launch(getWeiXinUserInfoJob(weburl,this,OpenState))
    }

    /**
     * 修改密码
     */
    fun changepwd(oldpassword: String, newpassword: String, renewpassword: String) {
        launch(changepwdJob(oldpassword, newpassword, renewpassword,this))
    }
    /**
     * 修改个人信息
     */
    fun memberedit(itemname:String,value: String){
        // Passes one field name and its new value per call, so editing several profile fields
        // takes several calls.
        launch(membereditJob(itemname,value,this))
    }

}
