/*
 * Shows the membership recharge options and starts a WeChat or Alipay payment for the one the user
 * picks. initData asks PayViewModel for the member group list. The mMemGroupList observer copies
 * it into paylist, and indata writes prices and descriptions into the first five cards, while
 * options six to eight carry fixed amounts of 20, 50 and 100. A tap on any card or radio stores
 * its number in seli, and the pay buttons read seli to choose the amount and group id and ask the
 * view model for an order. The order comes back through mWxpay, which hands a PayReq to the WeChat
 * API, or through mAlipay or mAlipayQy, which run the Alipay SDK on a worker thread and report
 * back through mHandler on the main thread.
 */
package com.e5837972.kgt.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ScrollView
import com.alipay.sdk.app.PayTask
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.PayViewModel
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityPayBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.grouplist.MemGroupInfo
import com.e5837972.kgt.net.entity.alipayinfo
import com.e5837972.kgt.util.AuthResult
import com.e5837972.kgt.util.Dialog_renewal
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.MySpannableString
import com.e5837972.kgt.util.PayResult
import com.e5837972.kgt.wxapi.Wechatapi
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * The activity is the one click listener for every card, radio and pay button, and onClick tells
 * them apart by view id.
 */
class PayActivity : BaseVmActivity<ActivityPayBinding, PayViewModel>(), View.OnClickListener {
    override fun prepareData(intent: Intent?) {
    }
    /**
     * Holds the member groups from the last successful list response. Each response replaces it
     * whole, and options one to five read it by the index held in seli.
     */
    private val paylist:MutableList<MemGroupInfo> = mutableListOf()
    /**
     * Holds the selected option: 0 means none chosen yet, and onClick sets 1 to 8. Both pay
     * buttons refuse to act while it is still 0.
     */
    private var seli:Int=0
    private val wxapi=Wechatapi

    private var TAG = "PayActivity"

