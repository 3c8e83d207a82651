/*
 * Shows a song's download dialog with title, bitrate, length, size and a price for each payment
 * option, preselects one option from the logged-in member's state, and asks the view model to
 * start the download with the chosen option. The song id travels from newInstance through the
 * arguments bundle into onCreate, then loadData requests the song info. The observers set up in
 * initEvent fill the views and react to download results. Member and ad flags are read from the
 * shared GlobalUtil fields, and the view model is cleared on every dismiss.
 */
package com.e5837972.kgt.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.PayActivity
import com.e5837972.kgt.base.BaseVmDialogFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DownloadinfoFragmentBinding
import com.e5837972.kgt.fragment.vm.DownInfoViewModel
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils

class DownloadInfoFragment : BaseVmDialogFragment<DownloadinfoFragmentBinding, DownInfoViewModel>() {

    /**
     * Stays 0 when no id was passed, which makes loadData skip the request.
     */
    private var songid: Int = 0



    companion object {

        private const val  TAG="DownloadInfoFragment"

        /**
         * The id goes into the arguments bundle so that the fragment can read it again when
         * Android recreates it.
         */
        fun newInstance(songid: Int): DownloadInfoFragment {
            val args = Bundle()
            args.putInt("songid", songid)
            val fragment = DownloadInfoFragment()
            fragment.arguments=args;
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
        arguments?.let {
            // getInt returns 0 for a missing key, so a fragment built without newInstance never
            // loads anything.
            it.getInt("songid").also  {
                songid = it

            }
        }
    }

    override fun bindView(): DownloadinfoFragmentBinding {
        return DownloadinfoFragmentBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        viewModel.mSongInfo.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // Only code 1 fills the views; any other code just shows the server message.
            if (it.code == 1) {
                it.data.apply {
                    mBinding.toolbarTitle.text = songname
                    mBinding.songkbps .text="下载音质:$songkbps"+"K"
                    mBinding.songtime.text= "时长:" + GlobalUtil.playtimetostr(songtime)
                    mBinding.songsize.text="大小：" + GlobalUtil.convertFileSize(songsize)
                    mBinding.downloadBykb.text="[高音质mp3]需" + songgetk + "金币下载"
                    // Prices all derive from songgetk. For example, songgetk 3 gives 3 coins for
                    // mp3, 300 points for mp3 and 30 points for the m4a option.
                    mBinding.downloadByjf.text="[高音质mp3]需" + songgetk * 100 + "积分下载"

                    //低音质下载所需积分
                    if (songgetk > 0) {
                        mBinding.downloadBycache.text = "[低音质m4a]需" + songgetk * 10 + "积分下载"
                    } else {
                        mBinding.downloadBycache.text = "[低音质m4a]免费下载"
                    }
                    // Preselection only happens for logged-in members. A free song picks the
                    // points option; otherwise VIP group, then coin balance, then points balance,
                    // and the cache option as the last resort. Logged-out users get nothing
                    // checked, but the download button asks them to log in anyway.
                    if (GlobalUtil.member_islogin) {
                        if (songgetk == 0) {
                            mBinding.downloadByjf.isChecked = true
                        } else {

                            if(GlobalUtil.member_groupid > 0) {
                                mBinding.downloadByvip.isChecked = true
                            }else if (GlobalUtil.member_account > 0) {
                                mBinding.downloadBykb.isChecked = true
                            } else if (GlobalUtil.member_jifen > 0) {
                                mBinding.downloadByjf.isChecked = true
                            }else{
                                mBinding.downloadBycache.isChecked = true
                            }
                        }
                    }
                    //判断是否音乐人独家作品
                    if(onlyone.toInt() == 1) {
                        mBinding.downloadBykb.isChecked = true
                        mBinding.downloadBykb.text = "[高音质mp3][独家作品]需" + songgetk + "金币下载"
                        //隐藏掉其它下载方式
                        mBinding.downloadBycache.visibility = View.GONE
                        mBinding.downloadByjf.visibility = View.GONE
                        mBinding.downloadByvip.visibility = View.GONE
                    }
                }

            }else{
                toast(this,it.msg)
            }
        })

