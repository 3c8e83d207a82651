/*
 * Account-security screen that shows whether the signed-in member has WeChat, QQ and a mobile
 * number bound, and lets the user bind or unbind them, change the password, edit profile info,
 * request account deregistration or log out. initView registers the WeChat and QQ helpers and
 * hands them the same LoginViewModel this screen observes. onStart reloads member info each time
 * the screen becomes visible, and initEvent turns the view model's LiveData results into label
 * text, toasts and dialogs. Click handlers read the last cached member info to choose between
 * starting a bind flow and asking to confirm a change or unbind. QQ results reach the QQ helper
 * through onActivityResult.
 */
package com.e5837972.kgt.member.activities

import android.content.Intent
import android.view.View
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityMembersafeBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.LoginActivity
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.activities.MainActivity
import com.e5837972.kgt.net.data.member.MemResult
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.wxapi.Wechatapi
import java.util.Timer

class MembersafeActivity : BaseVmActivity<ActivityMembersafeBinding, LoginViewModel>()
{
    val TAG = "MembersafeActivity"
    /**
     * Wechatapi is assigned with no constructor call, so it is an object declaration and this
     * field points at its single shared instance.
     */
    private var wxapi: Wechatapi = Wechatapi
    private var timer: Timer ?= null
    //接收然后转发给qq SDK
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Qqapi.dataresult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun bindView(): ActivityMembersafeBinding {
        return ActivityMembersafeBinding.inflate(layoutInflater)
    }

    override fun prepareData(intent: Intent?) {

    }

