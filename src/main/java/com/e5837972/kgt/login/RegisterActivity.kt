/*
 * Runs the phone-number registration screen. The user enters a phone number, an SMS code, a
 * password and an invite code, and can also sign up through QQ or WeChat. The text watcher keeps
 * the SMS button and the submit styling in step with the input. A tap on the SMS button starts a
 * 60-second countdown and asks the view model to send a code, and register() validates the fields
 * before calling the view model. The observers in initEvent handle the replies, and a successful
 * registration closes both this activity and the login activity. channelname is set once in
 * initView, and when it equals "yaoqing" every sign-up path requires an invite code.
 */
package com.e5837972.kgt.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.WebViewActivity
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityMainRegisterBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.AppManager
import com.e5837972.kgt.util.ChannelUtils
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.e5837972.kgt.wxapi.Wechatapi
import java.util.Locale
import java.util.regex.Pattern

/**
 * The activity is its own click, focus and text listener, so initView wires every control to this
 * one instance and the callbacks below tell the controls apart by view id.
 */
class RegisterActivity : BaseVmActivity<ActivityMainRegisterBinding, LoginViewModel>(), View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * initView gives this WeChat helper the same view model as Qqapi, so both third-party sign-ups
     * share this screen's view model.
     */
    private var wxapi = Wechatapi
    /**
     * Stays empty until initView fills it from the lowercased, trimmed channel. The value
     * "yaoqing" makes the invite code mandatory in qqLogin, weixinLogin, afterTextChanged and
     * register.
     */
    private var channelname = ""

    /**
     * Holds the countdown for the latest SMS request, and each tap on the SMS button replaces it.
     * It is cancelled when sending fails, when the phone number is invalid and in onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * Passing activity results to Qqapi.dataresult is what lets the QQ flow started in qqLogin
     * receive its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Qqapi.dataresult(requestCode, resultCode, data)
    }
    /**
     * 状态监听
     */
    override fun initEvent() {
        // Code 1 means the SMS was sent, so the username field is locked to keep the number tied
        // to the code. The delete button checks isEnabled for the same reason. On any other code
        // the countdown is stopped and the button is reset to an enabled, red "获取验证码".
        viewModel.mSmsSendState.observe(this) {//短信下发状态
            if (it.code == 1) {
                this.showToast("验证码下发成功,请输入收到的验证码")
                mBinding!!.etRegisterUsername.isEnabled = false
            } else {
                mBinding!!.txtErrorTips.setText(it.msg)
                timer?.cancel()
                mBinding!!.tvRegisterSmsCall.text = "获取验证码"
                mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this, R.color.red0))
                mBinding!!.tvRegisterSmsCall.isEnabled = true
                this.showToast(it.msg)
            }
        }
        // On success the returned member, if there is one, is stored as logged in. Both activities
        // are finished 500 ms later either way. postDelayed on a view is only used to get that
        // delay on the main thread.
        viewModel.mRegisterState.observe(this) {//注册和登录
            if (it.code == 1) {
                it.data?.let {
                    GlobalUtil.member_login_set(it)
                    showToast("注册成功")
                }
                mBinding!!.etRegisterUsername.postDelayed({
                    AppManager.finishOneActivity(LoginActivity::class.java.name)
                    AppManager.finishOneActivity(RegisterActivity::class.java.name)
                }, 500)
            } else {
                this.showToast(it.msg)
            }
        }
        // The loading indicator appears on Start, and on Finish it is hidden only while
        // viewModel.isStopped is true.
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> toast(this, it.msg)
                is LoadState.Finish -> if (viewModel.isStopped) showLoading(false)
            }
        }
    }
    /**
     * 控件点击事件交由 ui 层处理
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ib_navigation_back -> finish()
            R.id.ll_login_layer -> openlayer()
            R.id.ll_login_pull -> openlayer()
            // Clearing the phone number is allowed only while the field is enabled, which means
            // before an SMS has been sent successfully.
            R.id.iv_register_username_del -> if (mBinding!!.etRegisterUsername.isEnabled) mBinding!!.etRegisterUsername.setText(null)
            R.id.iv_register_pwd_del -> mBinding!!.etRegisterPwdInput.setText(null)
            R.id.iv_register_yqm_del -> mBinding!!.etRegisterYqmInput.setText(null)
            R.id.tv_register_sms_call -> {//验证码下发
                // The timer runs 60000 ms with a tick every 1000 ms, and every tick keeps the
                // button grey and disabled.
                timer = object : CountDownTimer(60000, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        mBinding!!.tvRegisterSmsCall.setTextColor(
                                ContextCompat.getColor(
                                        this@RegisterActivity,
                                        R.color.half_grey
                                )
                        )
                        // Integer division drops the fraction, so 59600 ms left shows "还剩59秒".
                        mBinding!!.tvRegisterSmsCall.text = "还剩" + millisUntilFinished / 1000 + "秒"
                        mBinding!!.tvRegisterSmsCall.isEnabled = false
                    }

                    // When the countdown ends, the button becomes enabled again and reads "重新获取"
                    // in red.
                    override fun onFinish() {
                        mBinding!!.tvRegisterSmsCall.text = "重新获取"
                        mBinding!!.tvRegisterSmsCall.setTextColor(ContextCompat.getColor(this@RegisterActivity, R.color.red0))
                        mBinding!!.tvRegisterSmsCall.isEnabled = true
                    }
                }
                // The timer starts before the send request, so sendyzm or the failure observer can
                // cancel it.
                timer?.start()
                this.sendyzm()
            }
            R.id.tv_yszc -> {//隐私政策
                // The privacy page and the user agreement both open in WebViewActivity, which
                // receives the URL and title as the "url" and "title" extras.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().getBaseUrl_YSZC())
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
            R.id.tv_protocol -> {//用户协议
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().getBaseUrl_XIEYI())
                intent.putExtra("title", "用户使用协议")
                startActivity(intent)
            }
            R.id.bt_register_submit -> {//注册
                this.register()
            }
            R.id.ib_login_wx -> weixinLogin()//微信登录注册
            R.id.ib_login_weibo -> weiboLogin()//微博登录注册
            R.id.ib_login_qq -> qqLogin()//QQ登录注册
        }
    }
    /**
     * 弹出菜单
     */
    private fun openlayer() {
        // Any running slide is cancelled first. progress comes from the llLoginLayer tag if it is
        // a Float and defaults to 1 otherwise. The llLoginPull tag works as a toggle: when it is
        // set, the tag is cleared and the panel slides down; when it is null, the tag is set and
        // the panel slides up.
        mBinding!!.llLoginPull.animate().cancel()
        mBinding!!.llLoginLayer.animate().cancel()
        val height = mBinding!!.llLoginOptions.height
        var progress = 1F
        if (mBinding!!.llLoginLayer.getTag() != null) {
            if (mBinding!!.llLoginLayer.getTag() is Float) {
                progress = mBinding!!.llLoginLayer.getTag() as Float
            }
        }
        // The duration scales with progress: 1 gives 360 ms and 0.5 gives 180 ms.
        val time = (360 * progress).toInt()
        if (mBinding!!.llLoginPull.getTag() != null) {
            mBinding!!.llLoginPull.setTag(null)
            this.glide(height, progress, time)
        } else {
            mBinding!!.llLoginPull.setTag(true)
            this.upGlide(height, progress, time)
        }
    }

    /**
     * 输入框获得焦点时切换激活状态
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only gaining focus is handled, and each branch marks its own field activated and clears
        // the other two. The invite-code field has no branch, so focusing it leaves the activated
        // state unchanged.
        when (v.id) {
            R.id.et_register_username -> {
                if (hasFocus) {
                    mBinding!!.etRegisterUsername.setActivated(true)
                    mBinding!!.etRegisterAuthCode.setActivated(false)
                    mBinding!!.etRegisterPwdInput.setActivated(false)
                }
            }
            R.id.et_register_auth_code -> {
                if (hasFocus) {
                    mBinding!!.etRegisterAuthCode.setActivated(true)
                    mBinding!!.etRegisterUsername.setActivated(false)
                    mBinding!!.etRegisterPwdInput.setActivated(false)
                }
            }
            R.id.et_register_pwd_input -> {
                if (hasFocus) {
                    mBinding!!.etRegisterPwdInput.setActivated(true)
                    mBinding!!.etRegisterAuthCode.setActivated(false)
                    mBinding!!.etRegisterUsername.setActivated(false)
                }
            }
        }
    }

    private fun glide(height: Int, progress: Float, time: Int) {
        // This slide ends at a translationY equal to the height of llLoginOptions, which moves the
        // pull view down by that height.
        mBinding!!.llLoginPull.animate().translationYBy(height - height * progress).translationY(height.toFloat()).setDuration(time.toLong()).start()
    }

    private fun upGlide(height: Int, progress: Float, time: Int) {
        // This slide ends at translationY 0, back in the resting position.
        mBinding!!.llLoginPull.animate().translationYBy(height * progress).translationY(0f).setDuration(time.toLong()).start()
    }

    private fun qqLogin() {
        // On the invite channel an empty invite code stops the QQ login. Otherwise Qqapi.login
        // receives the invite text, which may be empty.
        val yqm = mBinding!!.etRegisterYqmInput.getText()
        if (channelname.equals("yaoqing") && TextUtils.isEmpty(yqm)) {
            showToast("请输入邀请码")
            mBinding!!.etRegisterYqmInput.requestFocus()
            return
        }
        Qqapi.login(this, yqm.toString())
    }

    private fun weiboLogin() {
    }

    private fun weixinLogin() {
        // WeChat must be installed before anything else is checked. The invite code goes to the
        // WeChat login together with the "wxreg" tag.
        if (GlobalUtil.isWechatInstalled()) {
            val yqm = mBinding!!.etRegisterYqmInput.getText()
            if (channelname.equals("yaoqing") && TextUtils.isEmpty(yqm)) {
                showToast("请输入邀请码")
                mBinding!!.etRegisterYqmInput.requestFocus()
                return
            }
            wxapi.login("wxreg", yqm.toString())
        } else {
            showToast("未安装微信")
        }
    }

    /**
     * 输入框文本变化事件
     */
    override fun afterTextChanged(s: Editable) {
        // Every change in any of the four watched fields rereads and rechecks all of them. The
        // trim predicate removes leading and trailing spaces and control characters.
        val username = mBinding!!.etRegisterUsername.getText().toString().trim { it <= ' ' }
        val pwd = mBinding!!.etRegisterPwdInput.getText().toString().trim { it <= ' ' }
        val yzm = mBinding!!.etRegisterAuthCode.getText().toString().trim { it <= ' ' }
        val yqm = mBinding!!.etRegisterYqmInput.getText().toString().trim { it <= ' ' }

        if (username.length > 0) {
            mBinding!!.ivRegisterUsernameDel.setVisibility(View.VISIBLE)
            // The SMS button is enabled only while the number matches regexPhone.
            if (this.regexPhone(username)) {//验证手机号格式正确，获取验证码按钮可点击，文字可变色
                mBinding!!.tvRegisterSmsCall.isEnabled = true
                mBinding!!.tvRegisterSmsCall.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                        )
                )
            } else {
                mBinding!!.tvRegisterSmsCall.isEnabled = false
                mBinding!!.tvRegisterSmsCall.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.grey
                        )
                )
            }
        } else {
            mBinding!!.ivRegisterUsernameDel.setVisibility(View.INVISIBLE)
        }
        if (pwd.length > 0) {
            mBinding!!.ivRegisterPwdDel.setVisibility(View.VISIBLE)
        } else {
            mBinding!!.ivRegisterPwdDel.setVisibility(View.INVISIBLE)
        }
        if (yqm.length > 0) {
            mBinding!!.ivRegisterYqmDel.setVisibility(View.VISIBLE)
        } else {
            mBinding!!.ivRegisterYqmDel.setVisibility(View.INVISIBLE)
        }
        //按钮可点击条件
        if (pwd.length > 0 && username.length > 0 && yzm.length > 0 &&
                (
                        ((channelname.equals("yaoqing")) && yqm.length > 0) ||
                                channelname.equals("yaoqing") == false
                        )
        ) {
            mBinding!!.btRegisterSubmit.setBackgroundResource(R.drawable.bg_login_submit)
        } else {
            mBinding!!.btRegisterSubmit.setBackgroundResource(R.drawable.bg_login_submit_lock)
        }
    }

    //强制关闭键盘
    fun closekeyboard() {
        // 获取当前具有焦点的视图
        val currentFocus = getCurrentFocus()
        // 获取 InputMethodManager 实例
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 如果当前有焦点的视图存在
        currentFocus?.let {
            // 获取该视图的 Window Token
            val windowToken = currentFocus.getWindowToken()
            // 隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun prepareData(intent: Intent?) {
    }

    override fun bindView(): ActivityMainRegisterBinding {
        // Inflates the view binding that initView passes to setContentView.
        val binding = ActivityMainRegisterBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * 初始化视图与控件监听
     */
    override fun initView() {
        hideTitleBar()
        // The layout is set first. QQ is set up and both login helpers get the view model before
        // the user can tap anything.
        setContentView(mBinding!!.root)

        Qqapi.baseset(this)//qq初始化
        Qqapi.setViewModel(viewModel)//设置viewModel对象
        wxapi.setViewModel(viewModel)//设置viewModel对象
        mBinding!!.lyRetrieveBar.tvNavigationLabel.setText("会员注册")
        // Lowercasing with the default locale and trimming turns a channel such as "YaoQing " into
        // "yaoqing" before it is compared.
        channelname = ChannelUtils.getChannel(XimalayaKotlin.context).toString().lowercase(Locale.getDefault()).trim()
        mBinding!!.llLoginPull.setOnClickListener(this)//向上拖动按钮
        mBinding!!.lyRetrieveBar.ibNavigationBack.setOnClickListener(this)
        mBinding!!.etRegisterUsername.setOnClickListener(this)
        mBinding!!.ivRegisterUsernameDel.setOnClickListener(this)
        mBinding!!.etRegisterAuthCode.setOnClickListener(this)
        mBinding!!.tvRegisterSmsCall.setOnClickListener(this)
        mBinding!!.etRegisterPwdInput.setOnClickListener(this)
        mBinding!!.ivRegisterPwdDel.setOnClickListener(this)
        mBinding!!.ivRegisterYqmDel.setOnClickListener(this)
        mBinding!!.tvYszc.setOnClickListener(this)
        mBinding!!.tvProtocol.setOnClickListener(this)
        mBinding!!.btRegisterSubmit.setOnClickListener(this)

        mBinding!!.ibLoginQq.setOnClickListener(this)//qq注册登录
        mBinding!!.ibLoginWx.setOnClickListener(this)//微信注册登录

        // Each of the four inputs reports focus changes to onFocusChange and text edits to
        // afterTextChanged.
        mBinding!!.etRegisterUsername.setOnFocusChangeListener(this)
        mBinding!!.etRegisterUsername.addTextChangedListener(this)
        mBinding!!.etRegisterAuthCode.setOnFocusChangeListener(this)
        mBinding!!.etRegisterAuthCode.addTextChangedListener(this)
        mBinding!!.etRegisterPwdInput.setOnFocusChangeListener(this)
        mBinding!!.etRegisterPwdInput.addTextChangedListener(this)
        mBinding!!.etRegisterYqmInput.addTextChangedListener(this)
        mBinding!!.etRegisterYqmInput.setOnFocusChangeListener(this)

        // A tap on the background container hides the soft keyboard.
        mBinding!!.layRegisterContainer.setOnClickListener { closekeyboard() }

        // The invite-code hint tells the user whether the code is required on this channel.
        if (channelname.equals("yaoqing")) {//邀请码注册预置
            mBinding!!.etRegisterYqmInput.setHint(getString(R.string.register_yqm_hint))
        } else {
            mBinding!!.etRegisterYqmInput.setHint(getString(R.string.register_yqm_noneed_hint))
        }

        // At startup the llLoginPull tag is null, so this first call slides the panel up and sets
        // the tag.
        this.openlayer()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        // The countdown is cancelled before destruction so its ticks never touch the binding of a
        // finished activity.
        timer?.cancel()
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    //校验手机号格式
    fun regexPhone(phone: String): Boolean {
        // The number must be exactly 11 digits, start with 1 and have 3–9 as its second digit.
        // "13800000000" passes and "12800000000" fails.
        return Pattern.compile("^1[3-9]\\d{9}\$").matcher(phone).matches()
    }

    fun sendyzm() {
        // A valid number hides the keyboard and requests a code for the purpose "register". An
        // invalid number stops the countdown that the click started.
        val username = mBinding!!.etRegisterUsername.getText().toString().trim { it <= ' ' }
        if (regexPhone(username)) {
            closekeyboard()
            viewModel.sendyzm(username, "register")
        } else {
            timer?.cancel()
            this.showToast("手机号错误")
        }
    }

    fun register() {
        // The checks run in a fixed order, and the first failure shows a toast and moves focus to
        // that field. After trimming, the password needs at least 6 characters, so "abc12" is
        // rejected. The invite code is required only on the invite channel, and the agreement box
        // must be checked. The reply arrives through the mRegisterState observer.
        val username = mBinding!!.etRegisterUsername.getText().toString().trim { it <= ' ' }
        val yzm = mBinding!!.etRegisterAuthCode.getText().toString().trim { it <= ' ' }
        val pwd = mBinding!!.etRegisterPwdInput.getText().toString().trim { it <= ' ' }
        val yqm = mBinding!!.etRegisterYqmInput.getText().toString().trim { it <= ' ' }
        this.closekeyboard()
        if (!this.regexPhone(username)) {
            this.showToast("请输入正确手机号")
            mBinding!!.etRegisterUsername.requestFocus()
        } else if (yzm.length == 0) {
            this.showToast("请输入验证码")
            mBinding!!.etRegisterAuthCode.requestFocus()
        } else if (pwd.length == 0 || pwd.length < 6) {
            this.showToast("请输入6位字符以上的登录密码")
            mBinding!!.etRegisterPwdInput.requestFocus()
        } else if (channelname.equals("yaoqing") && TextUtils.isEmpty(yqm)) {
            showToast("请输入邀请码")
            mBinding!!.etRegisterYqmInput.requestFocus()
        } else if (mBinding!!.cbProtocol.isChecked() == false) {
            this.showToast("请阅读并同意隐私政策和用户协议")
            mBinding!!.cbProtocol.isFocused()
        } else {
            viewModel.register(username, yzm, pwd, yqm)
        }
    }
}