    /**
     * These are Message.what values that tell mHandler how to read msg.obj; alipaystart sends
     * SDK_PAY_FLAG.
     */
    private val SDK_PAY_FLAG =1
    private val SDK_AUTH_FLAG = 2
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted back as an SDK_PAY_FLAG message so the toast is shown on the main thread.
     * orderInfo is the order string from the view model response, passed through unchanged.
     */
    fun alipaystart(orderInfo:String){
        val runnable = Runnable{
            val alipay = PayTask(this)   //构造PayTask 对象
            val result = alipay.payV2(orderInfo, true)  //调用支付接口，获取支付结果
            LogUtil.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val alipayThread = Thread(runnable)
        alipayThread.start()
    }
    /**
     * The handler is bound to the main looper, so handleMessage runs on the UI thread whichever
     * thread sent the message. As an anonymous inner object it holds a reference to this activity.
     */
    private val mHandler: Handler =  @SuppressLint("HandlerLeak")
    object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    Log.e(TAG, "handleMessage: $payResult")
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                    } else {
                        // The SDK's memo text is appended so the user sees why the payment did not
                        // succeed.
                        showToast("支付失败${payResult.memo}")
                    }
                }
                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
                        showToast("支付成功")
                    } else {
                        // 其他状态值则为授权失败
                        showToast("支付失败${authResult.memo}")
                    }
                }
                else -> {
                }
            }
        }

    }


    override fun bindView(): ActivityPayBinding {
        var binding=ActivityPayBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Starts the group list request. The cards stay empty until the mMemGroupList observer
     * receives a response with code 1.
     */
    override fun initData() {
        viewModel.loadMemGroupList()
    }

    override fun initView() {
        title="充值支付"
        mBinding!!.run {
            setContentView(root)
            // A guest still gets the full screen and all listeners, but the activity closes itself
            // 5*1000 ms (five seconds) later. postDelayed on pay1 puts the close on that view's
            // message queue.
            if (GlobalUtil.member_islogin==false) {
                GlobalUtil.alert_login(this@PayActivity)//弹出登录对话框
                this.pay1.postDelayed({ this@PayActivity.finish() },5*1000)
            }
            initListener()
            // Renders pay_tips with its pay_tips_click text styled (size 15, primary colour,
            // underline) and made clickable. The click opens WebViewActivity with the agreement
            // URL from BaseConfit, using that same text as the title.
            payreadme.setText(
               MySpannableString(
                   this@PayActivity, getString(R.string.pay_tips)).first(getString(R.string.pay_tips_click)).size(15).textColor(
                   R.color.colorPrimary
               ).onClick(payreadme){
                   val intent= Intent(context, WebViewActivity::class.java)
                   intent.putExtra("url",BaseConfit().web_VipXieYiUrl)
                   intent.putExtra("title",getString(R.string.pay_tips_click))
                   startActivity(intent)
               }.underline())
        }
    }
    /**
     * Each card and its radio share this activity as listener, so onClick maps both views of an
     * option to the same seli value.
     */
    private fun initListener(){
        mBinding!!.run {
            pay1.setOnClickListener(this@PayActivity)
            pay2.setOnClickListener(this@PayActivity)
            pay3.setOnClickListener(this@PayActivity)
            pay4.setOnClickListener(this@PayActivity)
            pay5.setOnClickListener(this@PayActivity)
            pay6.setOnClickListener(this@PayActivity)
            pay7.setOnClickListener(this@PayActivity)
            pay8.setOnClickListener(this@PayActivity)

            payradio1.setOnClickListener(this@PayActivity)
            payradio2.setOnClickListener(this@PayActivity)
            payradio3.setOnClickListener(this@PayActivity)
            payradio4.setOnClickListener(this@PayActivity)
            payradio5.setOnClickListener(this@PayActivity)
            payradio6.setOnClickListener(this@PayActivity)
            payradio7.setOnClickListener(this@PayActivity)
            payradio8.setOnClickListener(this@PayActivity)

            btnPay.setOnClickListener(this@PayActivity)
            btnLianxupay.setOnClickListener(this@PayActivity)

            btnAlipay.setOnClickListener(this@PayActivity)
        }
    }
    /**
     * Sets up observers for the view model's LiveData. Each one ignores null values, treats code 1
     * as success and shows msg otherwise.
     */
    override fun initEvent(){
        viewModel.run {
            //充值会员组列表返回
            mMemGroupList.observe(this@PayActivity, {
                if(it!=null){
                    when (it.code) {
                        1->{
                            // The list is cleared before adding, so a second response replaces it
                            // instead of appending. This keeps the indexes in line with the cards.
                            paylist.clear()
                            paylist.addAll(it.data)
                            indata()
                        }
                        else ->{
                            showToast(it.msg)
                        }
                    }
                }
            })


            //支付宝签约成功返回信息
            mAlipayQy.observe(this@PayActivity, {
                if (it != null) {
                    when(it.code){
                        1-> {
                            showToast(  "正在唤起支付..")
                            alipaystart(it.data.toString())}
                        else-> showToast("签约失败:${it.msg}")
                    }
                }
            }
            )


            //支付宝返回数据
            mAlipay.observe(this@PayActivity, { it:alipayinfo? ->
                if (it != null) {
                    // Code 1 means data holds the order string, which is handed to alipaystart to
                    // open the Alipay flow.
                    when(it.code){
                        1->{showToast(  "正在唤起支付..")
                            alipaystart(it.data.toString())}
                        else ->showToast( "支付失败:${it.msg}")
                    }
                }
            })

            //微信请求返回
            mWxpay.observe(this@PayActivity, {
                if (it != null) {
                    when(it.code){
                        1->{
                            // Registers the app with WeChat before the request is built, because
                            // wxAPI is read further down.
                            Wechatapi.WeiXinRegister(this@PayActivity)    //注册支付

                            // Each PayReq field is copied one to one from the order data. The
                            // package field needs backticks because package is a Kotlin keyword.
                            val req = PayReq() //唤起微信支付
                            req.appId =it.data!!.appid
                            req.nonceStr = it.data.noncestr
                            req.packageValue = it.data.`package`
                            req.sign = it.data.sign
                            req.partnerId = it.data.partnerid
                            req.prepayId = it.data.prepayid
                            req.timeStamp = it.data.timestamp
                            // The Boolean that sendReq returns is ignored, and this activity shows
                            // no toast for the WeChat outcome.
                            Wechatapi.wxAPI!!.sendReq(req)//发送调起支付
                        }
                        else-> showToast( it.msg)
                    }
                }
            })

            // On Finish the loading indicator is hidden only when viewModel.isStopped is true, so
            // a Finish alone can leave it showing. Errors are shown as a toast and do not touch
            // the indicator.
            loadState.observe(this@PayActivity,  {state ->
                when(state){
                    is LoadState.Start->{

                        showLoading(true, state.tip)
                    }
                    is LoadState.Finish->{

                        if(viewModel.isStopped){
                            showLoading(false)
                        }
                    }

                    is LoadState.Error->{
                        toast(this@PayActivity,state.msg)
                    }
                }
            })

        }
    }

    /**
     * Writes at most five list entries into the fixed views detail1..5, paynum1..5 and
     * groupname1..5. Counter values above 5 fall into the empty else branch, so any further
     * entries are not shown.
     */
    fun indata(){
        if(paylist.size>0){
            // 计数从1开始，第i个套餐位取paylist[i]
            var i = 1
            for (info in paylist) {
                when (i) {
                    1 -> {
                        val detail = paylist[i].groupbak.trim()
                         mBinding!!.detail1.setText(detail)
                        // The "%.0f" format drops the decimals with half-up rounding: a
                        // groupneedjb of 29.5 shows as ￥30 and 29.4 as ￥29. Digits and separator
                        // follow the default locale.
                        mBinding!!.paynum1.text = "￥" + String.format("%.0f", paylist[i].groupneedjb.toFloat())
                        mBinding!!.groupname1.setText(paylist[i].groupname)
                    }
                    2 -> {
                        val detail = paylist[i].groupbak.trim()
                         mBinding!!.detail2.setText(detail)
                        mBinding!!.paynum2.text = "￥" + String.format("%.0f", paylist[i].groupneedjb.toFloat())
                        mBinding!!.groupname2.setText(paylist[i].groupname)
                    }
                    3 -> {
                        val detail = paylist[i].groupbak.trim()
                         mBinding!!.detail3.setText(detail)
                        mBinding!!.paynum3.text = "￥" + String.format("%.0f", paylist[i].groupneedjb.toFloat())
                        mBinding!!.groupname3.setText(paylist[i].groupname)
                    }
                    4 -> {
                        val detail = paylist[i].groupbak.trim()
                         mBinding!!.detail4.setText(detail)
                        mBinding!!.paynum4.text ="￥" +  String.format("%.0f", paylist[i].groupneedjb.toFloat())
                        mBinding!!.groupname4.setText(paylist[i].groupname)
                    }
                    5 -> {
                        val detail = paylist[i].groupbak.trim()
                        mBinding!!.detail5.setText(detail)
                       mBinding!!.paynum5.text ="￥" +  String.format("%.0f", paylist[i].groupneedjb.toFloat())
                        mBinding!!.groupname5.setText(paylist[i].groupname)
                    }
                    else -> {
                    }
                }
                i++
            }
        }

    }

    /**
     * A WeChat order is requested only when WeChat is installed, and the reply arrives through the
     * mWxpay observer rather than as a return value. The fixed-amount options 6 to 8 pass groupid
     * 0f.
     */
    fun pay(paynum:Float,groupid: Float){
        if(GlobalUtil.isWechatInstalled()){
            viewModel.wxPay(paynum,"",groupid)
        }else{
            showToast("未安装微信")
        }
    }
    /**
     * onClick calls this after setting seli and before checking the chosen radio, so unchecking
     * all eight first leaves exactly one radio on. It then relabels both pay buttons with the
     * selected amount. For seli 0, the buttons are left as they were.
     */
    fun baseradion(){
        mBinding!!.run {
            payradio1.setChecked(false)
            payradio2.setChecked(false)
            payradio3.setChecked(false)
            payradio4.setChecked(false)
            payradio5.setChecked(false)
            payradio6.setChecked(false)
            payradio7.setChecked(false)
            payradio8.setChecked(false)
            // Scrolls the page to its bottom on every selection.
            pagescroll.fullScroll(ScrollView.FOCUS_DOWN)

            when (seli) {
                0 -> {
                    //不执行任何操作
                }
                // Options 1 to 5 take their amount from paylist, while 6, 7 and 8 use the fixed
                // values 20, 50 and 100.
                1 -> {
                    showpay(paylist[seli].groupneedjb.toFloat())
                    showalipay(paylist[seli].groupneedjb.toFloat())
                }
                2 -> {
                    showpay(paylist[seli].groupneedjb.toFloat())
                    showalipay(paylist[seli].groupneedjb.toFloat())
                }
                3 -> {
                    showpay(paylist[seli].groupneedjb.toFloat())
                    showalipay(paylist[seli].groupneedjb.toFloat())
                }
                4 -> {
                    showpay(paylist[seli].groupneedjb.toFloat())
                    showalipay(paylist[seli].groupneedjb.toFloat())
                }
                5 -> {
                    showpay(paylist[seli].groupneedjb.toFloat())
                    showalipay(paylist[seli].groupneedjb.toFloat())
                }
                6 -> {
                    showpay(20f)
                    showalipay(20f)
                }
                7 -> {
                    showpay(50f)
                    showalipay(50f)
                }
                8 -> {
                    showpay(100f)
                    showalipay(100f)
                }
                else -> {
                }
            }
        }

    }
    //微信支付
    fun showpay(rmb:Float){
        // The "%.1f" format keeps one decimal, so 20f gives the label 微信支付(￥20.0). This is where
        // the button is made visible.
        mBinding!!.run{
            btnPay.setText("微信支付(￥"+String.format("%.1f",rmb)+")")
            btnPay.setVisibility(View.VISIBLE)
        }
    }
    //支付宝支付
    fun showalipay(rmb:Float){
        // Uses the same formatting as showpay, so 50f becomes 支付宝支付(￥50.0).
        mBinding!!.run{
            btnAlipay.setText("支付宝支付(￥"+String.format("%.1f",rmb)+")")
            btnAlipay.setVisibility(View.VISIBLE)

        }
    }
    private fun showrenewalDialog(context: Context) {
        try {
            var spanPrivacy =  SpannableStringBuilder("不同意>>")
            spanPrivacy.setSpan(
                ForegroundColorSpan(Color.parseColor("#62839A")),
                0,
                5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val privacyDialog = Dialog_renewal(this,"自动续费服务开通提示","同意并开通",spanPrivacy)
            privacyDialog.setCancelable(false)
            privacyDialog.setClickListener(object : Dialog_renewal.ClickInterface{
                override fun doCofirm() {
                    viewModel.AliPay_qianyue(paylist[seli].grouplianxu.toFloat(),paylist[seli].groupid,paylist[seli].grouplimitday,"0")
                    privacyDialog.dismiss()
                }
                override fun doCancel() {
                    privacyDialog.dismiss()
                }
            })
            privacyDialog.show()
        } catch (e: Exception){
            LogUtil.e("showPrivacyDialog: $e")
        }
    }

    /**
     * Dispatches on view id. A null view gives a null id, which matches no branch. The card and
     * the radio of the same option run identical code, so a tap on either selects it.
     */
    override fun onClick(v: View?) {
        val id = v?.id
         when (id) {
             R.id.more_btn -> {
             }
             R.id.pay1 -> {
                 seli = 1
                 baseradion()
                 mBinding!!.payradio1.setChecked(true)
             }
             R.id.pay2 -> {
                 seli = 2
                 baseradion()
                 mBinding!!.payradio2.setChecked(true)
             }
             R.id.pay3 -> {
                 seli = 3
                 baseradion()
                 mBinding!!.payradio3.setChecked(true)
             }
             R.id.pay4 -> {
                 seli = 4
                 baseradion()
                 mBinding!!.payradio4.setChecked(true)
             }
             R.id.pay5 -> {
                 seli = 5
                 baseradion()
                 mBinding!!.payradio5.setChecked(true)
             }
             R.id.pay6 -> {
                 seli = 6
                 baseradion()
                 mBinding!!.payradio6.setChecked(true)
             }
             R.id.pay7 -> {
                 seli = 7
                 baseradion()
                 mBinding!!.payradio7.setChecked(true)
             }
             R.id.pay8 -> {
                 seli = 8
                 baseradion()
                 mBinding!!.payradio8.setChecked(true)
             }
             R.id.payradio1 -> {
                 seli = 1
                 baseradion()
                 mBinding!!.payradio1.setChecked(true)
             }
             R.id.payradio2 -> {
                 seli = 2
                 baseradion()
                 mBinding!!.payradio2.setChecked(true)
             }
             R.id.payradio3 -> {
                 seli = 3
                 baseradion()
                 mBinding!!.payradio3.setChecked(true)
             }
             R.id.payradio4 -> {
                 seli = 4
                 baseradion()
                 mBinding!!.payradio4.setChecked(true)
             }
             R.id.payradio5 -> {
                 seli = 5
                 baseradion()
                 mBinding!!.payradio5.setChecked(true)
             }
             R.id.payradio6 -> {
                 seli = 6
                 baseradion()
                 mBinding!!.payradio6.setChecked(true)
             }
             R.id.payradio7 -> {
                 seli = 7
                 baseradion()
                 mBinding!!.payradio7.setChecked(true)
             }
             R.id.payradio8 -> {
                 seli = 8
                 baseradion()
                 mBinding!!.payradio8.setChecked(true)
             }
             // Both pay buttons need a loaded list and then a selection. The return for seli 0
             // leaves onClick before any request is made.
             R.id.btn_pay -> {
                 if (paylist.size > 0) {
                     when (seli) {
                         0 -> {
                             showToast("请选择充值类型")
                             return
                         }
                         1 -> {
                             pay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid)
                         }
                         2 -> {
                             pay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid)
                         }
                         3 -> {
                             pay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid)
                         }
                         4 -> {
                             pay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid)
                         }
                         5 -> {
                             pay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid)
                         }
                         // The fixed amounts carry group id 0f, unlike options 1 to 5, which send
                         // the group's own id.
                         6 -> {
                             pay(20f,0f)
                         }
                         7 -> {
                             pay(50f,0f)
                         }
                         8 -> {
                             pay(100f,0f)
                         }
                         else -> {

                         }
                     }
                 } else {
                     showToast("参数错误")
                 }
             }

             // Alipay takes the same choice of amount and group id as WeChat, plus a trailing "0".
             // The order string it returns reaches alipaystart through the mAlipay observer.
             R.id.btn_alipay -> {
                 if (paylist.size > 0) {
                     when (seli) {
                         0 -> {
                             showToast("请选择充值类型")
                             return
                         }
                         1 -> {
                             viewModel.AliPay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid,"0")
                         }
                         2 -> {
                             viewModel.AliPay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid,"0")
                         }
                         3 -> {
                             viewModel.AliPay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid,"0")
                         }
                         4 -> {
                             viewModel.AliPay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid,"0")
                         }
                         5 -> {
                             viewModel.AliPay(paylist[seli].groupneedjb.toFloat(),paylist[seli].groupid,"0")
                         }
                         6 -> {
                             viewModel.AliPay(20f,0f,"0")
                         }
                         7 -> {
                             viewModel.AliPay(50f,0f,"0")
                         }
                         8 -> {
                             viewModel.AliPay(100f,0f,"0")
                         }
                         else -> {

                         }
                     }
                 } else {
                     showToast("参数错误")
                 }
             }
         }

    }
}
