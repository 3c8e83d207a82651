/*
 * Screen for changing the member's password. initView wires three password fields to clear buttons
 * and checks the input before calling the view model's changepwd. initEvent observes the change
 * result and the load state. On success it clears the global login flags, starts LoginActivity
 * after 1000 ms and closes this screen at 1500 ms.
 */
package com.e5837972.kgt.member.activities

import android.content.Intent
import android.view.View
import com.e5837972.commons.extensions.onTextChangeListener
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityEditpwdBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.LoginActivity
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.net.data.login.LoginResult
import com.e5837972.kgt.util.GlobalUtil

class MemberEditPwdActivity : BaseVmActivity<ActivityEditpwdBinding, LoginViewModel>() {
    val TAG = "MemberEditPwdActivity"

    override fun bindView(): ActivityEditpwdBinding {
        return ActivityEditpwdBinding.inflate(layoutInflater)
    }

    override fun prepareData(intent: Intent?) {
    }

    /**
     * Inflated root becomes the content view. The toolbar's navigation icon closes the screen.
     */
    override fun initView() {
        hideTitleBar()
        setContentView(mBinding!!.root)
        showQuickControl(false)
        //topbar
        setSupportActionBar(mBinding!!.settingToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mBinding!!.settingToolbar.setNavigationOnClickListener {
            finish()
        }
        //oldpwd
        mBinding!!.oldpwd.onTextChangeListener {
            // Runs on each text change, so a field's clear button shows only while the field has
            // text. The other two fields follow the same rule.
            if (it.isNotEmpty()) mBinding!!.oldpwdDel.visibility =
                View.VISIBLE else mBinding!!.oldpwdDel.visibility = View.GONE
        }
        //newpwd
        mBinding!!.newpwd.onTextChangeListener {
            if (it.isNotEmpty()) mBinding!!.newpwdDel.visibility =
                View.VISIBLE else mBinding!!.newpwdDel.visibility = View.GONE
        }
        //renewpwd
        mBinding!!.renewpwd.onTextChangeListener {
            if (it.isNotEmpty()) mBinding!!.renewpwdDel.visibility =
                View.VISIBLE else mBinding!!.renewpwdDel.visibility = View.GONE
        }

        mBinding!!.oldpwdDel.setOnClickListener {
            mBinding!!.oldpwd.setText("")//clear
            mBinding!!.oldpwd.requestFocus()
        }

        mBinding!!.newpwdDel.setOnClickListener {
            mBinding!!.newpwd.setText("")//clear
            mBinding!!.newpwd.requestFocus()
        }

        mBinding!!.renewpwdDel.setOnClickListener {
            mBinding!!.renewpwd.setText("")//clear
            mBinding!!.renewpwd.requestFocus()
        }

        // Checks run in a fixed order and stop at the first failure: old password present, new
        // password present, length, then match. Each failure shows a message and focuses the field
        // to fix, for example a new password "abc" fails the length check and focuses newpwd.
        mBinding!!.btChangePwd.setOnClickListener {
            val old_pwd = mBinding!!.oldpwd.text.toString().trim()
            val new_pwd = mBinding!!.newpwd.text.toString().trim()
            val renew_pwd = mBinding!!.renewpwd.text.toString().trim()
            if (old_pwd.isNotEmpty()) {
                if (new_pwd.isNotEmpty()) {
                    // Both bounds are inclusive and use the trimmed text: 6 and 30 pass, 5 and 31
                    // fail, and "  abcde  " counts as 5.
                    if (new_pwd.length >= 6 && new_pwd.length <= 30) {
                        // The repeated password is also trimmed, so surrounding spaces alone don't
                        // cause a mismatch.
                        if (new_pwd == renew_pwd) {
                            //修改密码
                            viewModel.changepwd(old_pwd, new_pwd, renew_pwd)
                        } else {
                            showToast("两次输入密码不一致，请修改")
                            mBinding!!.newpwd.requestFocus()
                        }
                    } else {
                        showToast("密码限制6到30字符，请修改")
                        mBinding!!.newpwd.requestFocus()
                    }
                } else {
                    showToast("请输入新密码")
                    mBinding!!.newpwd.requestFocus()
                }
            } else {
                showToast("请输入旧密码")
                mBinding!!.oldpwd.requestFocus()
            }
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        //修改密码结果
        viewModel.mChangePwdState.observe(this) {
            // Only code 1 counts as success. Any other code shows the returned msg instead.
            if (it.code == 1) {
                showToast("密码修改成功，请重新登录")
                // The login flag and token are reset before the member is sent to log in again.
                GlobalUtil.member_islogin = false
                GlobalUtil.member_token = "false"

                // LoginActivity starts after 1000 ms and this screen finishes 500 ms later, so the
                // finish always comes after the start is posted.
                mBinding!!.root.postDelayed({
                    startActivity(Intent(this, LoginActivity::class.java))
                }, 1000)
                mBinding!!.root.postDelayed({ finish() }, 1500)
            } else {
                showToast(it.msg)//提示错误信息
            }
        }

        //加载状态
        viewModel.loadState.observe(this) {
            // Start shows loading with its tip and Error toasts its msg. Finish hides loading only
            // when viewModel.isStopped() returns true.
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> this.toast(it.msg)
                is LoadState.Finish -> if (viewModel.isStopped()) showLoading(false)
            }
        }
    }

}
