/*
 * Shows the logged-in member's profile and account status, and lets the member bind or unbind a
 * phone, WeChat and QQ, change the password, open payment, log out or request account deletion.
 * Member data lives in GlobalUtil's shared fields: loaduserinfo refreshes them from the server and
 * initView copies them into the views. Every path that changes them (the info load, an unbind,
 * bind polling, or coming back from another screen through onStart) ends by calling initView. The
 * bind/unbind labels that initView writes also act as state, because onClick reads them back to
 * choose a branch. WeChat and QQ binding finish outside this screen, so a one-second timer polls
 * the shared openid until it is filled.
 */
package com.e5837972.kgt.member.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.e5837972.kgt.R
import com.e5837972.kgt.activities.BaseActivity
import com.e5837972.kgt.activities.BindMobile
import com.e5837972.kgt.activities.PayActivity
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.entity.member
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.MessageDigestUtils
import com.e5837972.kgt.util.XimalayaKotlin
import com.e5837972.kgt.wxapi.Wechatapi
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson

import java.io.IOException
import java.util.Timer

import okhttp3.Request
import okhttp3.Response

//会员信息
class MemberInfoActivity : BaseActivity(), View.OnClickListener {


    /**
     * Holds the WeChat helper object; it is registered with this activity in onCreate before any
     * bind login is started.
     */
    private val wxapi = Wechatapi

