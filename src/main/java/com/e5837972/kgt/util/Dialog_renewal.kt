/*
 * Shows an auto-renewal notice using the same layout binding as the agreement dialog, but with the
 * Dialog_alert style and its own prompt resource. Only one phrase in the prompt is clickable, and
 * it opens WebViewActivity. initView fills every view and runs from onCreate, so the constructor
 * values must be set before the first show. Confirm and cancel taps go by view id to the
 * ClickInterface from setClickListener, and the dialog does not dismiss itself.
 */
package com.e5837972.kgt.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.WebViewActivity
import com.e5837972.kgt.databinding.DialogAgreenmentBinding
import com.e5837972.kgt.net.BaseConfit

class Dialog_renewal(
    var mcontext: Context,

    var title: String, //标题
    var confirmBtnText: String, var cancelBtnText: SpannableStringBuilder //左右按钮名字
) : Dialog(
    mcontext, R.style.Dialog_alert
) {
    /**
     * Stays null until setClickListener is called, and while it is null taps on either button do
     * nothing.
     */
    private var clickInterface: ClickInterface? = null

    /**
     * 接口回调
     */
    interface ClickInterface {

        fun doCofirm()
        fun doCancel()
    }

    //自定义布局
    private lateinit var _binding: DialogAgreenmentBinding
    private val binding get() = _binding
    private var view: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        //实例化自定义布局
        _binding = DialogAgreenmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ///////// 设置可点击的“关键词”
        val tishi = context.getString(R.string.renewal_tishi)
        val color = ForegroundColorSpan(Color.RED) // 自定义字体颜色

        // SpannableString  ，变色，添加下划线，添加点击事件
        var fwxytext = context.getString(R.string.renewal_service_text) //需要的关键词

        // Only the renewal service phrase gets a click handler. Its URL is read from a new
        // BaseConfit's autorenewalxieyiurl at tap time, and the "title" extra carries the phrase
        // text.
        val dialogContentStyle = MySpannableString(context, tishi)
            .first(fwxytext)
            .size(18)
            .textColor(R.color.colorPrimary)
            .onClick(binding.privacyContent) {
                // 跳转Activity，传递参数url给Activity
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().autorenewalxieyiurl)
                intent.putExtra("title", fwxytext)
                context.startActivity(intent)
            }
            .underline()

            .first("info@contact.example")
            .bold()

        binding.privacyTitle.setText(title)
        binding.privacyNo.setText(title)

        // Required so the clickable span receives taps in the TextView.
        binding.privacyContent.setMovementMethod(LinkMovementMethod.getInstance())

        binding.privacyContent.text = dialogContentStyle

        binding.privacyYes.setText(confirmBtnText)
        binding.privacyNo.setText(cancelBtnText)
        //监听
        binding.privacyNo.setOnClickListener(ClickListener())
        binding.privacyYes.setOnClickListener(ClickListener())
        //调整样式
        val window = window
        val attr = window?.attributes
        val m = context.resources.displayMetrics
        attr?.width = (m.widthPixels * 0.9).toInt() //宽度为屏幕的0.9倍
        // Both sizes are 0.9 of the display, so a 1080 × 2400 px screen gives 972 × 2160.
        attr?.height = (m.heightPixels * 0.9).toInt() //高度为屏幕的0.9倍
        window?.setAttributes(attr)
    }

    /**
     * 按钮实现
     */

    private inner class ClickListener : View.OnClickListener {
        /**
         * privacy_yes calls doCofirm, privacy_no calls doCancel, and taps from any other id are
         * ignored.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.privacy_yes -> if (clickInterface != null) {
                    clickInterface!!.doCofirm()
                }
                R.id.privacy_no -> if (clickInterface != null) {
                    clickInterface!!.doCancel()
                }
            }
        }
    }

    //调用接口实现
    fun setClickListener(clickInterface: ClickInterface?) {
        // The field is read on every tap, so the listener can be replaced at any time, and null
        // disables both buttons.
        this.clickInterface = clickInterface
    }
}
