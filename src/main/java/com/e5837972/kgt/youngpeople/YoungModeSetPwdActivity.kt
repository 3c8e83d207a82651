/*
 * Lets the user switch the young-people mode on by setting a 6-character passcode, or off by
 * re-entering the stored one. The screen reads the shared flag in GlobalUtil once, in onCreate, to
 * choose its labels, so they reflect the state when it opened. Input edits drive afterTextChanged,
 * which updates the clear icon and the submit button background. A submit click runs
 * set_young_people_mode, which checks the length, updates the shared flag and passcode, posts
 * Events.YoungPeopleModeCheck on EventBus, and closes the screen after two seconds.
 */
package com.e5837972.kgt.youngpeople

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.e5837972.kgt.R
import com.e5837972.kgt.activities.BaseActivityTwo
import com.e5837972.kgt.databinding.ActivityYoungModeSetpwdBinding
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.GlobalUtil

import org.greenrobot.eventbus.EventBus

class YoungModeSetPwdActivity : BaseActivityTwo(), View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
    private lateinit var binding: ActivityYoungModeSetpwdBinding
    private var mLogoHeight = 0
    private var mLogoWidth = 0
    private var mToast: Toast? = null
    private val TAG = "YoungModeSetPwdActivity"
    private var mCountTime = 60
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoungModeSetpwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the mode is already on, both the title and the button offer closing; otherwise the
        // title offers opening and the button asks for a passcode.
        if(GlobalUtil.appcontrol_young_people_mode) binding.lyRetrieveBar.tvNavigationLabel.text = getString(R.string.youngpeople_mode_close) else binding.lyRetrieveBar.tvNavigationLabel.text = getString(R.string.youngpeople_mode_opens)
        if(GlobalUtil.appcontrol_young_people_mode) binding.btRegisterSubmit.text = getString(R.string.youngpeople_mode_close) else binding.btRegisterSubmit.text = getString(R.string.youngpeople_mode_set_pwd)
        binding.lyRetrieveBar.ibNavigationBack.setOnClickListener(this)
        binding.ivRegisterPwdDel.setOnClickListener(this)
        binding.btRegisterSubmit.setOnClickListener(this)
        binding.etYoungpeoplePwdInput.addTextChangedListener(this)  //输入新密码
        binding.layRegisterContainer.setOnClickListener {
            closekeyboard()//点击空白处关闭键盘
        }
    }

    /**
     * Dispatches by view id, and only the three ids registered in onCreate do anything.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ib_navigation_back -> finish()
            R.id.bt_register_submit -> set_young_people_mode()
            // Clearing the field triggers afterTextChanged, which hides the clear icon and
            // restores the locked button background.
            R.id.iv_register_pwd_del -> binding.etYoungpeoplePwdInput.setText(null)
            else -> {}
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    /**
     * Reads the field rather than s and trims characters up to space at both ends, e.g. "  123456
     * " becomes "123456", length 6, so the button gets the unlocked background. Only the
     * background changes and the button stays clickable, so submit checks the length again.
     */
    override fun afterTextChanged(s: Editable) {//验证输入内容是否有内容
        val text = binding.etYoungpeoplePwdInput.text.toString()
        val result = text.trim { it <= ' ' }
        if (result.isNotEmpty()) {
            binding.ivRegisterPwdDel.visibility = View.VISIBLE
        } else {
            binding.ivRegisterPwdDel.visibility = View.INVISIBLE
        }
        if (result.isNotEmpty() && result.length == 6) {//如果密码为6位则可以保存数据
            binding.btRegisterSubmit.setBackgroundResource(R.drawable.bg_login_submit)
        } else {
            binding.btRegisterSubmit.setBackgroundResource(R.drawable.bg_login_submit_lock)
        }
    }

    //点击空白处关闭键盘
    fun closekeyboard(){
        // Uses the focused view's window token; when nothing has focus, no hide request is made.
        val v = currentFocus
        val inputMethodManager =  getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    //提示框
    private fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    //设置或校验口令,切换未成年模式
    fun set_young_people_mode(){
        val account = binding.etYoungpeoplePwdInput.text
        closekeyboard()
        // An empty field already fails the != 6 test, so any length other than exactly 6 shows the
        // prompt and refocuses the field.
        if (account.toString().length == 0 || account.toString().length != 6) {
            toast("请输入6位数字口令")
            binding.etYoungpeoplePwdInput.requestFocus()
            return
        }
        if(GlobalUtil.appcontrol_young_people_mode){//若已是未成年模式,则关闭需要比对密码
            // The trimmed input is compared with the stored passcode; on a mismatch the mode stays
            // on and the screen stays open.
            if(GlobalUtil.appcontrol_young_people_pwd != account.toString().trim()){
                toast("关闭失败,口令错误")
                return
            }
            GlobalUtil.appcontrol_young_people_mode = false
            // Disabling the button stops a second submission during the two-second wait before
            // finish.
            binding.btRegisterSubmit.isEnabled = false
            toast("已关闭未成年模式")

            // The delayed task runs on the UI thread via the input view, so the toast stays
            // visible before the event is sent and the screen closes.
            binding.etYoungpeoplePwdInput.postDelayed({
                EventBus.getDefault().post(Events.YoungPeopleModeCheck())//发出是否成年模式通知
                finish()
            }, 2_000L)
        }else{//若未开启未成年模式则开启并保存口令
            // The flag and passcode are set before any event is posted, so subscribers reading
            // GlobalUtil see the new state.
            GlobalUtil.appcontrol_young_people_mode = true
            GlobalUtil.appcontrol_young_people_pwd = account.toString().trim()//密码保存
            EventBus.getDefault().post(Events.YoungPeopleModeCheck())//发出是否成年模式通知
            binding.btRegisterSubmit.isEnabled = false
            toast("已开启未成年模式")

            binding.etYoungpeoplePwdInput.postDelayed({
                EventBus.getDefault().post(Events.YoungPeopleModeCheck())//发出是否成年模式通知
                finish()
            }, 2_000L)
        }
    }
}