    /**
     * One polling timer shared by the WeChat and QQ bind flows. Starting either flow cancels the
     * previous one, so at most one poll runs at a time, and onDestroy cancels it so it does not
     * outlive the screen.
     */
    private var timer: Timer? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ login results come back as an activity result, so they are handed to Qqapi before the
        // normal handling; this depends on Qqapi.baseset having been called in onCreate.
        Qqapi.dataresult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memberinfo)
        super.showQuickControl(false)
        // Without WeChat installed, the WeChat row is removed entirely, so its bind/unbind branch
        // in onClick can never be reached.
        if (GlobalUtil.isWechatInstalled()) {
            //向微信注册自己的id
            wxapi.WeiXinRegister(this@MemberInfoActivity)
        } else {
            val deletefile = findViewById<LinearLayout>(R.id.my_wx)
            deletefile.visibility = View.GONE
        }
        Qqapi.baseset(this)
        // The request is asynchronous. initView below first shows whatever GlobalUtil already
        // holds, and the callback calls initView again once fresh data is stored.
        loaduserinfo()
        initView()
        initListener()
        setSupportActionBar(findViewById<Toolbar>(R.id.setting_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The toolbar's navigation icon closes this screen.
        findViewById<Toolbar>(R.id.setting_toolbar).setNavigationOnClickListener() {
            finish()
        }


    }

    /**
     * Fills every view from GlobalUtil; it runs on create, on every onStart and after each
     * successful server change. When the member is not logged in, nothing is filled and the login
     * prompt is shown instead.
     */
    fun initView() {
        if (GlobalUtil.member_islogin == true) {
            FrescoUtil.showfilletPic(
                GlobalUtil.member_upic.trim().toString(),
                findViewById<SimpleDraweeView>(R.id.my_upic), 10F, 0F, Color.WHITE
            )
            findViewById<TextView>(R.id.my_username).text =
                GlobalUtil.member_username
            //账号余额
            findViewById<TextView>(R.id.member_account).text =
                GlobalUtil.member_account.toString()
            //积分
            findViewById<TextView>(R.id.member_jifen).text =
                GlobalUtil.member_jifen.toString()
            //vip等级会员
            if (GlobalUtil.member_groupid > 1) {
                when (GlobalUtil.member_groupid) {
                    1 -> {
                        findViewById<TextView>(R.id.member_vip).text =
                            "普通会员"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.member_vip).text =
                            "包月会员"
                    }
                    3 -> {
                        findViewById<TextView>(R.id.member_vip).text =
                            "季度会员"
                    }
                    4 -> {
                        findViewById<TextView>(R.id.member_vip).text =
                            "半年会员"
                    }
                    5 -> {
                        findViewById<TextView>(R.id.member_vip).text =
                            "包年会员"
                    }
                    6 -> {
                        findViewById<TextView>(R.id.member_vip).text =
                            "终身VIP"
                    }

                }
                findViewById<TextView>(R.id.member_starttime).text =
                    GlobalUtil.member_starttime
                findViewById<TextView>(R.id.member_endtime).text =
                    GlobalUtil.member_endtime
                findViewById<LinearLayout>(R.id.my_starttime).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.my_endtime).visibility =
                    View.VISIBLE
            }
            // An empty openid or mobile means nothing is bound, so the row offers binding. onClick
            // compares against these exact strings, so changing them here also requires changing
            // them there.
            findViewById<TextView>(R.id.my_btn_wx).text =
                (if (GlobalUtil.member_wxopenid == "") "绑定微信" else "解绑微信")
            findViewById<TextView>(R.id.my_btn_qq).text =
                (if (GlobalUtil.member_qqopenid == "") "绑定QQ" else "解绑QQ")
            findViewById<TextView>(R.id.my_btn_mobile).text =
                (if (GlobalUtil.member_mobile == "") "绑定手机" else "解绑手机")
        } else {
            GlobalUtil.alert_login(this)
        }
    }

    /**
     * Every row and button is sent to this activity's onClick, which dispatches on the view id.
     */
    private fun initListener() {
        //手机绑定
        findViewById<LinearLayout>(R.id.my_mobile).setOnClickListener(this)
        //微信绑定
        findViewById<LinearLayout>(R.id.my_wx).setOnClickListener(this)
        //qq绑定
        findViewById<LinearLayout>(R.id.my_qq).setOnClickListener(this)
        //修改密码
        findViewById<LinearLayout>(R.id.my_pwd).setOnClickListener(this)
        //退出登录
        findViewById<LinearLayout>(R.id.my_exitlogin).setOnClickListener(this)
        //注销账号
        findViewById<LinearLayout>(R.id.my_zhuxiao).setOnClickListener(this)
        //修改密码
        findViewById<Button>(R.id.member_btn_editpwd).setOnClickListener(this)
        //vip
        findViewById<LinearLayout>(R.id.my_vip).setOnClickListener(this)
        //充值
        findViewById<LinearLayout>(R.id.my_account).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs again each time the screen becomes visible, so changes made in BindMobile or
        // PayActivity appear on return without another server request.
        initView()
    }

    override fun onDestroy() {
        // Stops any bind polling still running so its task does not keep calling initView on a
        // destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.my_mobile -> {
                // The label shows whether a phone is bound; both binding and unbinding happen in
                // BindMobile, and the "type" extra chooses the mode.
                if (findViewById<TextView>(R.id.my_btn_mobile).text == "绑定手机") {
                    val intent = Intent(this, BindMobile::class.java)
                    intent.putExtra("type", "bindmobile")
                    startActivity(intent)
                } else {
                    val alertDialog = Dialog_confirm(this);
                    alertDialog.title = "确定解绑手机？"
                    alertDialog.rightbtntext = "确定"
                    alertDialog.leftbtntext = "再想想"
                    alertDialog.hidden_centerbtn = true
                    alertDialog.show()
                    alertDialog.setClickListener(object : Dialog_confirm.ClickInterface {
                        override fun doCenter() {

                        }

                        override fun doCancel() {
                            alertDialog.dismiss()

                        }

                        override fun doCofirm() {
                            val intent =
                                Intent(
                                    this@MemberInfoActivity,
                                    BindMobile::class.java
                                )
                            // Unbinding is confirmed here and then carried out by BindMobile in
                            // its "unbindmobile" mode; this screen refreshes through onStart when
                            // it returns.
                            intent.putExtra("type", "unbindmobile")
                            startActivity(intent)
                            alertDialog.dismiss()


                        }

                    })
                }
            }
            R.id.my_wx -> {
                if (findViewById<TextView>(R.id.my_btn_wx).text == "绑定微信") {
                    // Starts the WeChat login in bind mode. Its result is written into GlobalUtil
                    // elsewhere, not returned here.
                    wxapi.login("bindwx", "")
                    timer?.cancel()
                    // Polls every 1000 ms from a background thread, starting immediately. Once the
                    // openid is non-null and non-empty, the refresh is posted to the UI thread
                    // (views must not be touched from the timer thread) and the task cancels
                    // itself. Until then it keeps polling.
                    timer = kotlin.concurrent.fixedRateTimer("bindwx", false, 0, 1000) {

                        if (GlobalUtil.member_wxopenid == null || GlobalUtil.member_wxopenid == "") {

                        } else {
                            runOnUiThread {
                                initView()
                            }
                            cancel()
                        }
                    }

                } else {
                    val alertDialog = Dialog_confirm(this);
                    alertDialog.title = "确定解绑微信？"
                    alertDialog.rightbtntext = "确定"
                    alertDialog.leftbtntext = "再想想"
                    alertDialog.hidden_centerbtn = true
                    alertDialog.show()
                    alertDialog.setClickListener(object : Dialog_confirm.ClickInterface {
                        override fun doCenter() {

                        }

                        override fun doCancel() {
                            alertDialog.dismiss()

                        }

                        override fun doCofirm() {

                            // The dialog is dismissed right away, while the unbind result arrives
                            // later through unbindwx's callback.
                            unbindwx()
                            alertDialog.dismiss()


                        }

                    })
                }
            }
            R.id.my_qq -> {
                if (findViewById<TextView>(R.id.my_btn_qq).text == "绑定QQ") {
                    // Starts the QQ login in bind mode with this activity; its result is delivered
                    // through onActivityResult.
                    Qqapi.login(this, "bindqq", "")
                    timer?.cancel()
                    // Same polling as the WeChat bind, except that it only checks for a non-empty
                    // openid. It keeps ticking each second until the openid changes or onDestroy
                    // cancels it.
                    timer = kotlin.concurrent.fixedRateTimer("", false, 0, 1000) {

                        if (GlobalUtil.member_qqopenid != "") {
                            runOnUiThread {
                                initView()
                            }
                            cancel()
                        }
                    }

                } else {
                    val alertDialog = Dialog_confirm(this);
                    alertDialog.title = "确定解绑QQ？"
                    alertDialog.rightbtntext = "确定"
                    alertDialog.leftbtntext = "再想想"
                    alertDialog.hidden_centerbtn = true
                    alertDialog.show()
                    alertDialog.setClickListener(object : Dialog_confirm.ClickInterface {
                        override fun doCenter() {

                        }

                        override fun doCancel() {
                            alertDialog.dismiss()

                        }

                        override fun doCofirm() {
                            unbindqq()
                            alertDialog.dismiss()
                        }

                    })
                }
            }
            // Only reveals the new-password field and submit button and hides the row's arrow.
            // Nothing is sent until member_btn_editpwd is tapped, and edit_pwd reverses this
            // layout on success.
            R.id.my_pwd -> {
                findViewById<EditText>(R.id.member_newpwd).visibility =
                    View.VISIBLE
                findViewById<Button>(R.id.member_btn_editpwd).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.pwd_right_arrow).visibility =
                    View.GONE
                findViewById<View>(R.id.pwd_right_view).visibility =
                    View.GONE

            }
            R.id.my_exitlogin -> {
                val alertDialog = Dialog_confirm(this);
                alertDialog.title = "确定退出登录？"
                alertDialog.rightbtntext = "确定"
                alertDialog.leftbtntext = "再想想"
                alertDialog.hidden_centerbtn = true
                alertDialog.show()
                alertDialog.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doCenter() {

                    }

                    override fun doCancel() {
                        alertDialog.dismiss()

                    }

                    override fun doCofirm() {
                        // Clears the login locally first. The 2000 ms delay, posted through a
                        // view's handler, leaves time for the toast to be seen before the screen
                        // closes.
                        GlobalUtil.member_exitlogin()
                        this@MemberInfoActivity.showToast("退出登录成功")
                        alertDialog.dismiss()
                        findViewById<LinearLayout>(R.id.my_exitlogin).postDelayed({
                            finish()
                        }, 2000)
                    }

                })
            }

            R.id.my_vip, R.id.my_account -> {
                // Both the VIP row and the balance row open the payment screen. This assigns the
                // activity's own intent property (setIntent) before starting it.
                intent = Intent(this, PayActivity::class.java);
                startActivity(intent);
            }

            R.id.my_zhuxiao -> {

                val alertDialog = Dialog_confirm(this);
                alertDialog.title =
                    "确认注销账号？\n\n请确认：\n\n1、申请注销成功后账号将不可登陆。\n\n2、注销申请通过审核后,您在本系统内所有信息都将删除并不可恢复。\n\n3、申请注销后15日内请勿登陆账号,否则将自动取消注销申请。\n\n4、提交申请后,如账号无异常情况,将在15天后正式注销,无法再次使用！。"
                alertDialog.rightbtntext = "确定"
                alertDialog.leftbtntext = "再想想"
                alertDialog.hidden_centerbtn = true
                // Left alignment is set for this long multi-line notice only; the other dialogs
                // keep the default title alignment.
                alertDialog.title_align = "left"
                alertDialog.show()
                alertDialog.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doCenter() {

                    }

                    override fun doCancel() {
                        alertDialog.dismiss()
                    }

                    override fun doCofirm() {
                        // The deletion request is delegated to GlobalUtil with this activity as
                        // context; this screen does no further update afterwards.
                        GlobalUtil.member_zhuxiao(this@MemberInfoActivity)
                        alertDialog.dismiss()
                    }

                })



            }
            R.id.member_btn_editpwd -> {
                edit_pwd()
            }


        }
    }

    /**
     * Asks the server to remove the WeChat binding, authenticating with the stored user id,
     * password value and token. Only a positive infotype clears the local openid. initView then
     * switches the label back to bind, so the next tap starts binding again.
     */
    private fun unbindwx() {
        val params = HashMap<String, String>()
        params.put(BaseConfit().baseClass, "member");
        params.put(BaseConfit().baseModul, "wxcancelbind");
        params.put("userid", GlobalUtil.member_userid.toString());
        params.put("password", GlobalUtil.member_password);
        params.put("token", GlobalUtil.member_token);
        val url = BaseConfit().baseUrl
        OkHttpHelper.post(url, params, object : BaseCallback<Any>() {


            override fun onSuccess(response: Response, t: Any) {
                // The callback delivers a generic object, so it is serialised back to JSON and
                // parsed into member to read infotype and msg.
                val userinfo = Gson().fromJson<member>(
                    Gson().toJson(t),
                    member::class.java
                )
                if (userinfo.infotype) {
                    GlobalUtil.member_wxopenid = ""
                    // Uses an application-wide context instead of the activity for the toast.
                    Toast.makeText(XimalayaKotlin.context, "解绑成功", Toast.LENGTH_SHORT).show()
                    initView()
                } else {
                    Toast.makeText(XimalayaKotlin.context, userinfo.msg, Toast.LENGTH_SHORT).show()
                }

            }

            // Errors are only logged; the label stays on unbind, so the member can simply try
            // again.
            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                Log.i(ContentValues.TAG, "onError: 解绑失败" + e)
            }


        })
    }

    /**
     * Works the same way as unbindwx but for QQ: the module name is qqcancelbind, and the stored
     * QQ openid is cleared on success.
     */
    private fun unbindqq() {
        val params = HashMap<String, String>()
        params.put(BaseConfit().baseClass, "member");
        params.put(BaseConfit().baseModul, "qqcancelbind");
        params.put("userid", GlobalUtil.member_userid.toString());
        params.put("password", GlobalUtil.member_password);
        params.put("token", GlobalUtil.member_token);
        val url = BaseConfit().baseUrl
        OkHttpHelper.post(url, params, object : BaseCallback<Any>() {


            override fun onSuccess(response: Response, t: Any) {
                val userinfo = Gson().fromJson<member>(
                    Gson().toJson(t),
                    member::class.java
                )
                if (userinfo.infotype) {
                    GlobalUtil.member_qqopenid = ""
                    Toast.makeText(XimalayaKotlin.context, "解绑成功", Toast.LENGTH_SHORT).show()
                    initView()
                } else {
                    Toast.makeText(XimalayaKotlin.context, userinfo.msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                Log.i(ContentValues.TAG, "onError: 解绑失败" + e)
            }


        })

    }

    /**
     * Hides the soft keyboard only when some view holds focus, since its window token is needed to
     * address the keyboard.
     */
    fun closekeyboard() {

        //隐藏键盘
        //获取InputMethodManager，隐藏软键盘
        val currentFocus = currentFocus
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            imm!!.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }

    //加载用户信息
    fun loaduserinfo() {

        // Same credential fields as the other calls, plus "from" set to app.
        val params = HashMap<String, String>()
        params.put(BaseConfit().baseClass, "member");
        params.put(BaseConfit().baseModul, "info");
        params.put("userid", GlobalUtil.member_userid.toString());
        params.put("password", GlobalUtil.member_password);
        params.put("token", GlobalUtil.member_token);
        params.put("from", "app")
        val url = BaseConfit().baseUrl

        OkHttpHelper.post(url, params, object : BaseCallback<Any>() {
            override fun onRequestBefore(request: Request) {
                super.onRequestBefore(request)
            }

            override fun onSuccess(response: Response, t: Any) {
                val userinfo = Gson().fromJson<member>(
                    Gson().toJson(t),
                    member::class.java
                )

                if (userinfo.infotype) {
                    // Stores the whole returned profile in GlobalUtil before redrawing, so
                    // initView reads the new values.
                    GlobalUtil.member_login_set(userinfo)
                    initView()
                } else {
                    // A rejected request, such as an invalid token, shows the server's message,
                    // and the views keep the previously stored values.
                    Toast.makeText(this@MemberInfoActivity, userinfo.msg, Toast.LENGTH_SHORT).show()
                }

            }

            override fun onFailure(request: Request, e: IOException) {
                super.onFailure(request, e)
                Toast.makeText(this@MemberInfoActivity, "加载会员信息失败", Toast.LENGTH_SHORT).show()
            }


            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                Toast.makeText(this@MemberInfoActivity, "加载会员信息失败,发生错误", Toast.LENGTH_SHORT).show()
            }


        })


    }

    //修改密码--网络请求
    fun edit_pwd() {
        //新密码
        val newpwd = findViewById<EditText>(R.id.member_newpwd).text
            .toString().trim { it <= ' ' }

        closekeyboard()
        // Empty input never reaches the server: the member is prompted, focus goes back to the
        // field and the method returns.
        if (newpwd.toString().length == 0) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show()
            findViewById<EditText>(R.id.member_newpwd).requestFocus()
            return
        }

        val params = HashMap<String, String>()
        params.put(BaseConfit().baseClass, "member");
        params.put(BaseConfit().baseModul, "editpwd");
        params.put("userid", GlobalUtil.member_userid.toString());
        params.put("password", GlobalUtil.member_password);
        params.put("token", GlobalUtil.member_token);
        // Only the md5 of the new password is sent, while the current one goes as the stored
        // password value.
        params.put("newpassword", MessageDigestUtils.md5(newpwd.toString().trim()))
        params.put("from", "app")
        val url = BaseConfit().baseUrl
        // Configured before the request, but only shown from onRequestBefore, so the early return
        // above never shows a dialog.
        val loadingDialog = LoadingDialog(this)
        loadingDialog?.setLoadingText("正在提交")
            ?.setFailedText("密码修改失败")
            ?.setSuccessText("密码修改成功")
        OkHttpHelper.post(url, params, object : BaseCallback<Any>() {
            override fun onRequestBefore(request: Request) {
                super.onRequestBefore(request)
                loadingDialog.show()
            }

            override fun onSuccess(response: Response, t: Any) {
                val userinfo = Gson().fromJson<member>(
                    Gson().toJson(t),
                    member::class.java
                )
                if (userinfo.infotype) {
                    loadingDialog.loadSuccess()
                    Toast.makeText(this@MemberInfoActivity, "操作成功", Toast.LENGTH_SHORT).show()
                    // Keeps the local password value in step with the server. Later requests
                    // (info, unbind, another change) send member_password, and they would fail to
                    // authenticate with the old hash.
                    GlobalUtil.member_password =
                        MessageDigestUtils.md5(newpwd.toString().trim())
                    //隐藏修改密码
                    findViewById<EditText>(R.id.member_newpwd).visibility =
                        View.GONE
                    findViewById<Button>(R.id.member_btn_editpwd).visibility =
                        View.GONE

                    findViewById<ImageView>(R.id.pwd_right_arrow).visibility =
                        View.VISIBLE
                    findViewById<View>(R.id.pwd_right_view).visibility =
                        View.VISIBLE

                } else {
                    // The server's message replaces the preset failure text, and the failed state
                    // is displayed for 1000 ms.
                    loadingDialog.setFailedText(userinfo.msg).setShowTime(1000).loadFailed();
                    Toast.makeText(this@MemberInfoActivity, userinfo.msg, Toast.LENGTH_SHORT).show()

                }
            }

            override fun onFailure(request: Request, e: IOException) {
                super.onFailure(request, e)
                // Transport failures and error responses close the dialog without a success or
                // failure animation. The password field stays open so the member can retry.
                loadingDialog.close()
                Toast.makeText(this@MemberInfoActivity, "修改失败", Toast.LENGTH_SHORT).show()
            }

            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                loadingDialog.close()
                Toast.makeText(
                    this@MemberInfoActivity,
                    "修改失败,发生错误",
                    Toast.LENGTH_SHORT
                ).show()
            }


        })
    }
}
