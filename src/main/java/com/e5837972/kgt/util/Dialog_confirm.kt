/*
 * Builds a small alert with a message and up to three buttons. Their texts, visibility and the
 * message alignment are plain properties that onCreate reads once, so callers set them before the
 * first show and then register a ClickInterface. The left button calls doCancel, the center button
 * calls doCenter and the right button calls doCofirm. The interface's default methods pass each
 * call down to overridable hooks that do nothing by default. The window is set to 90% of the
 * screen width, and its height is left to the layout.
 */
package com.e5837972.kgt.util

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.DialogConfirmBinding

class Dialog_confirm(context: Context) : Dialog(context, R.style.Dialog_alert) {

    /**
     * The JVM setter is renamed so it does not clash with the explicit setHidden_centerbtn
     * function below, which has the same name and parameter type; the other renamed setters avoid
     * the same clash.
     */
    @set:JvmName("setHiddenCenterbtn") var hidden_centerbtn: Boolean = false;
    @set:JvmName("setHiddenLeftbtn") var hidden_leftbtn: Boolean = false;
    /**
     * No explicit setter function exists for this field, so its generated setter keeps the default
     * name.
     */
    var hidden_rightbtn: Boolean = false;

    var title: String = "";
    /**
     * The defaults give a cancel/confirm pair. centerbtntext starts empty, and that hides the
     * center button unless a caller supplies text.
     */
    @set:JvmName("setRightbtntextValue") var rightbtntext: String = "确认";
    @set:JvmName("setCenterbtntextValue") var centerbtntext: String = "";
    @set:JvmName("setLeftbtntextValue") var leftbtntext: String = "取消";
    /**
     * Only "center", "left" and "right" are matched; any other value leaves the gravity set by the
     * layout.
     */
    @set:JvmName("setTitleAlign") var title_align:String = "center"  //title对齐方式「center居中|left左对齐|right右对齐」

    // Callers also set the fields through setter calls
    fun setHidden_centerbtn(v: Boolean) { hidden_centerbtn = v }
    fun setHidden_leftbtn(v: Boolean) { hidden_leftbtn = v }
    fun setRightbtntext(v: String) { rightbtntext = v }
    fun setCenterbtntext(v: String) { centerbtntext = v }
    fun setLeftbtntext(v: String) { leftbtntext = v }
    fun setTitle_align(v: String) { title_align = v }
    /**
     * Stores the text in title, which becomes the message body, instead of handing it to Dialog as
     * a window title; null becomes an empty string.
     */
    override fun setTitle(title: CharSequence?) { this.title = title?.toString() ?: "" }

    /**
     * 接口回调
     */
    interface ClickInterface{
        /**
         * Example: an implementer that overrides only onRightBtnClick gets it on a right tap
         * through doCofirm → doRight → onRightBtnClick, while left and center taps reach empty
         * defaults.
         */
        fun doCenter() { onCenterBtnClick() }
        /**
         * Implementers write one of three sets: doCancel/doCenter/doCofirm, doLeft/doCenter/doRight
         * or onLeftBtnClick/onCenterBtnClick/onRightBtnClick; the defaults lead each button to it.
         */
        fun doCofirm(){ doRight() }  ;
        fun doCancel() { doLeft() }
        fun doLeft() { onLeftBtnClick() }
        fun doRight() { onRightBtnClick() }
        fun onLeftBtnClick() {}
        fun onCenterBtnClick() {}
        fun onRightBtnClick() {}
    }
    private var clickInterface: ClickInterface? = null
    //调用接口实现
    fun setClickListener(clickInterface: ClickInterface?){
        this.clickInterface = clickInterface
    }
    //自定义布局
    private lateinit var _binding: DialogConfirmBinding
    private val binding get() = _binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists only after this inflation, so initView and the hide helpers must not
        // run before onCreate.
        _binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView reads the properties once, so changing them after the first show does not
        // update the views.
        initView()
        //dialog默认大小
        val window = window
        val attr = window?.attributes
        val m = context.resources.displayMetrics
        // For example, a display 1080 px wide gives a dialog 972 px wide.
        attr?.width = (m.widthPixels * 0.9).toInt();//宽度为屏幕的0.9倍
        window?.setAttributes(attr)
    }
    /**
     * 初始化，显示title
     */
    private fun initView() {
        binding.tvContent.setText(title)
        binding.btnLeft.setText(leftbtntext)
        binding.btnRight.setText(rightbtntext)
        binding.btnCenter.setText(centerbtntext)

        if(title_align == "center"){
            binding.tvContent.setGravity(Gravity.CENTER)
        }
        if(title_align == "left"){
            binding.tvContent.setGravity(Gravity.LEFT)
        }
        if(title_align == "right"){
            binding.tvContent.setGravity(Gravity.RIGHT)
        }

        // Each check only sets views to GONE and none makes a button visible again, so a button
        // hidden by any check stays hidden.
        if(TextUtils.isEmpty(centerbtntext)){
            hidebtn_center()
        }

        if (hidden_centerbtn){
            hidebtn_center()
        }
        if(hidden_leftbtn){
            hidebtn_left()
        }
        if (hidden_rightbtn){
            hidebtn_right()
        }


        // Each button gets its own listener instance, and all of them route by id to the same
        // clickInterface.
        binding.btnRight.setOnClickListener(ClickListener())
        binding.btnCenter.setOnClickListener(ClickListener())
        binding.btnLeft.setOnClickListener(ClickListener())
    }

    /**
     * 按钮实现
     */
    private inner class ClickListener : View.OnClickListener{
        /**
         * None of the buttons dismiss the dialog, and with no ClickInterface set a tap does
         * nothing.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.btn_right -> if (clickInterface != null) {
                    clickInterface!!.doCofirm();
                }
                R.id.btn_center -> if (clickInterface != null) {
                    clickInterface!!.doCenter();
                }
                R.id.btn_left -> if (clickInterface != null) {
                    clickInterface!!.doCancel();
                }
            }
        }
    }


    /**
     * 隐藏center btn
     */
    private fun hidebtn_center(){

        // line1 is hidden by both the center helper and the left helper, so hiding either button
        // removes it.
        binding.btnCenter.visibility = View.GONE
        binding.line1.visibility = View.GONE
    }

    /**
     * 隐藏right btn
     */
    private fun hidebtn_right(){
        binding.btnRight.visibility = View.GONE
        // line2 is hidden only together with the right button.
        binding.line2.visibility = View.GONE
    }
    /**
     * 隐藏left btn
     */
    private fun hidebtn_left(){
        binding.btnLeft.visibility = View.GONE
        binding.line1.visibility = View.GONE
    }
}
