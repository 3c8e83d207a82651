/*
 * Lets a signed-in member bind or unbind a mobile number in two server steps: first request an SMS
 * code, then submit the number together with that code. The launching intent's "type" extra sets
 * the mode once in onCreate. The shared bindtype then picks both the screen labels and the module
 * names sent to the server. Both input fields share one text watcher and one click listener, so
 * every edit re-reads both fields to update the delete icon, the send-code link and the submit
 * button's look. A successful submit updates the stored mobile in GlobalUtil and, four seconds
 * later, opens MemberInfoActivity and closes this screen, unless onDestroy has removed that
 * pending jump.
 */
package com.e5837972.kgt.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.e5837972.kgt.R
import com.e5837972.kgt.member.activities.MemberInfoActivity
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.entity.member
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.Gson
import java.io.IOException
import java.util.regex.Pattern
import com.e5837972.kgt.databinding.ActivityBindmobileBinding
import okhttp3.Request
import okhttp3.Response

/**
 * The activity is its own click, focus and text listener, so the overrides below branch on view id
 * rather than using separate listener objects.
 */
class BindMobile : BaseActivityTwo(), View.OnClickListener,View.OnFocusChangeListener,TextWatcher {
    private val TAG = "Bindmobile"

    /**
     * Both requests go through this helper's post with a BaseCallback whose hooks drive the
     * loading dialog.
     */
    private var webrequest = OkHttpHelper

    /**
     * Runs the delayed jump to MemberInfoActivity; onDestroy removes the pending callback so a
     * screen closed early does not launch it.
     */
    private var mHandler: Handler = Handler()

    /**
     * Holds the current send-code countdown so a new tap or an invalid number can cancel it; it
     * stays null until the first tap.
     */
    private var timer: CountDownTimer? = null

    /**
     * Default bind mode, replaced in onCreate before any request reads it.
     */
    private var bindtype = "bindmobile"

    /**
     * Inflated lazily on first use in setContentView; the getters below read the views from this
     * one binding on each access.
     */
    private val binding by lazy { ActivityBindmobileBinding.inflate(layoutInflater) }
    private val et_register_username get() = binding.etRegisterUsername
    private val et_register_auth_code get() = binding.etRegisterAuthCode
    private val bt_register_submit get() = binding.btRegisterSubmit
    private val iv_register_username_del get() = binding.ivRegisterUsernameDel
    private val tv_register_sms_call get() = binding.tvRegisterSmsCall
    private val ib_navigation_back get() = binding.lyRetrieveBar.ibNavigationBack
    private val tv_navigation_label get() = binding.lyRetrieveBar.tvNavigationLabel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only exactly "bindmobile" selects binding; any other value, including the "null" text
        // that toString gives for a missing extra, selects unbinding.
        bindtype = getIntent().getStringExtra("type").toString()
        if (bindtype == "bindmobile") {
            tv_navigation_label.setText("绑定手机")
            bt_register_submit.setText("确认绑定")
        } else {
            tv_navigation_label.setText("解绑手机")
            bt_register_submit.setText("确认解绑")
        }

        et_register_username.setOnClickListener(this)
        iv_register_username_del.setOnClickListener(this)    //  删除输入框的内容
        et_register_auth_code.setOnClickListener(this)

        tv_register_sms_call.setOnClickListener(this)    //  发送验证码

        ib_navigation_back.setOnClickListener(this)     //  返回

        bt_register_submit.setOnClickListener(this)

//      监听编辑框的内容，iv_register_username_del可以显示与隐藏的效果
        et_register_username.onFocusChangeListener = this
        // Both fields share this watcher, so afterTextChanged recomputes state from both fields
        // whichever one was edited.
        et_register_username.addTextChangedListener(this)

