/*
 * Shows a large modal that combines an agreement prompt with styled phrases and two buttons, one
 * to confirm and one to cancel. Two of those phrases open WebViewActivity with a URL and a title.
 * initView fills the content, attaches the listeners and sizes the window, and it runs from
 * onCreate, so the constructor values must be set before the dialog is first shown. Button taps
 * are routed by view id to the ClickInterface given to setClickListener. No tap dismisses the
 * dialog here, so the callback decides what follows.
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

class Dialog_agreenment(
    var mcontext: Context,

    var title: String, //标题
    var confirmBtnText: String, var cancelBtnText: SpannableStringBuilder //左右按钮名字
) : Dialog(
    mcontext, R.style.MyDialog
) {
    /**
     * Null until setClickListener is called, and while it is null both buttons ignore taps.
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
    /**
     * Reads the lateinit field, so any access before initView has run throws
     * UninitializedPropertyAccessException.
     */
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
        val tishi = context.getString(R.string.yinsi_tishi)
        val color = ForegroundColorSpan(Color.RED) // 自定义字体颜色

        // SpannableString  ，变色，添加下划线，添加点击事件
        var fwxytext = context.getString(R.string.yinsi_fwxy_text) //需要的关键词
        var yszctext = context.getString(R.string.yinsi_yszc_text)

        val blodsText = context.getString(R.string.yinsi_blods_text)
        val blodseText = context.getString(R.string.yinsi_blodse_text)

        val redsText = context.getString(R.string.yinsi_reds_text)
        val redeeText = context.getString(R.string.yinsi_redee_text)

        // The chain picks phrases out of the prompt string resource one after another and styles
        // them. Only the two onClick phrases react to taps, and each one starts WebViewActivity
        // with the extras "url" and "title".
        val dialogContentStyle = MySpannableString(context, tishi)
            .first(fwxytext)
            .size(18)
            .textColor(R.color.colorPrimary)
            .onClick(binding.privacyContent) {
                // 跳转Activity，传递参数url给Activity
                val intent = Intent(context, WebViewActivity::class.java)
                // A new BaseConfit is created on each tap, so the URL is read when the user
                // clicks, not when the dialog is built.
                intent.putExtra("url", BaseConfit().getBaseUrl_XIEYI())
                intent.putExtra("title", fwxytext)
                context.startActivity(intent)
            }
            .underline()
            .first(yszctext)
            .size(18)
            .textColor(R.color.colorPrimary)
            .onClick(binding.privacyContent) {
                // 跳转Activity，传递参数url给Activity
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().getBaseUrl_YSZC())
                intent.putExtra("title", yszctext)
                context.startActivity(intent)
            }
            .underline()
            .between(blodsText, blodseText)
            .bold()
            .between(redsText,redeeText)

            .textColor(R.color.red)

            .first("info@contact.example")
            .bold()


        binding.privacyNo.setText(title)

        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so
        // the two links would not open.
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
        // Both sizes are fractions of the display in pixels; a 1080 × 2400 screen gives 972 wide
        // and 2280 tall. They are set after setContentView so they apply to the window holding the
        // inflated layout.
        attr?.width = (m.widthPixels * 0.9).toInt() //宽度为屏幕的0.9倍
        attr?.height = (m.heightPixels * 0.95).toInt() //高度为屏幕的0.95倍
        window?.setAttributes(attr)
    }

    /**
     * 按钮实现
     */

    private inner class ClickListener : View.OnClickListener {
        /**
         * Dispatches by view id, so only the privacy_yes and privacy_no views from this layout
         * trigger callbacks, and any other id is ignored.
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
        // The listener reads this field on every tap, so it can be set before or after show;
        // passing null turns both buttons back into no-ops.
        this.clickInterface = clickInterface
    }
}
