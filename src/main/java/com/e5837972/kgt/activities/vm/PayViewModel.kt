/*
 * Requests the member group list and payment orders from the backend and hands each parsed
 * response to a LiveData for the screen to observe. Each public method starts a coroutine with
 * launch and builds a URL from BaseConfit().baseUrl. It then fills a query map, sends
 * GlobalUtil.member_token as a "token" header through HttpUtils.get, and posts the result to that
 * method's own LiveData. The two Alipay methods call the same endpoint and differ only in
 * pagetype, the extra period parameter and the target LiveData.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.grouplist.MemGroupResult
import com.e5837972.kgt.net.data.wxpay.WxpayResult
import com.e5837972.kgt.net.entity.alipayinfo
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken

class PayViewModel(val app: Application) : BaseViewModel(app) {
    val TAG = "PayViewModel"

    /**
     * postValue can be called from any thread, and if several posts happen before the main thread
     * runs, observers get only the last value.
     */
    val mMemGroupList = MutableLiveData<MemGroupResult>()

    /**
     * mAlipayQy and mAlipay have the same type and are filled from the same endpoint, so keeping
     * them apart is the only way an observer can tell which request the answer belongs to.
     */
    val mAlipayQy = MutableLiveData<alipayinfo>()
    val mAlipay = MutableLiveData<alipayinfo>()
    val mWxpay = MutableLiveData<WxpayResult>()

    fun loadMemGroupList() {
        launch {
            // Gson needs the runtime Type to parse the body into MemGroupResult, and this endpoint
            // sends an empty query map.
            val type = TypeToken.get(MemGroupResult::class.java).type

            //-----动态传参
            val url = BaseConfit().baseUrl + "/api/member/grouplist"
            //Map内放参数
            var reqParams: MutableMap<String, String> =
                java.util.HashMap()

            var extraheader: MutableMap<String, String?> = HashMap()
            // The token is read again on every call, so a later change to GlobalUtil.member_token
            // applies to the next request.
            extraheader.put("token", GlobalUtil.member_token)

            val httputils = HttpUtils()
            LogUtil.e("get: $url ,$reqParams $type")
            val obj = httputils.get<MemGroupResult>(url, reqParams, type, extraheader, false, null)
            // let is called without a safe call, so whatever get returns is posted.
            obj.let {
                // Update the LiveData with the response
                LogUtil.i("$obj ")
                mMemGroupList.postValue(it)
            }
        }
    }

    //获取签约Alipay信息
    fun AliPay_qianyue(paynum: Float?, groupid: Float, period: Float, payorderid: String?) {
        launch {
            val type = TypeToken.get(alipayinfo::class.java).type

            //-----动态传参
            val url = BaseConfit().baseUrl + "/api/alipay/getorder"
            //Map内放参数
            var reqParams: MutableMap<String, String> =
                java.util.HashMap()
            // These parameters match AliPay except for this pagetype value and the period entry
            // below.
            reqParams["pagetype"] = "appalipaylx"
            reqParams["trade_type"] = "APP"
            reqParams["userid"] = GlobalUtil.member_userid.toString()
            // toString on a null Float or String gives the text "null". A Float keeps its decimal,
            // so paynum 29.9f becomes "29.9" and groupid 2f becomes "2.0".
            reqParams["paynum"] = paynum.toString()
            reqParams["orderid"] = payorderid.toString()
            reqParams["groupid"] = groupid.toString()
            reqParams["period"] = period.toString()

            var extraheader: MutableMap<String, String?> = HashMap()
            extraheader.put("token", GlobalUtil.member_token)

            val httputils = HttpUtils()
            LogUtil.e("get: $url ,$reqParams $type")
            val obj = httputils.get<alipayinfo>(url, reqParams, type, extraheader, false, null)
            obj.let {
                // Update the LiveData with the response
                LogUtil.i("$obj ")
                mAlipayQy.postValue(it)
            }
        }
    }

    /**
     * Same request as AliPay_qianyue with no period, and the reply goes to mAlipay.
     */
    fun AliPay(paynum: Float?, groupid: Float, payorderid: String?) {
        launch {
            val type = TypeToken.get(alipayinfo::class.java).type

            //-----动态传参
            val url = BaseConfit().baseUrl + "/api/alipay/getorder"
            //Map内放参数
            var reqParams: MutableMap<String, String> =
                java.util.HashMap()
            reqParams["pagetype"] = "appalipay"
            reqParams["trade_type"] = "APP"
            reqParams["userid"] = GlobalUtil.member_userid.toString()
            reqParams["paynum"] = paynum.toString()
            reqParams["orderid"] = payorderid.toString()
            reqParams["groupid"] = groupid.toString()

            var extraheader: MutableMap<String, String?> = HashMap()
            extraheader.put("token", GlobalUtil.member_token)

            val httputils = HttpUtils()
            LogUtil.e("get: $url ,$reqParams $type")
            val obj = httputils.get<alipayinfo>(url, reqParams, type, extraheader, false, null)
            obj.let {
                // Update the LiveData with the response
                LogUtil.i("$obj ")
                mAlipay.postValue(it)
            }
        }
    }


    //获取微信支付订单信息
    fun wxPay(paynum: Float?, payorderid: String?, groupid: Float) {
        // Note that payorderid comes before groupid here, unlike AliPay. It calls a different
        // endpoint and parses into WxpayResult.
        launch {
            val type = TypeToken.get(WxpayResult::class.java).type

            //-----动态传参
            val url = BaseConfit().baseUrl + "/api/pay/app_wx_getorder"
            //Map内放参数
            var reqParams: MutableMap<String, String> =
                java.util.HashMap()
            reqParams["pagetype"] = "appwx"
            reqParams["trade_type"] = "APP"
            reqParams["userid"] = GlobalUtil.member_userid.toString()
            reqParams["paynum"] = paynum.toString()
            reqParams["orderid"] = payorderid.toString()
            reqParams["groupid"] = groupid.toString()

            var extraheader: MutableMap<String, String?> = HashMap()
            extraheader.put("token", GlobalUtil.member_token)

            val httputils = HttpUtils()
            LogUtil.e("get: $url ,$reqParams $type")
            val obj = httputils.get<WxpayResult>(url, reqParams, type, extraheader, false, null)
            obj.let {
                // Update the LiveData with the response
                LogUtil.i("$obj ")
                // The WeChat order reply reaches observers only through mWxpay.
                mWxpay.postValue(it)
            }
        }
    }


}
