/*
 * Shows a screen on how to earn points, with a button that calls showad, which only shows a
 * loading toast. While the isshow_alert flag is true, a confirmation dialog comes first. Its left
 * button turns the flag off, so later taps skip the dialog and go straight to showad. The activity
 * registers itself as the toolbar's click listener, and onClick closes the screen.
 */
package com.e5837972.kgt.activities

import android.os.Bundle
import android.view.View
import com.e5837972.commons.extensions.toast
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.ActivityHowToMakejifenBinding
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.Preference

/** 如何赚取积分 */
class MakeJiFenSettingActivity : BaseActivity() ,View.OnClickListener{

    private lateinit var binding: ActivityHowToMakejifenBinding
    var isEnabled: Boolean = false
    /**
     * Read and written through the Preference delegate under this key, with a default of true.
     */
    private var isshow_alert: Boolean by Preference(
        this,
        "MakeJiFenSettingActivity_isshow_alert", true
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHowToMakejifenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.showQuickControl(false)

        initListener()
    }

    fun showad(){
        toast("正在加载中，请稍候");
    }

    fun initListener() {

        binding.btnSeelog.setOnClickListener {
            if (isshow_alert) {
                // A new dialog is built on each tap while the flag is set.
                val alert = Dialog_confirm(this)
                val string = getString(R.string.makejifen_tixing)
                alert.setTitle(string)
                alert.setRightbtntext("开始看广告");
                alert.setLeftbtntext("不再提醒");
                // Only the left and right buttons are offered; the center one is hidden.
                alert.setHidden_centerbtn(true)
                alert.show()
                // The listener is attached after show(), but taps are dispatched only after this
                // handler returns, so none are missed.
                alert.setClickListener(object : Dialog_confirm.ClickInterface {
                    // The left button clears the flag and still goes on to showad, so choosing it
                    // does not cancel the action.
                    override fun doCancel() {
                        isshow_alert = false;
                        showad()
                        alert.dismiss()
                    }

                    // The right button keeps the flag, so the dialog appears again on the next
                    // tap.
                    override fun doCofirm() {
                        showad()
                        alert.dismiss()
                    }

                    override fun doCenter() {
                    }
                })
            } else {
                showad();
            }
        }

        binding.settingToolbar.setOnClickListener(this);

    }

    override fun onClick(v: View?) {//toolbar 返回按钮
        // Only the toolbar is registered here; any other id matches no branch and does nothing.
        when(v?.id){
            R.id.setting_toolbar -> finish()
        }
    }
}
