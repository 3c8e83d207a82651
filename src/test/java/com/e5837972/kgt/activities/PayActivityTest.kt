/*
 * Logs a member in on the stub server, opens PayActivity, waits for the plan names to load, picks
 * the first plan and tries both payment buttons. The WeChat button answers with a toast at once,
 * and the other button ends in a toast starting with the failure text. The server must then hold
 * exactly one order, unpaid and for group 2, while the member stays in group 1. The readme's link
 * must open the VIP agreement URL. The second test feeds WXPayEntryActivity a cancelled pay
 * response and checks its toast and that the screen closes.
 */
package com.e5837972.kgt.activities

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    @Test
    fun vipOrderByAlipayStaysUnpaid() {
        val server = TestServer.fresh()
        GlobalUtil.member_token = server.login("test", "123456")
        // The server record's userid can be any Number type, so it is converted to Int.
        GlobalUtil.member_userid = (server.member("test")["userid"] as Number).toInt()
        GlobalUtil.member_islogin = true
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        val name1 = activity.findViewById<TextView>(R.id.groupname1)
        // The plans load asynchronously; clicking before the name arrives would act on an empty
        // screen.
        TestServer.waitUntil { name1.text.toString() == "月卡VIP" }

        activity.findViewById<View>(R.id.pay1).performClick()
        activity.findViewById<TextView>(R.id.btn_pay).performClick()
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        activity.findViewById<TextView>(R.id.btn_alipay).performClick()
        // The order has been created but not paid, so the wait is for the failure toast.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast().startsWith("支付失败") }

        val orders = server.orders()
        assertEquals(1, orders.size)
        assertEquals("unpaid", orders[0]["status"])
        assertEquals(2, (orders[0]["groupid"] as Number).toInt())
        // The member's group stays 1 because no payment went through.
        assertEquals(1, server.member("test")["groupid"])

        val readme = activity.findViewById<TextView>(R.id.payreadme)
        (readme.text as Spanned).getSpans(0, readme.text.length, ClickableSpan::class.java)[0].onClick(readme)
        assertEquals(BaseConfit().web_VipXieYiUrl, shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun wechatPayCancelledSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // An anonymous BaseResp that reports the WeChat pay command type, with errCode set to
        // user-cancel, is handed to onResp as the SDK would hand it.
        activity.onResp(object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX
        }.apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
