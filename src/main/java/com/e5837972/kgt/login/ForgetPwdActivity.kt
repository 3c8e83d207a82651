/*
 * Drives a password-reset screen where the user enters a phone number, requests an SMS code, then
 * submits the code with a new password. All three input fields share one TextWatcher and one focus
 * listener, so every edit re-reads all fields to update the delete icons, the SMS button and the
 * submit button's look. Taps are dispatched by view id in onClick; the SMS request starts a
 * 60-second countdown and then calls the view model. Results come back through LiveData observers
 * set up in initEvent. The countdown in timer is shared between the SMS click, the SMS failure
 * observer and onDestroy.
 */
package com.e5837972.kgt.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.e5837972.kgt.R
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityMainRetrievePwdBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.net.data.login.ResetPwdResult
import com.e5837972.kgt.net.data.login.SmsSendResult
import java.util.regex.Pattern

class ForgetPwdActivity : BaseVmActivity<ActivityMainRetrievePwdBinding, LoginViewModel>(),
    View.OnClickListener, View.OnFocusChangeListener,
    TextWatcher{

    /**
     * Holds the most recent countdown; a new one is built on every SMS button tap, cancelled when
     * sending fails and when the activity is destroyed.
     */
    var timer: CountDownTimer? = null//重新获取

    override fun bindView(): ActivityMainRetrievePwdBinding {
        return ActivityMainRetrievePwdBinding.inflate(layoutInflater)
    }

    override fun prepareData(intent: Intent?) {
    }

    override fun initView() {
        hideTitleBar()
        // The binding is inflated in bindView and must exist here, since every later step
        // dereferences mBinding with !!.
        setContentView(mBinding!!.root)

        mBinding!!.lyRetrieveBar.tvNavigationLabel.text = "重置密码"//此处需要更换Title文字
        // The activity is the single click listener, so each new clickable view also needs a
        // branch in onClick.
        mBinding!!.etRetrieveTel.setOnClickListener(this)
        mBinding!!.etRetrieveCodeInput.setOnClickListener(this)
        mBinding!!.retrieveSmsCall.setOnClickListener(this)
        mBinding!!.etResetPwd.setOnClickListener(this)
        mBinding!!.lyRetrieveBar.ibNavigationBack.setOnClickListener(this)
        mBinding!!.resetpwdContainer.setOnClickListener(this)
        mBinding!!.ivResetPwdDel.setOnClickListener(this)
        mBinding!!.ivRetrieveTelDel.setOnClickListener(this)
        mBinding!!.btRetrieveSubmit.setOnClickListener(this)
        mBinding!!.etRetrieveTel.onFocusChangeListener = this
        // The same watcher is attached to all three fields, which is why afterTextChanged reads
        // every field instead of the Editable it receives.
        mBinding!!.etRetrieveTel.addTextChangedListener(this)
        mBinding!!.etResetPwd.onFocusChangeListener = this
        mBinding!!.etResetPwd.addTextChangedListener(this)
        mBinding!!.etRetrieveCodeInput.onFocusChangeListener = this
        mBinding!!.etRetrieveCodeInput.addTextChangedListener(this)
    }

    override fun initData() {
    }

    override fun initEvent() {
        viewModel.mResetPwdState.observe(this) {
            // A code of 1 counts as success; any other code shows the message the server returned.
            if (it.code == 1) {
                showToast("重置密码成功,请使用新密码登录")
                // The login screen opens after 1000 ms and this activity finishes after 2000 ms,
                // so the toast is seen first and this screen stays below the new one for about a
                // second.
                mBinding!!.etResetPwd.postDelayed({
                    startActivity(Intent(this, LoginActivity::class.java))
                }, 1000)
                mBinding!!.etResetPwd.postDelayed({
                    finish()
                }, 2000)
            }else{
                showToast(it.msg)
            }
        }

        viewModel.mSmsSendState.observe(this) { sms ->
            if (sms.code == 1) {
                showToast("验证码下发成功,请输入收到的验证码")
                // Locks the number the code was sent to; afterTextChanged then hides its delete
                // icon and stops changing the SMS button, which is left to the countdown.
                mBinding!!.etRetrieveTel.isEnabled = false
            } else {
                showToast(sms.msg)
                // On failure the countdown is stopped and the button is put back to its enabled
                // red state so the user can retry at once.
                timer?.cancel()
                mBinding!!.retrieveSmsCall.text = "获取验证码"//重新获取验证码按钮
                mBinding!!.retrieveSmsCall.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.red0
                    )
                )
                mBinding!!.retrieveSmsCall.isEnabled = true
            }
        }
        //正在加载中
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Error -> {
                    toast(it.msg)
                }
                is LoadState.Finish -> {
                    // The loading indicator is hidden on Finish only when isStopped is true;
                    // otherwise it stays shown.
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            //执行提交时
            R.id.bt_retrieve_submit -> {
                resetpwd()
            }
            //返回按钮
            R.id.ib_navigation_back -> {
                finish()
            }
            //用户点击密码栏的X号
            R.id.iv_reset_pwd_del -> {
                mBinding!!.etResetPwd.setText(null)
            }
            //用户点击手机号栏的X号
            R.id.iv_retrieve_tel_del -> {
                mBinding!!.etRetrieveTel.setText(null)
            }
            //收起键盘
            R.id.resetpwd_container -> {
                closekeyboard()
            }
            //点击了获取验证码
            R.id.retrieve_sms_call -> {
                //点击后禁用并开启倒计时刷新，禁止用户尝试获取60秒
                timer = object : CountDownTimer(60000, 1000) {
                    // Called about once a second; the label shows whole seconds left, e.g. 45300
                    // ms remaining gives 45.
                    override fun onTick(millisUntilFinished: Long) {
                        mBinding!!.retrieveSmsCall.setTextColor(
                            ContextCompat.getColor(
                                this@ForgetPwdActivity,
                                R.color.half_grey
                            )
                        )
                        mBinding!!.retrieveSmsCall.text =
                            "还剩" + millisUntilFinished / 1000 + "秒"//重新获取验证码按钮
                        mBinding!!.retrieveSmsCall.isEnabled = false
                    }

                    override fun onFinish() {
                        mBinding!!.retrieveSmsCall.text = "重新获取"//重新获取验证码按钮
                        mBinding!!.retrieveSmsCall.setTextColor(
                            ContextCompat.getColor(
                                this@ForgetPwdActivity,
                                R.color.red0
                            )
                        )
                        mBinding!!.retrieveSmsCall.isEnabled = true
                    }
                }
                // The countdown runs only for a valid number, but sendyzm is still called so an
                // invalid number gets its own error toast.
                if (regexPhone(mBinding!!.etRetrieveTel.text.toString().trim())) {
                    timer?.start()
                }
                sendyzm()
            }
        }
    }

    override fun onDestroy() {
        // Stops pending ticks from touching the binding after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Only gaining focus is handled; the field that gains focus clears the activated flag on the
     * other two, so exactly one stays marked.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when(v.id){
            R.id.et_reset_pwd -> {
                if (hasFocus) {
                    mBinding!!.etResetPwd.isActivated = true
                    mBinding!!.etRetrieveCodeInput.isActivated = false
                    mBinding!!.etRetrieveTel.isActivated = false
                }
            }
            R.id.et_retrieve_code_input -> {
                if (hasFocus) {
                    mBinding!!.etRetrieveCodeInput.isActivated = true
                    mBinding!!.etRetrieveTel.isActivated = false
                    mBinding!!.etResetPwd.isActivated = false
                }

            }
            R.id.et_retrieve_tel -> {
                if (hasFocus) {
                    mBinding!!.etRetrieveTel.isActivated = true
                    mBinding!!.etRetrieveCodeInput.isActivated = false
                    mBinding!!.etResetPwd.isActivated = false
                }
            }

        }
    }

    fun closekeyboard() {
        val view = currentFocus
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (view != null)
            manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun regexPhone(phone: String): Boolean {
        // Matches 11 digits starting with 1 whose second digit is 3 to 9, e.g. 13812345678 passes
        // and 12812345678 fails.
        val regex = "^1[3-9]\\d{9}$"
        return Pattern.compile(regex).matcher(phone).matches()

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Values are trimmed, so a field holding only spaces counts as empty.
        val tel = mBinding!!.etRetrieveTel.text.toString().trim()
        val code = mBinding!!.etRetrieveCodeInput.text.toString().trim()
        val pwd = mBinding!!.etResetPwd.text.toString().trim()

        //输入字符后显示或隐藏，X删除按钮
        if (tel.isNotEmpty()) {
            // While the phone field is disabled after a code was sent, the delete icon is hidden
            // and the SMS button is not touched.
            if (mBinding!!.etRetrieveTel.isEnabled) {
                mBinding!!.ivRetrieveTelDel.visibility = View.VISIBLE
                //手机号合法时才可获取验证码
                if (regexPhone(tel)) {
                    mBinding!!.retrieveSmsCall.isEnabled = true
                    mBinding!!.retrieveSmsCall.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red0
                        )
                    )
                } else {
                    mBinding!!.retrieveSmsCall.isEnabled = false
                    mBinding!!.retrieveSmsCall.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                }
            }
            else{
                mBinding!!.ivRetrieveTelDel.visibility = View.INVISIBLE
            }
        } else {
            mBinding!!.ivRetrieveTelDel.visibility = View.INVISIBLE
            // An empty phone field always disables and greys the SMS button, even during a
            // countdown.
            mBinding!!.retrieveSmsCall.isEnabled = false
            mBinding!!.retrieveSmsCall.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.gray
                )
            )
        }
        if (pwd.isNotEmpty()) {
            mBinding!!.ivResetPwdDel.visibility = View.VISIBLE
        } else {
            mBinding!!.ivResetPwdDel.visibility = View.INVISIBLE
        }
        //控制提交按钮
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) {
            mBinding!!.btRetrieveSubmit.setBackgroundResource(R.drawable.bg_login_submit_lock)
            mBinding!!.btRetrieveSubmit.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.radiobutton_disabled
                )
            )
        } else {
            mBinding!!.btRetrieveSubmit.setBackgroundResource(R.drawable.bg_login_submit)
            mBinding!!.btRetrieveSubmit.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white_text
                )
            )
        }
    }

    fun sendyzm() {
        var tel = mBinding!!.etRetrieveTel.text.toString().trim()
        //手机号非法性判断
        if (regexPhone(tel)) {
            // The second argument tells the view model what the code is for; the outcome arrives
            // through mSmsSendState.
            viewModel.sendyzm(tel, "resetpwd")
            //下发验证码后收起键盘
            closekeyboard()
        } else {
            showToast("手机号错误")
        }
    }

    fun resetpwd() {
        var tel = mBinding!!.etRetrieveTel.text.toString().trim()
        var yzm = mBinding!!.etRetrieveCodeInput.text.toString().trim()
        var pwd = mBinding!!.etResetPwd.text.toString().trim()
        closekeyboard()
        // Checks run in order phone, code, password; the first failure shows a toast, focuses that
        // field and stops.
        if(!regexPhone(tel)){
            showToast("请输入正确手机号")
            mBinding!!.etRetrieveTel.requestFocus()
            return
        }

        if(yzm.isEmpty()){
            showToast("请输入验证码")
            mBinding!!.etRetrieveCodeInput.requestFocus()
            return
        }
        // The trimmed password must be 6 to 30 characters inclusive, e.g. 5 characters are
        // rejected and 30 are accepted.
        if(pwd.isEmpty()||pwd.length<6||pwd.length>30){
            showToast("请输入6至30位字符新登录密码")
            mBinding!!.etResetPwd.requestFocus()
            return
        }
        // The outcome is delivered through mResetPwdState, observed in initEvent.
        viewModel.resetpwd(tel, yzm, pwd)
    }


}
