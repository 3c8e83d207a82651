/*
 * Runs a login screen that takes a username and password and sends them to LoginViewModel, and
 * also offers QQ and WeChat sign-in through Qqapi and Wechatapi, both of which are given the same
 * view model. Two LiveData streams from that view model drive the screen: a login result, where
 * code 1 stores the member data and closes the login and register screens, and a load state that
 * shows or hides the loading indicator. Text and focus listeners keep the clear icons, the field
 * highlights and the submit button's look in step with what is typed. A global layout listener
 * shrinks the logo while the soft keyboard covers the window and restores it afterwards, and the
 * pull handle slides up or down in turn on each tap.
 */
package com.e5837972.kgt.login

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.e5837972.kgt.R
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityMainLoginBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.AppManager
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.wxapi.Wechatapi

class LoginActivity : BaseVmActivity<ActivityMainLoginBinding, LoginViewModel>(), View.OnClickListener,
    View.OnFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener, TextWatcher {
    val TAG: String = "LoginActivity"
    private var wxapi = Wechatapi
    /**
     * Logo size saved just before the shrink animation; the grow-back animation uses it as its
     * target, and it stays 0 until the first shrink.
     */
    private var mLogoHeight = 0
    private var mLogoWidth = 0
    var mcontext=this


    override fun initEvent() {
        // Only code 1 counts as success; when data is null nothing is stored, but the screens are
        // still closed.
        viewModel.mLoginrState.observe(this) {
            if (it.code == 1) { // 登录成功后关闭登录与注册页面
                it.data?.let { it1 -> GlobalUtil.member_login_set(it1) }


                // The close is posted on a view with a 1000 ms delay, so the screen stays up for a
                // moment after success before AppManager is asked to finish both activities by
                // class name.
                mBinding.etLoginUsername.postDelayed({
                    AppManager.finishOneActivity(LoginActivity::class.java.name)
                    AppManager.finishOneActivity(RegisterActivity::class.java.name)
                },
                    1000)
            } else {
                toast(it.msg)
            }
        }
        // On Finish, the indicator is hidden only when viewModel.isStopped() returns true;
        // otherwise the branch does nothing.
        viewModel.loadState.observe(this) {
            when(it){
                is LoadState.Start -> showLoading(true, it.tip) // 显示加载动画
                is LoadState.Error -> toast(it.msg) // 吐司错误消息
                is LoadState.Finish -> if (viewModel.isStopped()) showLoading(false) else Unit // 关闭加载动画
            }
           }

    }

    override fun bindView() = ActivityMainLoginBinding.inflate(layoutInflater)

    /**
     * The content view is set from the binding root before any listener is attached. The closing
     * openlayer() call finds no tag on the pull handle, so the first run marks it and slides it
     * up.
     */
    override fun initView() {
        hideTitleBar()
        setContentView(mBinding.root)
        wxapi.WeiXinRegister(this)
        Qqapi.baseset(this)
        Qqapi.setViewModel(viewModel)
        wxapi.setViewModel(viewModel)

        mBinding.llLoginLayer.setVisibility(View.GONE)
        mBinding.lyRetrieveBar.tvNavigationLabel.text = "会员登录"
        mBinding.tvLoginForgetPwd.setOnClickListener(this)
        mBinding.llLoginPull.setOnClickListener(this)

        mBinding.lyRetrieveBar.ibNavigationBack.setOnClickListener(this)
        mBinding.etLoginUsername.setOnClickListener(this)
        mBinding.ivLoginUsernameDel.setOnClickListener(this)
        mBinding.btLoginSubmit.setOnClickListener(this)
        mBinding.btLoginRegister.setOnClickListener(this)
        mBinding.etLoginPwd.setOnClickListener(this)
        mBinding.ivLoginPwdDel.setOnClickListener(this)
        mBinding.ibLoginQq.setOnClickListener(this)
        mBinding.ibLoginWx.setOnClickListener(this)

        // Registered on the title bar's view tree, so onGlobalLayout runs on every layout pass of
        // the window, including those caused by the keyboard opening or closing.
        mBinding.lyRetrieveBar.root.viewTreeObserver.addOnGlobalLayoutListener(this)

        mBinding.etLoginUsername.onFocusChangeListener = this
        mBinding.etLoginUsername.addTextChangedListener(this)
        mBinding.etLoginPwd.onFocusChangeListener = this
        mBinding.etLoginPwd.addTextChangedListener(this)
        openlayer()
    }

    override fun initData() {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_login_register -> {
                // Both the register and forgot-password branches start the next screen first and
                // then finish this one 300 ms later.
                startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
                mBinding.etLoginPwd.postDelayed(Runnable { finish() }, 300)
            }
            R.id.ib_navigation_back -> finish()
            R.id.et_login_username -> {
                mBinding.etLoginPwd.clearFocus()
                mBinding.etLoginUsername.setFocusableInTouchMode(true)
                mBinding.etLoginUsername.requestFocus()
            }
            R.id.et_login_pwd -> {
                mBinding.etLoginUsername.clearFocus()
                mBinding.etLoginPwd.setFocusableInTouchMode(true)
                mBinding.etLoginPwd.requestFocus()
            }
            R.id.iv_login_pwd_del -> mBinding.etLoginPwd.setText(null)
            R.id.iv_login_username_del -> mBinding.etLoginUsername.setText(null)
            R.id.bt_login_submit -> loginRequest()
            R.id.ib_login_wx -> weixinLogin()
            R.id.ib_login_qq -> qqLogin()
            R.id.ib_login_weibo -> weiboLogin()
            R.id.ll_login_pull, R.id.ll_login_layer -> openlayer()
            R.id.tv_login_forget_pwd -> {
                val intent = Intent(this, ForgetPwdActivity::class.java)
                startActivity(intent)
                mBinding.etLoginPwd.postDelayed({ finish() }, 300)
            }
        }
    }

    /**
     * The tag on llLoginPull holds the direction: null means slide up and set the tag, non-null
     * means slide down and clear it. Progress comes from llLoginLayer's tag and falls back to 1
     * when it is missing or not a Float. For example, progress 1 gives 360 ms and 0.5 gives 180
     * ms. max is llLoginOptions' height, which is 0 until that view has been laid out.
     */
    fun openlayer() {
        mBinding.llLoginPull.animate().cancel()
        mBinding.llLoginLayer.animate().cancel()
        val max = mBinding.llLoginOptions.height
        var progress = mBinding.llLoginLayer.tag
        if (progress == null || progress !is Float) {
            progress = 1f
        }
        val time = (progress * 360).toInt()
        if (mBinding.llLoginPull.tag != null) {
            mBinding.llLoginPull.tag = null
            glide(max, progress, time)
        } else {
            mBinding.llLoginPull.tag = true
            upGlide(max, progress, time)
        }
    }

    /**
     * Any view other than the username field is treated as the password field. Losing focus
     * changes nothing; only the field that gains focus switches the highlight.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.et_login_username ->
                if (hasFocus) {
                    mBinding.llLoginUsername.isActivated = true
                    mBinding.llLoginPwd.isActivated = false
                }
            else ->
                if (hasFocus) {
                    mBinding.llLoginPwd.isActivated = true
                    mBinding.llLoginUsername.isActivated = false
                }
        }
    }

    private fun glide(max: Int, progress: Float, time: Int) {
        // The chain ends with an absolute target of max, so the handle moves down by the options'
        // height.
        mBinding.llLoginPull.animate().translationYBy(max - progress * max).translationY(max.toFloat()).setDuration(time.toLong()).start()
    }

    private fun upGlide(max: Int, progress: Float, time: Int) {
        // The absolute target is 0, which moves the handle back to its resting position.
        mBinding.llLoginPull.animate().translationYBy(max * progress).translationY(0f).setDuration(time.toLong()).start()
    }

    override fun prepareData(intent: Intent?) {
    }

    /**
     * The gap between the root view's height and the bottom of the visible frame is taken as the
     * keyboard's height. For example, root 2000 and visible bottom 1200 give 800, which is above
     * 300, so the logo shrinks. A gap of exactly 300 matches neither branch.
     */
    override fun onGlobalLayout() {
        val imageView = mBinding.ivLoginLogo
        val r = Rect()
        // 获取当前页面窗口的显示范围
        mBinding.lyRetrieveBar.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = mBinding.lyRetrieveBar.root.rootView
                .height
        val heightDifference = screenHeight - r.bottom
        if (heightDifference > 300 && imageView.tag == null) {
            val height = imageView.height
            val width = imageView.width

            mLogoHeight = height
            mLogoWidth = width

            // The logo's tag marks it as shrunk, so layout passes that follow while the keyboard
            // stays open do not start the animation again.
            imageView.tag = true
            val animator = ValueAnimator.ofFloat(1f, 0f)
            animator.setDuration(400).setInterpolator(DecelerateInterpolator())
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                val params = imageView.layoutParams
                // Each frame scales both sides and the alpha by the animated value. For example, a
                // 200 px height at value 0.5 becomes 100 px at half opacity.
                params.height = (height * value).toInt()
                params.width = (width * value).toInt()
                imageView.requestLayout()
                imageView.alpha = value
            }
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        } else if (heightDifference < 300 && imageView.tag != null) {
            // Restores toward the saved size rather than the current one, which is near 0 after
            // the shrink.
            val height = mLogoHeight
            val width = mLogoWidth
            imageView.tag = null
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.setDuration(400).setInterpolator(DecelerateInterpolator())
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                val params = imageView.layoutParams
                params.height = (height * value).toInt()
                params.width = (width * value).toInt()
                imageView.requestLayout()
                imageView.alpha = value
            }
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Both fields share this watcher, so each change recomputes the state of both fields from
     * their current text. Characters at or below a space are trimmed, so a field that holds only
     * spaces counts as empty.
     */
    override fun afterTextChanged(s: Editable) {
        val username = mBinding.etLoginUsername.text.toString().trim { it <= ' ' }
        val password = mBinding.etLoginPwd.text.toString().trim { it <= ' ' }
        if (username.isNotEmpty()) {
            mBinding.ivLoginUsernameDel.visibility = View.VISIBLE
        } else {
            mBinding.ivLoginUsernameDel.visibility = View.INVISIBLE
        }
        if (password.isNotEmpty()) {
            mBinding.ivLoginPwdDel.visibility = View.VISIBLE
        } else {
            mBinding.ivLoginPwdDel.visibility = View.INVISIBLE
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(username)) {
            // This only changes how the button looks. The button can still be tapped, and
            // loginRequest does its own checks.
            mBinding.btLoginSubmit.setBackgroundResource(R.drawable.bg_login_submit_lock)
            mBinding.btLoginSubmit.setTextColor(resources.getColor(R.color.account_lock_font_color))
        } else {
            mBinding.btLoginSubmit.setBackgroundResource(R.drawable.bg_login_submit)
            mBinding.btLoginSubmit.setTextColor(resources.getColor(R.color.normal_textcolor))
        }
    }

    private fun qqLogin() {
        Log.e(TAG, "qqLogin: ");
        // The result comes back through onActivityResult, which passes it on to Qqapi.
        Qqapi.login(this, "")
    }

    private fun weixinLogin() {
        // When WeChat is not installed, only a toast is shown and no login is started.
        if (GlobalUtil.isWechatInstalled()) wxapi.login("wxlogin", "")
        else this.showToast("未安装微信")
    }

    private fun toast(msg: String) {
        Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 登陆接口请求
     */
    fun loginRequest() {
        // The keyboard is hidden before the checks. The username is checked before the password,
        // so at most one toast shows, and focus moves to the first empty field. The view model
        // receives only trimmed values.
        val username = mBinding.etLoginUsername.text.toString().trim { it <= ' ' }
        val password = mBinding.etLoginPwd.text.toString().trim { it <= ' ' }
        val view = currentFocus
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) imm.hideSoftInputFromWindow(view.windowToken, 0)
        when {
            username.isEmpty() -> {
                toast("请输入用户名")
                mBinding.etLoginUsername.requestFocus()
            }
            password.isEmpty() -> {
                toast("请输入登录密码")
                mBinding.etLoginPwd.requestFocus()
            }
            else -> viewModel.member_login(username, password)
        }
    }

    private fun weiboLogin() {}
    /**
     * Every activity result is logged and passed to Qqapi.dataresult, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i("dataresult: $requestCode $resultCode $data")
        Qqapi.dataresult(requestCode, resultCode, data)
    }
}
