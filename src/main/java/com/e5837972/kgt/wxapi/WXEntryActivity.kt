/*
 * Receives the results that WeChat sends back to the app. onCreate and onNewIntent pass the intent
 * to IWXAPI.handleIntent, which calls back onReq or onResp. A successful reply with no transaction
 * is treated as a login reply, and its code and state go to Wechatapi.getAccessToken. Other
 * successful replies just close, and error codes show a toast first. Each callback finishes the
 * activity.
 */
package com.e5837972.kgt.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object{
        /**
         * Copied once when the companion is initialised, so later assignments to
         * Constant.WECHAT_APPID are not seen here.
         */
        var WX_APP_ID = Constant.WECHAT_APPID
        var TAG = "WXEntryActivity"
    }

    private lateinit var api : IWXAPI
    private lateinit var resp:BaseResp
    private var wxapi = Wechatapi
    private val WX_APP_SECRET = Constant.WECHAT_SECRET

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false)
        api.handleIntent(getIntent(),this)
        println("savedInstanceState: " + savedInstanceState)
    }
    override fun onReq(req: BaseReq) {
        println("调用onReq " + req)
        finish()
    }

    override fun onResp(resp: BaseResp) { // 返回处理
        println("调用onResp " + resp.transaction)
        println("调用onResp " + resp.errCode)
        println("调用onResp " + resp.errStr)
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Wechatapi.shareWeb sets transaction to "webpage" and login leaves it unset, so a
                // null transaction separates a login reply from a share reply.
                if (resp.transaction == null) { // 登录回调
                    // Throws ClassCastException for any other response type; after this line resp
                    // is smart-cast to SendAuth.Resp for code, state, lang and country.
                    resp as SendAuth.Resp
                    //用于登录。。。回调处
                    val CODE = resp.code
                    val OpenState = resp.state //和登录操作传入的state参数一致，用于校验。
                    println("调用state " + OpenState)
                    val lang = resp.lang
                    val country = resp.country
                    Log.i("TGA","$OpenState------------")
                    Log.i("TGA","$lang------------")
                    Log.i("TGA","$country------------")
                    wxapi.getAccessToken(CODE, OpenState) //获取 access_Token
                }
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show()
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show()
                finish()
            }
            else -> {
                Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }
}
