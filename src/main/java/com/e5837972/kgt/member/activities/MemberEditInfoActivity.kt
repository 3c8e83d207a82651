/*
 * Lets a member edit one profile field (login alias, nickname or multi-line intro), chosen by the
 * "edititem" intent extra, with "basecontent" as the starting text. initView attaches the
 * listeners and then calls baseinfo, which sets the labels, the length limit and which input is
 * visible; an unknown item closes the screen. Text-change listeners check the input and set
 * ischectype, which the save button reads before it sends the trimmed value to the view model's
 * memberedit. initEvent watches the edit result and the load state to show toasts, the loading
 * indicator and the delayed close.
 */
package com.e5837972.kgt.member.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.e5837972.commons.extensions.onTextChangeListener
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityEditinfoBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.login.vm.LoginViewModel
import com.e5837972.kgt.util.KeyBoardUtils
import java.util.regex.Pattern

class MemberEditInfoActivity : BaseVmActivity<ActivityEditinfoBinding, LoginViewModel>() {
    val TAG  = "MemberEditInfoActivity"
    var edititem:String = ""
    var basecontent:String = ""
    var idnametext:String = ""
    var idtipstext:String = ""
    /**
     * Limit on the weighted length from getChineseCount; baseinfo sets it to 20 or 200.
     */
    var valuelength:Int = 100
    var fieldvar:String = ""
    /**
     * True while the current input passes both the character rules and the length check; save is
     * refused while it is false.
     */
    var ischectype:Boolean = true
    override fun initEvent() {
        viewModel.mEditInfoState.observe(this) {
            if(it.code == 1){
                showToast("修改成功!")
                // Finishes one second after the success toast, by posting to the root view's
                // queue.
                mBinding!!.root.postDelayed(Runnable { finish() }, 1000)
            }else{
                showToast(it.msg)
            }
        }

        viewModel.loadState.observe(this) {
            // The loading indicator shows on Start and hides on Finish only when
            // viewModel.isStopped is true; errors are shown as toasts.
            when(it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> toast(it.msg)
                is LoadState.Finish -> if (viewModel.isStopped) showLoading(false)
                else -> {}
            }
        }
    }

    override fun prepareData(intent: Intent?) {
        // A missing extra becomes the text "null" because toString is called on a nullable value,
        // so baseinfo then takes its else branch and finishes.
        edititem = intent?.getStringExtra("edititem").toString()
        basecontent = intent?.getStringExtra("basecontent").toString()
    }