    override fun initView() {
        hideTitleBar()
        // mBinding must already hold the binding built by bindView by this point, because the !!
        // throws if it is null.
        setContentView(mBinding!!.root)
        showQuickControl(false);

        // If WeChat or QQ setup throws, the error is only logged, so the toolbar and click
        // listeners below are still set up.
        try{
            if (GlobalUtil.isWechatInstalled()){
                wxapi.WeiXinRegister(this)
                wxapi.setViewModel(viewModel)
            }else{
                // With WeChat absent the whole WeChat row is hidden, so its click handler cannot
                // be reached.
                mBinding!!.myWx.visibility = View.GONE
            }
            Qqapi.baseset(this)
            Qqapi.setViewModel(viewModel)

        }catch(e:Exception){
            LogUtil.e("onCreate: $e")
        }
        setSupportActionBar(mBinding!!.settingToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mBinding!!.settingToolbar.setNavigationOnClickListener {
            finish()
        }
        initListener()
    }

    override fun initData() {

    }

    override fun onStart() {
        super.onStart()
        // Reloading here rather than once in initData refreshes the bind states and username
        // whenever the user returns from the bind, password or info screens this activity
        // launches.
        viewModel.loaduserinfo();
    }

    private fun initListener()
    {
        mBinding!!.myMobile.setOnClickListener {
            // getmMemberInfo gives the last loaded result; while it is still null the code skips
            // the bind shortcut and goes straight to the change-number dialog.
            val result: MemResult? = viewModel.getmMemberInfo()
            if (result != null) {
                // Example: mobile "" opens BindMobile with type "bindmobile"; a stored number
                // instead shows the confirmation, and confirming opens BindMobile with type
                // "changemobile".
                if(result.data!!.mobile.isNullOrEmpty()){
                    val intent = Intent(this, BindMobile::class.java)
                    intent.putExtra("type","bindmobile")
                    startActivity(intent)
                    return@setOnClickListener
                }
            }
            val alert = Dialog_confirm(this@MembersafeActivity)
            alert.setTitle("确定更换绑定手机号?")
            alert.setRightbtntext("确定")
            alert.setLeftbtntext("再想想")
            alert.setHidden_centerbtn(true)
            alert.show()
            alert.setClickListener(object : Dialog_confirm.ClickInterface{
                override fun doCancel() {
                    alert.dismiss()
                }
                override fun doCofirm() {
                    val intent = Intent(this@MembersafeActivity, BindMobile::class.java)
                    intent.putExtra("type","changemobile")
                    startActivity(intent)
                    alert.dismiss()
                }
                override fun doCenter() {
                }
            })
        }

        mBinding!!.myWx.setOnClickListener {
            val result: MemResult? = viewModel.getmMemberInfo()
            if (result != null) {
                // An empty openid starts WeChat login in "bindwx" mode; otherwise confirming the
                // dialog calls unbindwx, and the outcome arrives through mUnBindWXState.
                if(result.data!!.wxopenid.toString().length == 0){
                    wxapi.login("bindwx","");
                    return@setOnClickListener
                }
            }

            val alert = Dialog_confirm(this@MembersafeActivity)
            alert.setTitle("确定解绑微信？")
            alert.setRightbtntext("确定")
            alert.setLeftbtntext("再想想")
            alert.setHidden_centerbtn(true)
            alert.show()

            alert.setClickListener(object : Dialog_confirm.ClickInterface{
                override fun doCancel() {
                    alert.dismiss()
                }
                override fun doCofirm() {
                    viewModel.unbindwx()
                    alert.dismiss()
                }
                override fun doCenter() {
                }
            })

        }

        mBinding!!.myQq.setOnClickListener {
            val result: MemResult? = viewModel.getmMemberInfo()
            if (result != null) {
                // Same choice for QQ: "bindqq" login when no openid is stored, else an unbind
                // confirmation whose outcome arrives through mUnBindQQState.
                if(result.data!!.qqopenid.toString().length == 0){
                    Qqapi.login(this,"bindqq","");
                    return@setOnClickListener
                }
            }

            val alert = Dialog_confirm(this@MembersafeActivity)
            alert.setTitle("确定解绑QQ？")
            alert.setRightbtntext("确定")
            alert.setLeftbtntext("再想想")
            alert.setHidden_centerbtn(true)
            alert.show()
            alert.setClickListener(object : Dialog_confirm.ClickInterface{
                override fun doCancel() {
                    alert.dismiss()
                }
                override fun doCofirm() {
                    viewModel.unbindqq()
                    alert.dismiss()
                }
                override fun doCenter() {
                }
            })


        }

        mBinding!!.myPwd.setOnClickListener {
            startActivity(Intent(this, MemberEditPwdActivity::class.java))
        }

        // Shows the deregistration notice left-aligned because it is several paragraphs long; only
        // confirming calls zhuxiao, and the result is handled by the mZhuxiaoState observer.
        mBinding!!.myZhuxiao.setOnClickListener {
            val alert = Dialog_confirm(this@MembersafeActivity)
            alert.setTitle("确认注销账号？\n\n请确认：\n\n1、申请注销成功后账号将不可登陆。\n\n2、注销申请通过审核后,您在本系统内所有信息都将删除并不可恢复。\n\n3、申请注销后15日内请勿登陆账号,否则将自动取消注销申请。\n\n4、提交申请后,如账号无异常情况,将在15天后正式注销,无法再次使用！。")
            alert.setRightbtntext("确定")
            alert.setLeftbtntext("再想想")
            alert.setHidden_centerbtn(true)
            alert.setTitle_align("left")
            alert.show()

            alert.setClickListener(object : Dialog_confirm.ClickInterface {
                override fun doCancel() {
                    alert.dismiss()
                }

                override fun doCofirm() {
                    viewModel.zhuxiao()
                    alert.dismiss()
                }

                override fun doCenter() {

                }
            })
        }
        mBinding!!.myMemberExit.setOnClickListener {
            val alert = Dialog_confirm(this@MembersafeActivity)
            alert.setTitle("确定退出登录?")
            alert.setRightbtntext("确定")
            alert.setLeftbtntext("再想想")
            alert.setHidden_centerbtn(true)
            alert.show()

            alert.setClickListener(object : Dialog_confirm.ClickInterface{
                override fun doCancel() {
                    alert.dismiss()
                }
                override fun doCofirm() {
                    // Login state is cleared at once, and MainActivity is started from a callback
                    // posted 1100 ms later, so this screen is still showing when the toast
                    // appears.
                    GlobalUtil.member_exitlogin();
                    showToast("已退出登录")
                    mBinding!!.root.postDelayed({
                    }, 1000)
                    mBinding!!.root.postDelayed({
                        val intent = Intent(this@MembersafeActivity,MainActivity::class.java)
                        startActivity(intent)
                    }, 1100)
                    alert.dismiss()
                }
                override fun doCenter() {
                }
            })

        }

        mBinding!!.myUsername.setOnClickListener {
            startActivity(Intent(this, MemberInfoActivity::class.java))
        }


    }

    override fun initEvent() {
        // Result codes: 1 fills the labels, 401 means not logged in and offers a login dialog, and
        // any other code just toasts the server message.
        viewModel.mMemberInfo.observe(this) { result ->
            if(result.code == 1){
                mBinding!!.myBtnWx.setText(if (result.data!!.wxopenid.isNullOrEmpty()) "未绑定" else "已绑定")
                mBinding!!.myBtnQq.setText(if (result.data.qqopenid.isNullOrEmpty()) "未绑定" else "已绑定")
                // This label is set again a few lines below, where the trimmed number itself
                // replaces "已绑定".
                mBinding!!.myBtnMobile.setText(if (result.data.mobile.isNullOrEmpty()) "未绑定" else "已绑定")

                mBinding!!.idusername.setText(result.data.username.trim())
                // Example: mobile " 123 " shows "123", while a blank mobile shows "未绑定".
                if (result.data.mobile.trim().length > 0) {
                    mBinding!!.myBtnMobile.setText(result.data.mobile.trim())
                } else {
                    mBinding!!.myBtnMobile.setText("未绑定")
                }
            }else if(result.code == 401){
                showToast(result.msg)
                val loginAlert = Dialog_confirm(this)
                loginAlert.setTitle("请先登录后再进行操作")
                loginAlert.setRightbtntext("立刻登录")
                loginAlert.setHidden_centerbtn(true)
                // With the left and centre buttons hidden, only "立刻登录" remains, which is why
                // doCancel is empty.
                loginAlert.setHidden_leftbtn(true)

                loginAlert.show()

                loginAlert.setClickListener(object : Dialog_confirm.ClickInterface{
                    override fun doCancel() {
                    }
                    override fun doCofirm() {
                        val intent = Intent(this@MembersafeActivity, LoginActivity::class.java)
                        startActivity(intent)
                        // LoginActivity is started first, and this screen finishes 500 ms later.
                        mBinding!!.root.postDelayed({
                            finish()
                        }, 500)

                        loginAlert.dismiss()
                    }
                    override fun doCenter() {
                    }
                })
            }else{
                showToast(result.msg)
            }
        }
        viewModel.mZhuxiaoState.observe(this) { result ->
            if (result.code == 1) {
                // A successful deregistration request clears the local login but leaves this
                // screen open; the server message is shown in both cases.
                GlobalUtil.member_exitlogin()
                showToast(result.msg)
            }else{
                showToast(result.msg)
            }

        }
        viewModel.mUnBindQQState.observe(this) { result ->
            if (result.code == 1) {
                // Bind and unbind results set the label directly instead of reloading member info,
                // so the cached info read by the click handlers is not refreshed until the next
                // onStart.
                mBinding!!.myBtnQq.setText("未绑定")
            }else{
                showToast(result.msg)
            }

        }
        viewModel.mUnBindWXState.observe(this) { result ->
            if (result.code == 1) {
                mBinding!!.myBtnWx.setText("未绑定")
            }else{
                showToast(result.msg)
            }

        }
        viewModel.mBindQQState.observe(this) { result ->
            if (result.code == 1) {
                mBinding!!.myBtnQq.setText("已绑定")
            }else{
                showToast(result.msg)
            }

        }
        viewModel.mBindWXState.observe(this) { result ->
            if (result.code == 1) {
                mBinding!!.myBtnWx.setText("已绑定")
            }else{
                showToast(result.msg)
            }

        }
        viewModel.mBindMobileState.observe(this) { result ->
            if (result.code == 1) {
                // Unlike the other bind results, a failed mobile bind shows no toast here.
                mBinding!!.myBtnMobile.setText("已绑定")
            }
        }

        // Start shows the loading view with its tip and Error toasts the message, but Finish hides
        // the loading view only when viewModel.isStopped is true.
        viewModel.loadState.observe(this) { state ->
            when (state) {
                is LoadState.Start -> showLoading(true, state.tip)
                is LoadState.Error -> toast(state.msg)
                is LoadState.Finish -> {
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
                else -> {}
            }
        }
    }
}