        et_register_auth_code.onFocusChangeListener = this
        et_register_auth_code.addTextChangedListener(this)

    }

    override fun onDestroy() {
        // Stops the countdown so its callbacks no longer touch this activity's views once it is
        // destroyed.
        timer?.cancel()
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_register_username_del -> {
                // Clearing the text fires afterTextChanged, which hides this delete icon again.
                et_register_username.setText(null)
            }
            R.id.ib_navigation_back
            -> {
                finish()
            }
            R.id.bt_register_submit -> {
                edit_mobile()
            }
            R.id.tv_register_sms_call -> {

                //            发送60秒验证码
                var i = 60
                // Cancelling first means a repeated tap restarts a single 60-second countdown
                // instead of running two timers on the same label.
                timer?.cancel()
                // 60 * 1000 = 60000 ms with 1000 ms ticks; integer division shows whole seconds,
                // e.g. 59400 ms left reads as 59.
                timer = object : CountDownTimer(i * 1000.toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        tv_register_sms_call.setTextColor(ContextCompat.getColor(this@BindMobile, R.color.half_grey))
                        tv_register_sms_call.setText("还剩" + millisUntilFinished / 1000 + "秒")
                        tv_register_sms_call.isEnabled = false
                    }

                    override fun onFinish() {
                        tv_register_sms_call.setText("重新获取")
                        tv_register_sms_call.setTextColor(ContextCompat.getColor(this@BindMobile, R.color.colorAccent))
                        tv_register_sms_call.isEnabled = true
                    }
                }.start()
                // The countdown starts before the number is validated; sendyzm cancels it again
                // when the number fails regexPhone.
                sendyzm()
            }
            R.id.lay_bindmobile_container->{
                closekeyboard()
            }

        }
    }

    /**
     * Marks only the focused field as activated so the two fields can show which one is current;
     * losing focus changes nothing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.getId()) {
            R.id.et_register_username -> if (hasFocus) {
                et_register_username.setActivated(true)
                et_register_auth_code.setActivated(false)
            }
            R.id.et_register_auth_code->if (hasFocus) {
                et_register_auth_code.setActivated(true)
                et_register_username.setActivated(false)
            }
        }
    }


    //    关闭软键盘
    fun closekeyboard() {
        // The keyboard is hidden only when some view has focus, since only that view supplies the
        // window token.
        var v: View? = getCurrentFocus();
        var imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (v != null)
            imm.hideSoftInputFromWindow(v.windowToken, 0);
    }

    //    正则判断手机号格式
    fun regexPhone(phone: String): Boolean {
        // Matches the whole string: an allowed three-digit prefix followed by exactly eight
        // digits, 11 in all. For example, 13812345678 passes, while 12812345678 or a 10-digit
        // number fails.
        val p = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,1,2,3,5-9])|(177)|(166)|(199))\\d{8}\$"
        val pattern = Pattern.compile(p)
        val m = pattern.matcher(phone)
        return m.matches()
    }

//    重写输入框

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        // Both fields are trimmed of spaces and control characters, so input made only of
        // whitespace counts as empty.
        val p_uno = et_register_username.getText().toString().trim { it <= ' ' }
        val p_a_cod = et_register_auth_code.getText().toString().trim { it <= ' ' }
//        显示隐藏输入框内的清空按钮
        if (p_uno.length > 0) {
            iv_register_username_del.setVisibility(View.VISIBLE)
            // The send-code link is enabled only for a number matching regexPhone; an empty field
            // leaves the link's state as it was.
            if (regexPhone(p_uno)) {
                tv_register_sms_call.setEnabled(true)
                tv_register_sms_call.setTextColor(resources.getColor(R.color.colorAccent))
            } else {
                tv_register_sms_call.setEnabled(false)
                tv_register_sms_call.setTextColor(resources.getColor(R.color.grey))
            }
        } else {
            iv_register_username_del.setVisibility(View.INVISIBLE)

        }
        // Only the submit button's look changes here; it stays clickable, and edit_mobile runs its
        // own checks.
        if (TextUtils.isEmpty(p_uno) || TextUtils.isEmpty(p_a_cod)) {
            bt_register_submit.setBackgroundResource(R.drawable.bg_login_submit_lock)
            bt_register_submit.setTextColor(resources.getColor(R.color.account_lock_font_color))
        } else {
            bt_register_submit.setBackgroundResource(R.drawable.bg_login_submit)
            bt_register_submit.setTextColor(resources.getColor(R.color.white))
        }
    }

    //    发送验证码
    fun sendyzm() {
        val p_uno = et_register_username.getText().toString().trim { it <= ' ' }
        // An invalid number sends no request, stops the countdown and only shows a toast.
        if (regexPhone(p_uno)) {
            closekeyboard()
            val map = HashMap<String, String?>()
            map.put(BaseConfit().baseClass, "member")
            // Module "mobilebdcheck" or "mobilecancelbdcheck" asks for a code for binding or
            // unbinding, following bindtype. The member's id, password and token from GlobalUtil
            // go with each request.
            map.put(BaseConfit().baseModul, if (bindtype == "bindmobile") "mobilebdcheck" else "mobilecancelbdcheck")
            map.put("mobile", p_uno)
            map.put("userid", GlobalUtil.member_userid.toString())
            map.put("password", GlobalUtil.member_password)
            map.put("token", GlobalUtil.member_token)
            val url = BaseConfit().baseUrl
            val loading = LoadingDialog(this)

            loading.setLoadingText("正在请求下发")
                    .setFailedText("发送失败")
                    .setSuccessText("发送成功")

            webrequest.post(url, map, (object : BaseCallback<Any>() {
                override fun onRequestBefore(request: Request) {
                    super.onRequestBefore(request)
                    loading.show()
                }

                override fun onSuccess(response: Response, t: Any) {
                    // The result is serialized back to JSON and read again as member, so its
                    // infotype flag decides success and msg carries the server's text.
                    val aa = Gson().toJson(t)
                    val context = Gson().fromJson(aa, member::class.java)
                    if (context.infotype) {
                        loading.loadSuccess()
                        Toast.makeText(this@BindMobile, "验证码下发成功,请输入收到的验证码", Toast.LENGTH_SHORT).show()
                    } else {
                        // The server's msg replaces the default failure text in both the dialog
                        // and the toast.
                        loading
                                .setFailedText(context.msg)
                                .setShowTime(1000)
                                .loadFailed()
                        Toast.makeText(this@BindMobile, context.msg, Toast.LENGTH_SHORT).show()

                    }
                }

                override fun onFailure(request: Request, e: IOException) {
                    super.onFailure(request, e)
                    // Network failures and error responses both close the dialog without a success
                    // or failure state and show a fixed toast instead.
                    loading.close()
                    Toast.makeText(this@BindMobile, "发送失败", Toast.LENGTH_SHORT).show()

                }

                override fun onError(response: Response, code: Int, e: Exception) {
                    super.onError(response, code, e)
                    loading.close()
                    Toast.makeText(this@BindMobile, "失败,发生错误", Toast.LENGTH_SHORT).show()

                }

            }))
        } else {
            timer?.cancel()
            Toast.makeText(this, "手机号错误", Toast.LENGTH_SHORT).show()
        }
    }

    //    绑定或解绑手机号
    fun edit_mobile() {
        // The mobile is trimmed but the code is sent as typed; the code check only rejects an
        // empty field.
        val mobile = et_register_username.getText().toString().trim { it <= ' ' }
        val a_cod = et_register_auth_code.getText()
        closekeyboard()
        // Checks run in order, number then code; each failure focuses the field at fault and
        // returns before any request is made.
        when (regexPhone(mobile)) {
            false -> {
                Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show()
                et_register_username.requestFocus()
                return
            }
            else -> {}
        }

        if (a_cod.toString().length == 0) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            et_register_auth_code.requestFocus()
            return
        }

        val map = HashMap<String, String?>()
        map.put(BaseConfit().baseClass, "member")
        // Same request shape as sendyzm plus the code and "from", with the module switched to the
        // submit step for binding or unbinding.
        map.put(BaseConfit().baseModul, if (bindtype == "bindmobile") "mobilebd" else "mobilecancelbd")
        map.put("mobile", mobile)
        map.put("userid", GlobalUtil.member_userid.toString())
        map.put("password", GlobalUtil.member_password)
        map.put("token", GlobalUtil.member_token)
        map.put("codevalue", a_cod.toString())
        map.put("from","app")
        val url = BaseConfit().baseUrl

        val loading = LoadingDialog(this)
        loading.setLoadingText("正在提交")
                .setFailedText("操作失败")
                .setSuccessText("操作成功")

        webrequest.post(url, map, (object : BaseCallback<Any>() {
            override fun onRequestBefore(request: Request) {
                super.onRequestBefore(request)
                loading.show()
            }

            override fun onSuccess(response: Response, t: Any) {
                val aa = Gson().toJson(t)
                val context = Gson().fromJson(aa, member::class.java)
                if (context.infotype) {
                    loading.loadSuccess()
                    Toast.makeText(this@BindMobile, "操作成功", Toast.LENGTH_SHORT).show()
                    // Keeps the locally stored mobile in step with the result: the new number
                    // after binding, empty after unbinding.
                    if (bindtype == "bindmobile") {
                        GlobalUtil.member_mobile = mobile
                    } else {
                        GlobalUtil.member_mobile = ""
                    }
                    // Removing first keeps only one pending jump even if success arrives twice;
                    // the jump runs 4000 ms after the success dialog and toast.
                    mHandler.removeCallbacks(mRunnable)
                    mHandler.postDelayed(mRunnable, 4000)

                } else {
                    loading
                            .setFailedText(context.msg)
                            .setShowTime(1000)
                            .loadFailed()
                    Toast.makeText(this@BindMobile, context.msg, Toast.LENGTH_SHORT).show()

                }
            }

            override fun onFailure(request: Request, e: IOException) {
                super.onFailure(request, e)
                loading.close()
                Toast.makeText(this@BindMobile, "操作失败", Toast.LENGTH_SHORT).show()

            }

            override fun onError(response: Response, code: Int, e: Exception) {
                super.onError(response, code, e)
                loading.close()
                Toast.makeText(this@BindMobile, "操作失败,发生错误", Toast.LENGTH_SHORT).show()

            }

        }))
    }

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            // Reassigns the activity's own intent property before starting MemberInfoActivity,
            // then finishes so that back does not return here.
            intent = Intent(this@BindMobile, MemberInfoActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
