/*
 * Keeps one shared IWXAPI for WeChat login and web sharing. login and isWXAppInstalled dereference
 * wxAPI with !!, so WeiXinRegister must run first; shareWeb calls it itself. A login goes from
 * login to WeChat, then to WXEntryActivity, then to getAccessToken. getAccessToken fetches the
 * token over HTTP, builds the user-info URL and hands it, with the saved state, to the
 * LoginViewModel given to setViewModel.
 */
package com.e5837972.kgt.wxapi

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.net.URLEncoder

import okhttp3.Response

/**
 * 分享 登录.
 *
 **/
object Wechatapi {

    var wxAPI: IWXAPI? = null
    private lateinit var viewModel: LoginViewModel
    fun setViewModel(model: LoginViewModel) { viewModel = model }
    /**
     * Written by getAccessToken and read later in its async callback; toString turns a null value
     * into the text "null".
     */
    private var OpenState: String? = null  //微信登录 返回状态码 state 验证是否是自己的

    private var yqm = ""

    //分享
    const val IMAGE_SIZE = 32 * 1024
    private const val THUMB_SIZE = 150


    private var webrequest = OkHttpHelper //网络请求

    //获取微信用户access_Token url
    private var GetCodeRequest =
        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code"

    //获取微信用户个人信息 url
    private var GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID"

    //注册三方登录
    fun WeiXinRegister(context: Context?) {
        try {
            // Creates and registers the client only once; if that throws, the exception is logged
            // and wxAPI keeps its previous value.
            if (wxAPI == null) {
                wxAPI = WXAPIFactory.createWXAPI(context, Constant.WECHAT_APPID, true)
                wxAPI!!.registerApp(Constant.WECHAT_APPID)
            }
        } catch (e: Exception) {
            LogUtil.e("WeiXinRegister: $e")
        }
    }


    // 试图登录
    fun login(loginstate: String, _yqm: String) { //loginstate 止于一个状态字符串或者验证码 在登录成功后 会返回该code
        yqm = _yqm
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns this state in SendAuth.Resp, and WXEntryActivity passes it back into
        // getAccessToken.
        req.state = loginstate
        wxAPI!!.sendReq(req)
    }


    //获取 Access_Token
    fun getAccessToken(code: String, state: String) {
        val url = getCodeRequest(code)
        OpenState = state
        webrequest.get(url, object : BaseCallback<Any>() {
            override fun onSuccess(response: Response, t: Any) {
                try {
                    // t arrives untyped, so it is written back to JSON and parsed as access_token.
                    // Any failure in this block, including a viewModel never set through
                    // setViewModel, is caught and shown as a toast.
                    val access = Gson().fromJson(Gson().toJson(t), access_token::class.java)
                    val userinfourl = GetUserInfourl(access.access_token, access.openid)
                    viewModel.getWeiXinUserInfo(userinfourl, OpenState.toString())
                } catch (e: Exception) {
                    Toast.makeText(XimalayaKotlin.context, "获取信息失败", Toast.LENGTH_SHORT).show()
                    LogUtil.e("onError: 读取用户Access_Token失败$e")
                }
            }

            // An HTTP failure shows the same toast as a parse failure in onSuccess.
            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                Toast.makeText(XimalayaKotlin.context, "获取信息失败", Toast.LENGTH_SHORT).show()

                LogUtil.e("onError: 读取用户Access_Token失败$e")
            }
        })
    }

    fun shareWeb(context: Context?, sharetype: String, webUrl: String?, title: String?, content: String?, bitmap: Bitmap?) {
        WeiXinRegister(context)
        if (!wxAPI!!.isWXAppInstalled) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        // A non-null transaction makes WXEntryActivity skip its login branch when this share's
        // reply comes back.
        req.transaction = "webpage"
        req.message = msg
        //发送到聊天界面  WXSceneSession
        //发送到朋友圈    WXSceneTimeline
        if (sharetype == "friendcircle") {
            // Only "friendcircle" posts to the timeline; any other sharetype sends to a chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        wxAPI?.sendReq(req)
    }

    val isWXAppInstalled: Boolean
        get() = wxAPI!!.isWXAppInstalled

    //替换对应数据
    private fun getCodeRequest(code: String): String {
        // replace is case-sensitive, so only the uppercase placeholders change and lowercase names
        // such as code= or authorization_code stay as they are; a code of "a b" is inserted as
        // "a+b".
        var request = GetCodeRequest.replace("APPID", urlEnodeUTF8(Constant.WECHAT_APPID))
        request = request.replace("SECRET", urlEnodeUTF8(Constant.WECHAT_SECRET))
        request = request.replace("CODE", urlEnodeUTF8(code))
        return request
    }

    //设置请求url
    private fun GetUserInfourl(access_token: String, openid: String): String {
        var request = GetUserInfo.replace("ACCESS_TOKEN", urlEnodeUTF8(access_token))
        request = request.replace("OPENID", urlEnodeUTF8(openid))
        return request
    }

    /**
     * Form-encodes in UTF-8, so spaces become +; if encoding throws, the error is logged and the
     * input comes back unencoded.
     */
    private fun urlEnodeUTF8(str: String): String {
        return try {
            URLEncoder.encode(str, "UTF-8")
        } catch (e: Exception) {
            LogUtil.e(e.toString())
            str
        }
    }
}