        viewModel.loadState.observe(this, Observer {
            when(it){
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Error -> {
                    toast(this, it.msg)
                }
                is LoadState.Finish -> {
                    // Finish on its own does not hide the loading indicator; it is hidden only
                    // once the view model reports isStopped.
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
            }
        })
        viewModel.mDownloadStatus.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            if (it.code == 1) {
                // A success response is assumed to carry data. Disabling the button keeps the same
                // song from being queued twice from this dialog.
                GlobalUtil.song_downloadtask(mContext, it.data!!.songrmurl, it.data!!)
                mBinding.btnDownload.isEnabled = false //下载按钮不可点击
                mBinding.btnDownload.text = "已加入下载"
                toast(this, "已加入下载")
            } else if (it.code == 401) {
                GlobalUtil.alert_login(mContext)
            } else if (it.msg.indexOf("过期", 0, false) > 0 || it.msg.indexOf("不足", 0, false) > 0) {
                //会员到期或充值金额不足提醒
                val btnCom = Dialog_confirm(mContext)
                // The offer to earn points by watching a video is shown in the title, and as the
                // center button, only when reward video ads are enabled.
                btnCom.setTitle(it.msg + if(GlobalUtil.appcontrol_ad_showRewardVideoAd) "\n\n是否现在充值或看视频赚积分下载?" else "\n\n是否现在充值下载?")
                btnCom.setTitle_align("left")
                btnCom.setRightbtntext("去充值")
                btnCom.setLeftbtntext("再想想")
                btnCom.setCenterbtntext("看视频赚积分");
                btnCom.setHidden_centerbtn(!GlobalUtil.appcontrol_ad_showRewardVideoAd)
                btnCom.show()
                btnCom.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doCancel() {
                        btnCom.dismiss()
                    }

                    override fun doCenter() {
                        GlobalUtil.alert_makejifen_byshipin(mContext, 100)
                        btnCom.dismiss()
                    }

                    override fun doCofirm() {
                        val intent = Intent(mContext, PayActivity::class.java)
                        mContext.startActivity(intent)
                        btnCom.dismiss()
                    }
                })
            } else {
                toast(this, it.msg)
            }
        })

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, including the close button and touches outside the dialog.
        viewModel.clear()
    }

    override fun loadData() {
        // Guards against the default id 0 left by a missing argument.
        if(songid>0) {
            viewModel.loadSongInfo(songid);
        }
    }
    override fun initView(view: View) {

        // The earn-points button shows only when reward video ads are enabled, matching the center
        // button of the recharge dialog.
        if (GlobalUtil.appcontrol_ad_showRewardVideoAd) mBinding.btnMakejifen.visibility=View.VISIBLE else mBinding.btnMakejifen.visibility=View.GONE;
        mBinding.close.setOnClickListener{
            dismiss()
        }
        mBinding.btnMakejifen.setOnClickListener{
            if (!GlobalUtil.member_islogin) {
                toast(this,"登录后方可获得积分");
                GlobalUtil.alert_login(mContext);

            }else{
                GlobalUtil.alert_makejifen_byshipin(mContext, 100);
            }
        }
        mBinding.btnDownload.setOnClickListener{
            if (!GlobalUtil.member_islogin) {
                toast(this,"请登录后下载");
                GlobalUtil.alert_login(mContext);
            }else{
                // If more than one option is checked, this order decides the winner: coin, VIP,
                // low-quality cache, then points. Each option maps to the action string passed to
                // the view model.
                if (mBinding.downloadBykb.isChecked) {//用金币下载
                    viewModel.loadSongDownLoad(songid, "down_bycoin");
                } else if (mBinding.downloadByvip.isChecked) {//vip下载
                    viewModel.loadSongDownLoad(songid, "down_byvip");
                } else if (mBinding.downloadBycache.isChecked) {//用积分下载
                    viewModel.loadSongDownLoad(songid, "downcache_byjf");
                } else if (mBinding.downloadByjf.isChecked) {//用积分下载
                    viewModel.loadSongDownLoad(songid, "down_byjf");
                }else{
                    toast(this,"请选择下载方式")
                }
            }

        }
    }

    override fun onStart() {
        super.onStart();
        try {
            // The target height is 450 dp converted to pixels. If it exceeds the screen height it
            // is clamped to the screen height; otherwise 50 px is added. For example, 900 px on a
            // 1920 px screen gives 950, while on an 800 px screen it gives 800.
            var a = UIUtils.dip2px(mContext, 450f)
            var b = mContext.resources.displayMetrics.heightPixels
            if (a > b) {
                a = b
            }else{
                a += 50;
            }
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, a);
            dialog?.setCanceledOnTouchOutside(true);
        } catch (e: Exception) {
            LogUtil.e(e.toString());
            //超过了最大高度时按最大高度显示
            var a = mContext.resources.displayMetrics.heightPixels;
            // Fallback height when the sizing above throws: screens taller than 1400 px get
            // exactly 1400, and shorter ones get their height minus 50, so a 1280 px screen gives
            // 1230.
            a = if (a > 1400) 1400 else a - 50;
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, a);
            dialog?.setCanceledOnTouchOutside(true);
        }

    }

}
