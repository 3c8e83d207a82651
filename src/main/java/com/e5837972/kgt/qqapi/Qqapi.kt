/*
 * Runs QQ sign-in and QQ or Qzone sharing through the Tencent SDK from one shared object. baseset
 * must run first to create mTencent, and setViewModel must run before profile data arrives. login
 * stores the activity, yqm and OpenState, then opens the SDK login with a new BaseUiListener. The
 * host activity passes its results to dataresult, which hands them to that listener; its
 * onComplete reads the openid and token, and getuserinfo fetches the profile and forwards it to
 * the view model. Both share calls report their outcome as toasts through ShareUiListener.
 */
package com.e5837972.kgt.qqapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.util.XimalayaKotlin.context
import com.tencent.connect.UserInfo
import com.tencent.connect.auth.QQToken
import com.tencent.connect.common.Constants
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONException
import org.json.JSONObject

/**
 * 调用qq登录的工具类
 */
object Qqapi {
    val TAG = "Qqapi"
    /**
     * Passed unchanged to the view model along with the profile; every login call overwrites it,
     * with an empty string by default.
     */
    private var yqm : String = ""
    /**
     * Kept for the login callback, because BaseUiListener.onComplete passes it to getuserinfo;
     * baseset and each login call overwrite it.
     */
    lateinit var act: Activity
    private lateinit var viewModel: LoginViewModel
    fun setViewModel(model: LoginViewModel) { viewModel = model }
    /**
     * mTencent is lateinit, so using it before baseset throws; callers catch this as a generic
     * Exception and show an error toast.
     */
    lateinit var mTencent: Tencent
    lateinit var mIUiListener: BaseUiListener
    private var mUserInfo: UserInfo? = null
    /**
     * Chooses the result path in getuserinfo: "bindqq" calls viewModel.bindqq, and any other value
     * calls thirdLogin_qq. The first login overload clears it, and the second sets it from str.
     */
    var OpenState = ""
    /**
     * QQ分享监听
     */
    var ShareUiListener: IUiListener = object: IUiListener {
        /**
         * 回调
         */
        override fun onComplete(p0: Any) {
            LogUtil.i("onComplete: $p0")
            showast("分享成功")
        }

        /**
         * 回调
         */
        override fun onError(p0: UiError) {
            LogUtil.i("onError: $p0")
            showast("分享失败")
        }

        /**
         * 回调
         */
        override fun onCancel() {
            LogUtil.i("onCancel: ")
            showast("取消分享")
        }

        // The warning code is shown as-is in the toast, so a code of 5 appears as 提醒:5.
        override fun onWarning(p0: Int) {
            LogUtil.i("onWarning: $p0")
            showast("提醒:$p0")
        }
    }