    override fun bindView(): ActivityEditinfoBinding = ActivityEditinfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edititem = intent?.getStringExtra("edititem").toString()
        basecontent = intent?.getStringExtra("basecontent").toString()
    }

    override fun initData() {

    }

    private fun initListener() {

        mBinding!!.settingToolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding!!.infosave.setOnClickListener {
            if(!ischectype){
                showToast("请按要求输入内容哦!")
            }else{
                var saveval:String = ""
                // Usernames and nicknames come from the single-line field and the intro from the
                // multi-line one; any other item leaves saveval empty.
                when(edititem){
                    "username" -> {
                        saveval = mBinding!!.idcontent.text.toString().trim()
                    }
                    "petname" -> {
                        saveval = mBinding!!.idcontent.text.toString().trim()
                    }
                    "instr" -> {
                        saveval = mBinding!!.idmuticontent.text.toString().trim()
                    }

                }
                // Whitespace-only input trims to empty and is rejected here without a request.
                if(saveval.length == 0) {
                    showToast("请输入内容")
                    return@setOnClickListener
                }
                viewModel.memberedit(edititem,saveval)
              }
        }

        // Clears the single-line field, then focuses it and opens the keyboard so the user can
        // type again at once.
        mBinding!!.delvalue.setOnClickListener {
            mBinding!!.idcontent.setText("")
            mBinding!!.idcontent.requestFocus()
            KeyBoardUtils.openKeybord(mBinding!!.idcontent, this)
        }

        // Gaining focus resets the tip colour to grey; losing focus closes the keyboard.
        mBinding!!.idcontent.setOnFocusChangeListener{ _, hasFocus ->
            if (hasFocus) {
                mBinding!!.idtips.setTextColor(Color.GRAY)
            }else {
                KeyBoardUtils.closeKeybord(mBinding!!.idcontent, this)
            }
        }

        mBinding!!.idcontent.onTextChangeListener {
            val valuestr
                    = mBinding!!.idcontent.text.toString().trim()
            if(valuestr.length > 0){
                // The flag is reset on each change so that earlier failures do not stick. Empty
                // text skips all the character checks.
                ischectype = true
                if(edititem == "username"){
                    val chars = valuestr.toCharArray()
                    // A username must start with an ASCII letter. Returning here also skips the
                    // counter update and the length check below.
                    if(!isLetter(chars.get(0))){
                        mBinding!!.idtips.setText("首位必须为英文字母")
                        mBinding!!.idtips.setTextColor(Color.RED)
                        ischectype = false
                        return@onTextChangeListener
                    }
                    val temparr = chars
                    // Stops at the first character that is not an ASCII letter, digit or
                    // underscore.
                    for (i in temparr){
                        if(!isLetter(i) && !isNumber(i) && i != '_'){
                            mBinding!!.idtips.setText(idtipstext)
                            mBinding!!.idtips.setTextColor(Color.RED)
                            ischectype = false
                            break
                        }
                    }
                }

                if(edititem == "petname"){
                    val chars = valuestr.toCharArray()
                    val temparr = chars
                    // Nicknames allow ASCII letters, digits and any character that isChinese
                    // accepts.
                    for (i in temparr){
                        if(!isLetter(i) && !isNumber(i) && !isChinese(i)){
                            mBinding!!.idtips.setText(idtipstext)
                            mBinding!!.idtips.setTextColor(Color.RED)
                            ischectype = false
                            break
                        }
                    }
                }

            }
            mBinding!!.delvalue.visibility = View.VISIBLE
            // Shows the weighted length against the limit. For example, "ab中" counts 3 + 1 = 4 and
            // displays "4/20".
            mBinding!!.idvaluelength.setText(getChineseCount(mBinding!!.idcontent.text.toString().trim()).toString() + "/" + valuelength.toString())
            // The length check runs only if the character checks passed, because ischeckstringlen
            // returns early when the flag is false.
            ischeckstringlen(valuestr)
        }

        // The intro has no character rule, so only its length decides the flag.
        mBinding!!.idmuticontent.onTextChangeListener {
            val valuestr = mBinding!!.idmuticontent.text.toString().trim()
            mBinding!!.idvaluelength.text = getChineseCount(mBinding!!.idmuticontent.text.toString()
                .trim()).toString() + "/" + valuelength.toString()
            // Re-validate from scratch so a previously too long text can become valid again
            ischectype = true
            ischeckstringlen(valuestr)
        }
    }

    public override fun initView() {
        hideTitleBar()
        setContentView(mBinding!!.root)
        showQuickControl(false)

        setSupportActionBar(mBinding!!.settingToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }

        // initListener runs before baseinfo, so the listeners are already attached when baseinfo
        // fills the fields.
        initListener()
        baseinfo()
    }

    fun baseinfo(){
        when(edititem){
            "username" ->{
                idnametext = "登录别名"
                idtipstext = "首字符需字母开头,长度20内英文和数字"
                valuelength = 20
                mBinding!!.idcontent.setText(basecontent)
                fieldvar = "username"
            }
            "petname" ->{
                idnametext = "用户昵称"
                idtipstext = "内容限中英文，长度20字符内"
                valuelength = 20
                mBinding!!.idcontent.setText(basecontent)
                fieldvar = "petname"
            }
            "instr" ->{
                idnametext = "个人简介"
                idtipstext = "限200字符内"
                valuelength = 200
                // For the intro, the single-line panel is hidden and the multi-line field is shown
                // instead.
                mBinding!!.singlepanel.visibility = View.GONE
                mBinding!!.idmuticontent.setText(basecontent)
                mBinding!!.idmuticontent.visibility = View.VISIBLE
                fieldvar = "instr"
            }
            else -> {
                finish()
            }
        }
        // These run even after finish() in the else branch, and then set empty labels.
        mBinding!!.idname.setText(idnametext)
        mBinding!!.idtips.setText(idtipstext)

    }

    // Length where each Chinese character counts twice
    private  fun getChineseCount(str:String):Int{
        var count:Int = 0
        val regEx:String = "[\\u4e00-\\u9fa5]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        // The pattern has no groups, so groupCount is 0 and the inner loop runs once per CJK
        // character in U+4E00 to U+9FA5. For "ab中文": 2 matches + length 4 = 6.
        while (m.find()){
            for(i in 0..m.groupCount()){
                count++
            }
        }
        return count + str.length
    }

    private fun ischeckstringlen(text:String){
        // Returning early keeps an earlier character-rule message on screen instead of overwriting
        // it.
        if(!ischectype) return
        // For example, 11 Chinese characters weigh 22, which is over the limit of 20 for a
        // nickname.
        if(getChineseCount(text) > valuelength){
            mBinding!!.idtips.setText("长度限制${valuelength}字符哦")
            mBinding!!.idtips.setTextColor(Color.RED)
            ischectype = false
        }else{
            ischectype = true
            // Makes the save button fully opaque and restores the normal grey tip.
            mBinding!!.infosave.setAlpha(1.0f)
            mBinding!!.idtips.setText(idtipstext)
            mBinding!!.idtips.setTextColor(Color.GRAY)
        }
    }

    private fun isChinese(c: Char): Boolean {
        val ub = Character.UnicodeBlock.of(c)
        // The halfwidth and fullwidth forms block is included too, so fullwidth letters and
        // symbols pass the nickname check.
        return  ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }

    private fun isLetter(c:Char):Boolean{
        // '[' follows 'Z' and '{' follows 'z', so only ASCII letters match.
        return ( ( c >= 'A' ) && ( c < '[' ) || ( ( c >= 'a' ) && ( c < '{' ) ) );
    }


    private fun isNumber(c:Char):Boolean{
        // ':' follows '9', so only ASCII digits match.
        return c >= '0' && c < ':'
    }

    private fun isPunctuation(c: Char): Boolean {
        val ub = Character.UnicodeBlock.of(c)
        // True only for characters in the General Punctuation block.
        return ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
    }
}
