/*
 * Lets the user bind or change a phone number: it requests an SMS code for the entered number,
 * then submits the number and code through LoginViewModel. initView picks the labels from the
 * "type" extra and registers the activity as click, focus and text listener on the input views.
 * afterTextChanged recomputes the state of the send-code and submit buttons after every edit in
 * either field. Tapping send-code starts a 60-second countdown and calls sendyzm, and the
 * observers set up in initEvent react to the send and bind results. The timer field is shared by
 * all of these: null means no countdown is running.
 */
package com.e5837972.kgt.member.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.e5837972.kgt.R
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityBindmobileBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.vm.LoginViewModel
import java.util.regex.Pattern

class BindMobile : BaseVmActivity<ActivityBindmobileBinding, LoginViewModel>(), View.OnClickListener,
    View.OnFocusChangeListener, TextWatcher {
    private val TAG = "Bindmobile"

    /**
     * Non-null only while a countdown runs. afterTextChanged enables the send-code button only
     * when this is null, so each path that stops the countdown also clears it.
     */
    var timer : CountDownTimer? = null

    private var bindtype = "bindmobile"


    override fun prepareData(intent: Intent?) {
    }

    override fun bindView(): ActivityBindmobileBinding {
        return  ActivityBindmobileBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        hideTitleBar()
        setContentView(mBinding!!.root)
        super.showQuickControl(false)
        // getStringExtra returns null when the extra is absent, and toString() turns that into the
        // text "null". Any value other than "bindmobile" therefore takes the else branch.
        bindtype = intent.getStringExtra("type").toString()

        if(bindtype == "bindmobile"){
            mBinding!!.lyRetrieveBar.tvNavigationLabel.text = "绑定手机"
            mBinding!!.btRegisterSubmit.text = "确认"
        }else{
            mBinding!!.lyRetrieveBar.tvNavigationLabel.text = "更换手机"
            mBinding!!.btRegisterSubmit.text = "确认"
        }

        mBinding!!.etRegisterUsername.setOnClickListener(this)
        mBinding!!.ivRegisterUsernameDel.setOnClickListener(this)
        mBinding!!.etRegisterAuthCode.setOnClickListener(this)
        mBinding!!.tvRegisterSmsCall.setOnClickListener(this)
        mBinding!!.lyRetrieveBar.ibNavigationBack.setOnClickListener(this)
        mBinding!!.btRegisterSubmit.setOnClickListener(this)
        mBinding!!.etRegisterUsername.onFocusChangeListener = this

        mBinding!!.etRegisterUsername.addTextChangedListener(this)
        mBinding!!.etRegisterAuthCode.onFocusChangeListener = this
        mBinding!!.etRegisterAuthCode.addTextChangedListener(this)
    }



    override fun initData() {



    }

    override fun initEvent() {

        // A successful send locks the number field, so the code is entered for the same number it
        // was sent to. A failed send cancels and clears the countdown and restores the button, so
        // the user can ask again at once.
        viewModel.mSmsSendState.observe(this, Observer { result ->
            if (result.code == 1){
                showToast("验证码下发成功,请输入收到的验证码")
                mBinding!!.etRegisterUsername.setEnabled(false)
            }else{
                showToast(result.msg)
                timer?.cancel()
                timer = null
                mBinding!!.tvRegisterSmsCall.text = "获取验证码"
                mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this@BindMobile, R.color.red0))
                mBinding!!.tvRegisterSmsCall.setEnabled(true)
            }
        })

        viewModel.mBindMobileState.observe(this, Observer { result ->
            if (result.code == 1){
                showToast("手机更换成功")
                // The 1000 ms delay lets the toast show before the activity closes.
                mBinding!!.root.postDelayed({ finish() }, 1000)
            }else{
                showToast(result.msg)
            }
        })

        viewModel.loadState.observe(this, Observer { loadState ->
            when (loadState) {
                is LoadState.Start -> {
                    showLoading(true, loadState.tip)
                }
                is LoadState.Error -> {
                    toast(loadState.msg)
                }
                is LoadState.Finish -> {
                    // The loading indicator is hidden on Finish only when the view model reports
                    // isStopped; otherwise it stays on screen.
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
                else -> {}
            }
        })


    }



    override fun onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching the binding after the activity
        // is gone.
        timer?.cancel()
        super.onDestroy()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        if (view == mBinding!!.lyRetrieveBar.ibNavigationBack) {
            finish()
        } else if (view == mBinding!!.ivRegisterUsernameDel) {//登录名删除按钮
            mBinding!!.etRegisterUsername.setText(null)
        }else if (view == mBinding!!.layBindmobileContainer) {//主布局 收起软件盘
            closekeyboard()
        }else if (view == mBinding!!.tvRegisterSmsCall) {
            // A new timer is made on each tap. Worked example: with 60000 ms total and 1000 ms
            // ticks, a tick at 59500 ms remaining shows 59500/1000 = 59 seconds, because the
            // division is on Long and truncates.
            timer = object : CountDownTimer(60000,1000){
                //倒计时中按钮不可用,按钮显示剩余秒数
                override fun onTick(millisUntilFinished: Long) {
                    mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this@BindMobile, R.color.half_grey))
                    mBinding!!.tvRegisterSmsCall.text = "还剩" + millisUntilFinished/1000 + "秒"
                    mBinding!!.tvRegisterSmsCall.setEnabled(false)
                }
                //设置按钮可用,按钮显示"重新获取"
                override fun onFinish() {
                    // Clearing the field matters for more than this method: it lets
                    // afterTextChanged re-enable the button on later edits. This callback also
                    // enables the button directly.
                    timer = null
                    mBinding!!.tvRegisterSmsCall.text = "重新获取"
                    mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this@BindMobile, R.color.red0))
                    mBinding!!.tvRegisterSmsCall.setEnabled(true)
                }
            }
            // The countdown starts before the number is checked in sendyzm, which stops it for an
            // invalid number. A failed send result cancels it and restores the button.
            timer?.start()
            sendyzm()

        }else if (view == mBinding!!.btRegisterSubmit) {
            edit_mobile()
        }

    }

    @SuppressLint("NonConstantResourceId")
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            // isActivated records which of the two fields is current. It changes only when a field
            // gains focus; losing focus leaves both flags as they were.
            R.id.et_register_username -> if (hasFocus) {//登录名获取焦点
                mBinding!!.etRegisterUsername.isActivated = true
                mBinding!!.etRegisterAuthCode.isActivated = false
            }

            R.id.et_register_auth_code -> if (hasFocus) {//验证码获取焦点
                mBinding!!.etRegisterAuthCode.isActivated = true
                mBinding!!.etRegisterUsername.isActivated = false
            }
        }
    }
    /**
     * Nothing happens when no view has focus, because the window token is taken from the focused
     * view.
     */
    fun closekeyboard(){
        val v = currentFocus
        val imm : InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (v != null) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
    //判断是否手机号
    fun regexPhone(phone: String): Boolean {
        // The pattern is anchored and needs exactly 11 digits. For example, "13812345678" matches:
        // a leading 1, a second digit from 3 to 9, then nine more digits. "12812345678" fails on
        // the second digit, and a 10- or 12-digit string fails on length.
        val pattern = Pattern.compile("^1[3-9]\\d{9}$")
        val matcher = pattern.matcher(phone)
        return matcher.matches()
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {


    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs for edits in either field, since the activity watches both. It reads both fields fresh
     * instead of using s, so the button states always reflect the current contents of both fields.
     */
    override fun afterTextChanged(s: Editable) {
        val username = mBinding!!.etRegisterUsername.text.toString().trim()//登录名
        val authCode = mBinding!!.etRegisterAuthCode.text.toString().trim()//验证码

        if (username.length > 0) {//登录名输入框输入长度大于0,显示清除按钮
            mBinding!!.ivRegisterUsernameDel.visibility = View.VISIBLE


            // The send-code button is enabled only while the trimmed number passes regexPhone and no countdown runs.
            if(regexPhone(username) && timer == null){
                mBinding!!.tvRegisterSmsCall.setEnabled(true)
                mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            }else{
                mBinding!!.tvRegisterSmsCall.setEnabled(false)
                mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this, R.color.grey))
            }
        } else {//长度为0,隐藏清除按钮
            mBinding!!.ivRegisterUsernameDel.visibility = View.INVISIBLE
            mBinding!!.tvRegisterSmsCall.setEnabled(false)
            mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this, R.color.grey))
        }
        // Only the submit button's background and text colour change here; nothing disables it.
        // That is why edit_mobile repeats the checks before submitting.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(authCode)) {//登录名或验证码为空时,登录按钮变为不可点击状态
            mBinding!!.btRegisterSubmit.setBackgroundResource(R.drawable.bg_login_submit_lock)
            mBinding!!.btRegisterSubmit.setTextColor(ContextCompat.getColor(this, R.color.account_lock_font_color))
        } else {//都不为空,登录按钮变为可点击状态
            mBinding!!.btRegisterSubmit.setBackgroundResource(R.drawable.bg_login_submit)
            mBinding!!.btRegisterSubmit.setTextColor(ContextCompat.getColor(this, R.color.normal_textcolor))
        }

    }




    fun sendyzm() {

        val username = mBinding!!.etRegisterUsername.text.toString().trim()//登录名

        // The number is checked again here because the send-code button's state is only refreshed
        // when text changes.
        if(regexPhone(username)){
            viewModel.sendyzm(username,"changemobile")
        }else{
            // Stops the countdown that onClick started just before this call. Clearing timer lets
            // a later edit re-enable the button once the number is valid.
            timer?.cancel()
            timer = null
            showToast("手机号错误")
        }

    }

    /**
     * Checks run in a fixed order: the number first, then the code. The first failure shows a
     * toast, moves focus to the field at fault and returns without calling the view model. Only
     * when both checks pass does changemobile run, and its result arrives through the
     * mBindMobileState observer.
     */
    fun edit_mobile() {

        val username = mBinding!!.etRegisterUsername.text.toString().trim()//登录名
        val authCode = mBinding!!.etRegisterAuthCode.text.toString().trim()//验证码

        // The keyboard is closed before validation, so it is already hidden whichever way the
        // checks turn out.
        closekeyboard()

        if (!regexPhone(username)) {//手机号码非法
            showToast("请输入正确手机号")
            mBinding!!.etRegisterUsername.requestFocus() //获取焦点
            return
        }
        if (authCode.isEmpty()) {//验证码为空
            showToast("请输入验证码")
            mBinding!!.etRegisterAuthCode.requestFocus()//获取焦点
            return
        }

        viewModel.changemobile(username,authCode)

    }
}