    /**
     * 显示短提示
     */
    fun showast(msg: String) {
        // Uses the shared context instead of act, so toasts work even before baseset or login has
        // stored an activity.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 初始化变量。
     */
    fun baseset(activity: Activity){
        act = activity
        // A failure in createInstance is only logged; mTencent then stays uninitialized, and later
        // calls fail into their own catch blocks.
        try {
            // 其中APP_ID是分配给第三方应用的appid，类型为String。
            mTencent = Tencent.createInstance(BaseConfit().qQlogin_APP_ID,activity,"com.e5837972.kgt.provider")
            LogUtil.i("baseset: 初始化成功")
            // Sits inside the same try, so it is skipped if createInstance throws.
            Tencent.setIsPermissionGranted(true)
        }catch (e : Exception){
            LogUtil.e("baseset: "+e)
        }
    }

    /**
     * qq登录
     */
    fun login(activity: Activity,_yqm :String = ""){
        try {
            //判断有没有装qq
            if (mTencent.isQQInstalled(activity)){
                act = activity
                yqm = _yqm
                mIUiListener = BaseUiListener()
                // Clearing OpenState means this overload always takes the thirdLogin_qq path and
                // never the bind path.
                OpenState = ""
                //登录
                var map = HashMap<String , Any>()
                //授权范围为all
                map[Constants.KEY_SCOPE] = "all"
                //登录方式设置为QQ登录，非扫码登录
                map[Constants.KEY_QRCODE] = false
                //将下载按钮去掉
                map[Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL] = false
                //如果QQToken尚未失效，就注销
                if (mTencent.isSessionValid) {
                    // With a live session, this call only logs out and returns without opening
                    // login; the login screen opens on a later call once isSessionValid reports
                    // false.
                    mTencent.logout(act)
                }else{
                    showast("唤起登录，请稍候")
                    //登陆
                    mTencent.login(act, mIUiListener, map)
                }
            }else{
                Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show()
            }
        }catch (e : Exception) {
            Log.e(TAG, "login: " + e)
            Toast.makeText(context, "发生错误，请使用其他登录方式", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * qq登录
     */
    fun login(activity: Activity,str:String, _yqm :String = ""){
        try {
            //判断有没有装qq
            if (mTencent.isQQInstalled(activity)){
                // Follows the same flow as the other overload, except that OpenState comes from
                // str, so passing "bindqq" sends the fetched profile to viewModel.bindqq.
                mIUiListener = BaseUiListener()

                //登录
                var map = HashMap<String , Any>()
                //授权范围为all
                map[Constants.KEY_SCOPE] = "all"
                //登录方式设置为QQ登录，非扫码登录
                map[Constants.KEY_QRCODE] = false
                //将下载按钮去掉
                map[Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL] = false
                OpenState = str
                act = activity
                yqm = _yqm
                //如果QQToken尚未失效，就注销
                if (mTencent.isSessionValid) {
                    mTencent.logout(activity)
                }else{
                    showast("唤起登录，请稍候")
                    //登陆
                    mTencent.login(activity, mIUiListener, map)
                }
            }else{
                Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show()
            }
        }catch (e : Exception) {
            LogUtil.e("login: " + e)
            Toast.makeText(context, "发生错误，请使用其他登录方式", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * 登录授权回调
     */
    open class BaseUiListener : IUiListener {
        /**
         * Expects a JSONObject with openid, access_token and expires_in. A missing key throws
         * JSONException, which is caught below, and a non-JSON response gets the same toast. It
         * uses the act stored by the latest login call.
         */
        override fun onComplete(response: Any) {
            // 返回内容含access_token，不写入日志
            LogUtil.i("onComplete")
            showast("加载中")
            try {
                if (response is JSONObject){
                    val openID: String = response.getString("openid").toString()
                    val accessToken: String = response.getString("access_token").toString()
                    val expires: String = response.getString("expires_in").toString()
                    getuserinfo(openID, accessToken, expires, act)
                }else{
                    showast("参数异常，请换其他登录方式")
                }
            } catch (e: JSONException) {
                LogUtil.e(e.toString())
                showast("参数异常，请换其他登录方式")
            }
        }

        /**
         * Only shows a toast and logs; nothing from the attempt is kept, so a retry has to start
         * again from login.
         */
        override fun onError(e: UiError?) {
            LogUtil.e("onError: $e")
            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel() {
            LogUtil.i("onCancel")
            Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show()
        }

        override fun onWarning(p0: Int) {
            Toast.makeText(context, "提醒：$p0", Toast.LENGTH_SHORT).show()
            LogUtil.e("onWarning: $p0")
        }
    }

    /**
     * 获取用户信息信息
     */
    fun getuserinfo(openID: String, accessToken: String,expires :String,act: Activity){
        // openId and the token are set on mTencent before qqToken is read, because UserInfo is
        // built from that token.
        try {
            //传递登陆信息，
            mTencent.openId = openID
            mTencent.setAccessToken(accessToken, expires)
            val qqToken: QQToken = mTencent.qqToken
            //获取用户信息
            mUserInfo = UserInfo(act, qqToken)
            // The profile arrives asynchronously in this listener. viewModel is lateinit, so
            // setViewModel must have run by this point.
            mUserInfo!!.getUserInfo(object : IUiListener {
                override fun onCancel() {
                    //取消登录
                    showast("登录取消")
                    LogUtil.i("登录取消")
                }

                override fun onComplete(p0: Any) {
                    LogUtil.i(p0.toString())
                    //登录成功
                    if (p0 is JSONObject){
                        var avt:String
                        var nickname:String

                        // figureurl and nickname must both be present; if either is missing,
                        // JSONException skips the view model call and shows a toast.
                        try {
                            avt = p0.getString("figureurl")
                            nickname = p0.getString("nickname")
                            if (OpenState == "bindqq"){
                                viewModel.bindqq(openID,avt,nickname, yqm)
                            }else{
                                viewModel.thirdLogin_qq(openID,avt,nickname, yqm)
                            }
                        } catch (e: JSONException) {
                            LogUtil.e("getuserinfo: $e")
                            showast("参数异常，请使用其他方式登录")
                        }
                    }else{
                        showast("参数异常，请使用其他方式登录")
                    }
                }

                override fun onError(p0: UiError) {
                    //登陆出错
                    showast("登录失败：$p0")
                    LogUtil.e("登录失败$p0")
                }

                // Warnings here are only logged and get no toast, unlike in ShareUiListener.
                override fun onWarning(p0: Int) {
                    LogUtil.i("onWarning: $p0")
                }
            })
        }catch (e: JSONException){
            LogUtil.e("getuserinfo: $e")
            showast("参数异常，请使用其他方式登录")
        }
    }

    /**
     * 处理登录返回结果
     */
    fun dataresult(requestCode :Int, resultCode : Int, data: Intent?){
        try {
            // Both SDK calls receive the same mIUiListener, so login results reach BaseUiListener.
            // Before any login call, mIUiListener is unset and reading it throws, which is caught
            // below.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener)
            // handleResultData runs only for requestCode 10100 together with resultCode 11101;
            // every other pair goes only through onActivityResultData.
            if (requestCode == 10100) {
                if (resultCode == 11101) {
                    Tencent.handleResultData(data, mIUiListener)
                }
            }
        }catch (e : Exception) {
            LogUtil.e("login: " + e)
            Toast.makeText(context, "发生错误，请使用其他登录方式", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * qq空间
     */
    fun qqQzoneShare(
        act: Activity,
        title: String,
        sum: String,
        url: String,
        imageurls: ArrayList<String>? = null
    ) {
        try {
            val params = Bundle()
            params.putInt("req_type", 0)
            //标题
            params.putString("title", title)
            //摘要
            params.putString("summary", sum)
            //分享后的跳转地址
            params.putString("targetUrl", url)
            // A null or empty list leaves imageUrl out of the bundle instead of sending an empty
            // list.
            if (imageurls != null && imageurls.size > 0) {
                //图片地址
                params.putStringArrayList("imageUrl", imageurls)
            }
            //打开分享界面
            mTencent.shareToQzone(act, params, ShareUiListener)
        } catch (e: Exception) {
            LogUtil.e("qqQzoneShare: $e")
            Toast.makeText(context, "发生错误，请使用其他分享方式", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * qq分享
     */
    fun qqShare(act: Activity, title: String, sum: String, url: String,imageurls :String = ""){
        // Uses the same bundle keys as the Qzone share, but imageUrl is a single string added only
        // when it is not empty; the outcome goes to ShareUiListener.
        try {
        val params = Bundle()
        //分享的是链接
        params.putInt("req_type", 1)
        //标题
        params.putString("title", title)
        //摘要
        params.putString("summary", sum)
        //分享后的跳转地址
        params.putString("targetUrl", url)
        if (imageurls != ""){
            //图片地址
            params.putString("imageUrl", imageurls)
        }
        //打开分享界面
        mTencent.shareToQQ(act, params, ShareUiListener)
        }catch (e : Exception) {
            LogUtil.e("qqShare: " + e)
            Toast.makeText(context, "发生错误，请使用其他分享方式", Toast.LENGTH_SHORT).show()
        }

    }
}
