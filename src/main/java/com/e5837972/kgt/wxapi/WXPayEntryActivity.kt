/*
 * Receives WeChat payment results. The intent from onCreate or onNewIntent goes to
 * IWXAPI.handleIntent, which calls onResp. Only pay responses are handled, and each shows a toast
 * and finishes the activity. Other responses and all requests are ignored, and the activity stays
 * open.
 */
package com.e5837972.kgt.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.e5837972.kgt.util.XimalayaKotlin
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    companion object{
        var WX_APP_ID = Constant.WECHAT_APPID
        var TAG = "WXPayEntryActivity"
    }

    private lateinit var api : IWXAPI
    private lateinit var resp:BaseResp
    private var wxapi = Wechatapi
    private val WX_APP_SECRET = Constant.WECHAT_SECRET

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this,WX_APP_ID);
        api.handleIntent(getIntent(),this);
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    private fun toast(msg:String){
        // Uses the context held by XimalayaKotlin rather than this activity, which finishes right
        // after the toast is shown.
        Toast.makeText(XimalayaKotlin.context, msg, Toast.LENGTH_SHORT).show()
    }
    override fun onResp(resp: BaseResp) {
        Log.i(TAG, "errCode = " + resp.errCode)
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                // 0 and -2 are the SDK's ERR_OK and ERR_USER_CANCEL codes; any other code shows
                // the SDK's own error string.
                0 -> toast("支付成功，稍后将会自动入账")
                -2 -> toast("已取消支付")
                else -> toast(resp.errStr)
            }
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
    }
}
