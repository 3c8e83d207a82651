/*
 * A profile screen for the signed-in member shows the avatar, name, coin and point totals, group
 * badge and unread-message count, plus entry buttons that open other screens. Most buttons are
 * gated on GlobalUtil.member_islogin and show a login prompt otherwise. All member data lives in
 * GlobalUtil fields, and refreshuserinfo copies those fields into the views on start, when the
 * fragment is shown again, and when handler message 99 arrives. initListener wires the clicks and
 * starts a Timer; each timer run calls refresh_data, which reloads member and winplay data in the
 * background and then posts 99. The winplay flow either opens the member's third-party page or
 * offers a join dialog that calls member_winplay_join.
 */
package com.e5837972.kgt.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DownloadActivity
import com.e5837972.kgt.activities.H5Activity
import com.e5837972.kgt.activities.HelplistActivity
import com.e5837972.kgt.activities.HistoryActivity
import com.e5837972.kgt.activities.LogActivity
import com.e5837972.kgt.activities.MyAttionActivity
import com.e5837972.kgt.activities.PayActivity
import com.e5837972.kgt.activities.SettingActivity
import com.e5837972.kgt.activities.UploadActivity
import com.e5837972.kgt.activities.WebViewActivity
import com.e5837972.kgt.databinding.FragmentMineLayoutBinding
import com.e5837972.kgt.login.LoginActivity
import com.e5837972.kgt.member.activities.MemberEditInfoActivity
import com.e5837972.kgt.member.activities.MemberInfoActivity
import com.e5837972.kgt.member.activities.MembersafeActivity
import com.e5837972.kgt.member.activities.MessageActivity
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.entity.member
import com.e5837972.kgt.player.activities.LocalMusicActivity
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.Gson

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Response

class MineFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter asserts non-null, so views
     * may only be touched while _binding is set.
     */
    private var _binding: FragmentMineLayoutBinding? = null
    private val binding: FragmentMineLayoutBinding
        get() = _binding!!
    /**
     * Starts false and is only read here; when true it shows the winplay entry and its income text
     * regardless of login state or the server switches.
     */
    private var isactivedebug = false
    /**
     * Kept so that a previous timer can be cancelled before a new one is scheduled, and again in
     * onDestroy.
     */
    private var refreshTimer: Timer? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMineLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Message 99 is posted by refresh_data after a background reload, which brings the view update
     * onto the handler's thread; exceptions are logged so that a late message cannot crash the
     * handler.
     */
    override fun mainHandlerMessage(baseFragment: BaseFragment?, msg: Message) {
        super.mainHandlerMessage(baseFragment, msg)
        if (msg.what == 99) {
            try {
                refreshuserinfo()
            } catch (e: Exception) {
                Log.e(TAG, "mainHandlerMessage: $e")
            }
        }
    }

    /**
     * Repaints from the current GlobalUtil values each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        refreshuserinfo()
    }

    /**
     * onHiddenChanged fires for show/hide transactions, where onStart is not called again, so the
     * repaint on unhide keeps the page current after switching tabs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshuserinfo()
        }
    }

    /**
     * Listeners are wired here rather than in onCreateView; initListener also restarts the refresh
     * timer on each call.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
    }

    private fun initListener() {
        binding.recentListenBtn.setOnClickListener(this)
        binding.myDownloadBtn.setOnClickListener(this)
        binding.mySettingBtn.setOnClickListener(this)
        binding.myHelpBtn.setOnClickListener(this)
        binding.myEditinfoBtn.setOnClickListener(this)
        binding.myNologin.setOnClickListener(this)
        binding.uploadsongBtn.setOnClickListener(this)
        binding.myLocalmusicBtns.setOnClickListener(this)
        // Like most handlers below, this checks login first and shows GlobalUtil's login prompt
        // instead of opening the screen.
        binding.safeAccount.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                startActivity(Intent(mContext, MembersafeActivity::class.java))
            }
        }
        // The udisk entry appears only when a display name has been configured; an empty name
        // hides it.
        if (GlobalUtil.appcontrol_udisk_name.length > 0) {
            binding.myUdiskText.text = GlobalUtil.appcontrol_udisk_name
            binding.myUdiskBtn.visibility = View.VISIBLE
        } else binding.myUdiskBtn.visibility = View.GONE
        binding.myUdiskBtn.setOnClickListener {
            if (GlobalUtil.appcontrol_udisk_url.length > 0) {
                // Logged-out users get the bare URL; otherwise userid, token and password are
                // appended as query parameters, joined with "?" when the URL has none and with "&"
                // when it already has one. For example, page becomes page?userid=7&token=…, while
                // page?a=1 becomes page?a=1&userid=7&token=…. The split "t" + "oken" + "=" pieces
                // join to "token=".
                val url = if (!GlobalUtil.member_islogin) GlobalUtil.appcontrol_udisk_url
                else {
                    if (GlobalUtil.appcontrol_udisk_url.indexOf("?") == -1)
                        "${GlobalUtil.appcontrol_udisk_url}?userid=${GlobalUtil.member_userid}&t" +
                                "oken" +
                                "=${GlobalUtil.member_token}&password=${GlobalUtil.member_password}"
                    else
                        "${GlobalUtil.appcontrol_udisk_url}&userid=${GlobalUtil.member_userid}&t" +
                                "oken" +
                                "=${GlobalUtil.member_token}&password=${GlobalUtil.member_password}"
                }
                val intent = Intent(mContext, H5Activity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("name", GlobalUtil.appcontrol_udisk_name)
                mContext.startActivity(intent)
            }
        }
        // The coin and point panels open the same LogActivity and differ only in the seltype
        // extra, "jinbi" or "jifen".
        binding.jinbiPannel.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                val intent = Intent(mContext, LogActivity::class.java)
                intent.putExtra("seltype", "jinbi")
                startActivity(intent)
            }
        }
        binding.jifenPannel.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                val intent = Intent(mContext, LogActivity::class.java)
                intent.putExtra("seltype", "jifen")
                startActivity(intent)
            }
        }
        binding.myUpic.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                startActivity(Intent(mContext, MemberInfoActivity::class.java))
            }
        }
        binding.username.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                // The edititem extra "petname" picks which field the editor opens on.
                val intent = Intent(mContext, MemberEditInfoActivity::class.java)
                intent.putExtra("edititem", "petname")
                startActivity(intent)
            }
        }
        binding.payvip.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                startActivity(Intent(mContext, PayActivity::class.java))
            }
        }
        // Checks run in a fixed order: login first, then the app-wide winplay switch (off shows a
        // maintenance toast and stops), then the member's third-party flag with a non-empty URL.
        // Only when all of these pass does the H5 page open; otherwise the join dialog is shown.
        binding.myActivityBtn.setOnClickListener {
            Log.e(TAG, "initListener:myActivityBtn ", )
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                if (GlobalUtil.appcontrol_winplay_onoff == false) {
                    toast("维护中,请稍后再试")
                    return@setOnClickListener
                }
                if (GlobalUtil.member_third_winplay_onoff == true && GlobalUtil.member_third_winplay_url.length > 0) {
                    toast("加载中")
                    val intent = Intent(mContext, H5Activity::class.java)
                    intent.putExtra("url", GlobalUtil.member_third_winplay_url)
                    intent.putExtra("name", "共赢计划")
                    startActivity(intent)
                } else {
                    alert_join_winplay(mContext)
                }
            }
        }
        binding.btnMymessage.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                startActivity(Intent(mContext, MessageActivity::class.java))
            }
        }
        binding.btnMyattion.setOnClickListener {
            if (GlobalUtil.member_islogin == false) {
                GlobalUtil.alert_login(mContext)
            } else {
                startActivity(Intent(mContext, MyAttionActivity::class.java))
            }
        }
        GlobalUtil.alert_getvip(mContext)
        //调试开关打开时也显示共赢计划入口
        if (GlobalUtil.appcontrol_winplay_onoff || isactivedebug) {
            binding.myActivityBtn.visibility = View.VISIBLE
        } else {
            binding.myActivityBtn.visibility = View.GONE
        }
        //默认5分钟获取新数据一次
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                refresh_data()
            }
        }, Date(), 300000)
    }

    /**
     * Dispatches the view ids registered with this listener in initListener; any other id falls
     * through with no action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.my_givegoodcomment_btn -> {
                try {
                    val uri = Uri.parse("market://details?id=${GlobalUtil.appPackage}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    toast("很抱歉，唤起应用市场失败")
                }
            }
            R.id.recent_listen_btn -> {
                startActivity(Intent(mContext, HistoryActivity::class.java))
            }
            R.id.uploadsong_btn -> {
                // Upload and download need a login; without one, the prompt is shown and the
                // handler returns before starting the activity.
                if (GlobalUtil.member_islogin == false) {
                    GlobalUtil.alert_login(mContext)
                    return
                }
                startActivity(Intent(mContext, UploadActivity::class.java))
            }
            // The edit-info button and the not-logged-in banner behave the same way: they open the
            // login screen when logged out and member info when logged in.
            R.id.my_editinfo_btn -> {
                if (GlobalUtil.member_islogin == false) {
                    startActivity(Intent(mContext, LoginActivity::class.java))
                } else {
                    startActivity(Intent(mContext, MemberInfoActivity::class.java))
                }
            }
            R.id.my_nologin -> {
                if (GlobalUtil.member_islogin == false) {
                    startActivity(Intent(mContext, LoginActivity::class.java))
                } else {
                    startActivity(Intent(mContext, MemberInfoActivity::class.java))
                }
            }
            R.id.my_download_btn -> {
                if (GlobalUtil.member_islogin == false) {
                    GlobalUtil.alert_login(mContext)
                    return
                }
                startActivity(Intent(mContext, DownloadActivity::class.java))
            }
            R.id.my_localmusic_btns -> {
                // Without storage permission, the click only requests it and returns, so the user
                // must tap again after granting it to reach local music.
                if (GlobalUtil.permission_check_storage(mContext) == false) {
                    GlobalUtil.permission_request_storage(
                        mContext,
                        getString(R.string.permission_request_storage)
                    )
                    return
                }
                startActivity(Intent(mContext, LocalMusicActivity::class.java))
            }
            R.id.my_setting_btn -> {
                startActivity(Intent(mContext, SettingActivity::class.java))
            }
            R.id.my_help_btn -> {
                startActivity(Intent(mContext, HelplistActivity::class.java))
            }
        }
    }

    /**
     * Reads GlobalUtil state into the views, so it needs a live binding and the main thread. Both
     * the logged-in and logged-out branches end with winplay_btn_set, so the winplay text always
     * matches the current flags.
     */
    fun refreshuserinfo() {
        if (GlobalUtil.member_islogin) {
            FrescoUtil.showCirclePic(
                GlobalUtil.member_upic.trim().toString(),
                binding.myUpic,
                10f,
                Color.LTGRAY
            )//更新头像
            val user_name = GlobalUtil.member_petname.trim().toString()
            // The name is trimmed before the length check, so a whitespace-only name also shows
            // the "未设置名字" placeholder.
            binding.username.text = if (user_name.length == 0) "未设置名字" else user_name
            // A failure while formatting the totals is logged, and the badge and visibility
            // updates below still run.
            try {

                binding.jinbi.text = GlobalUtil.member_account.toString()
                binding.jifen.text = GlobalUtil.member_jifen.toString()
            } catch (e: Exception) {
                Log.e(TAG, "refreshuserinfo: $e")
            }
            // The unread badge appears only for a positive count; the logged-out branch hides it
            // too.
            if (GlobalUtil.member_messagenum > 0) {
                binding.MessageUnread.setText(GlobalUtil.member_messagenum.toString())
                binding.MessageUnread.visibility = View.VISIBLE
            } else {
                binding.MessageUnread.visibility = View.GONE
            }
            // The group id is compared as a string. Values "1" to "5" map to vip_0 through vip_4,
            // "6" reuses vip_1 with its own tag, and any other value falls back to vip_0 and
            // "普通会员". The tag stores the label text next to the image.
            when (GlobalUtil.member_groupid.toString()) {
                "1" -> {
                    binding.groupimg.setImageResource(R.drawable.vip_0)
                    binding.groupimg.setTag("普通会员")
                }
                "2" -> {
                    binding.groupimg.setImageResource(R.drawable.vip_1)
                    binding.groupimg.setTag("包月会员")
                }
                "3" -> {
                    binding.groupimg.setImageResource(R.drawable.vip_2)
                    binding.groupimg.setTag("季度会员")
                }
                "4" -> {
                    binding.groupimg.setImageResource(R.drawable.vip_3)
                    binding.groupimg.setTag("半年会员")
                }
                "5" -> {
                    binding.groupimg.setImageResource(R.drawable.vip_4)
                    binding.groupimg.setTag("包年会员")
                }
                "6" -> {
                    binding.groupimg.setImageResource(R.drawable.vip_1)
                    binding.groupimg.setTag("终身VIP")
                }
                else -> {
                    binding.groupimg.setImageResource(R.drawable.vip_0)
                    binding.groupimg.setTag("普通会员")
                }
            }
            // Login state toggles the member-only buttons in opposite directions from the
            // not-logged-in banner.
            binding.myNologin.visibility = View.GONE
            binding.myEditinfoBtn.visibility = View.VISIBLE
            binding.myDownloadBtn.visibility = View.VISIBLE
            binding.uploadsongBtn.visibility = View.VISIBLE
            binding.safeAccount.visibility = View.VISIBLE
        } else {
            binding.myNologin.visibility = View.VISIBLE
            binding.myEditinfoBtn.visibility = View.GONE
            binding.myDownloadBtn.visibility = View.GONE
            binding.MessageUnread.visibility = View.GONE
            binding.uploadsongBtn.visibility = View.GONE
            binding.safeAccount.visibility = View.GONE
        }
        winplay_btn_set()
    }

    /**
     * On an IO coroutine, this refreshes member info, waits 500 ms, requests winplay info, waits
     * 1000 ms, and then posts message 99. The repaint is tied to those fixed waits rather than to
     * the request callback, so values that arrive later appear on the next refresh.
     */
    private fun refresh_data() {
        GlobalScope.launch(Dispatchers.IO) {
            async {
                GlobalUtil.member_refresh_info()
                delay(500)
                member_winplay_info()
                delay(1000)
                mainHandler.sendEmptyMessage(99)
            }
        }
    }

    /**
     * Stops the periodic refresh and drops the view binding; a message 99 that arrives afterwards
     * fails on the null binding and is caught in mainHandlerMessage.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshTimer?.cancel()
        refreshTimer = null
        _binding = null
    }

    //设置共赢计划按钮文字
    fun winplay_btn_set() {
        Log.e(
            TAG,
            "winplay_btn_set: ${GlobalUtil.member_islogin}, ${GlobalUtil.appcontrol_winplay_onoff}"
        )
        // The "view yesterday's income" text needs all three flags (logged in, member winplay on,
        // app switch on), or the debug flag; otherwise the join text comes from resources.
        if ((GlobalUtil.member_islogin && GlobalUtil.member_third_winplay_onoff && GlobalUtil.appcontrol_winplay_onoff) || isactivedebug) {
            binding.myActivityText.setText("共赢计划:查看昨日收入")
        } else
            binding.myActivityText.setText(this.getString(R.string.my_winplay_item_join))
    }

    //更新第三方活动信息
    fun member_winplay_info() {
        if (GlobalUtil.member_islogin) {
            val now_timestamp = DateUtil.transToTimeStamp(DateUtil.getNowDateTime())
            // The result is cached: when a URL is present and the stored fetch stamp is less than
            // 3600000 older than now, no request is sent. For example, with a stamp of 1000000 and
            // now at 2000000, the difference of 1000000 returns early.
            if (GlobalUtil.member_third_winplay_url_canceltime > 0
                && now_timestamp - GlobalUtil.member_third_winplay_url_canceltime < 3600000
                && GlobalUtil.member_third_winplay_url.length > 0
            ) {
                return
            }
            // BaseConfit supplies the keys that select the server class and module; credentials
            // travel alongside them.
            val params = HashMap<String?, String?>()
            params.put(BaseConfit().baseClass, "member")
            params.put(BaseConfit().baseModul, "getwinplay")
            params.put("userid", GlobalUtil.member_userid.toString())
            params.put("token", GlobalUtil.member_token.toString())
            params.put("password", GlobalUtil.member_password.toString())
            OkHttpHelper.post(BaseConfit().baseUrl, params, object : BaseCallback<Any?>() {
                override fun onSuccess(response: Response?, t: Any?) {
                    try {
                        // The untyped callback payload is serialized back to JSON and parsed as
                        // the member entity so that its fields can be read.
                        val member = Gson().fromJson(Gson().toJson(t), member::class.java)
                        // On success, this stores the flag, URL and third-party user id, and
                        // stamps the time that the cache check above compares against. On failure,
                        // it only clears the flag and leaves the old URL and stamp in place.
                        if (member.infotype == true) {
                            GlobalUtil.member_third_winplay_onoff = true
                            GlobalUtil.member_third_winplay_url = member.winplayurl.toString()
                            GlobalUtil.member_third_userid = member.member_third_userid

                            GlobalUtil.member_third_winplay_url_canceltime =
                                DateUtil.transToTimeStamp(DateUtil.getNowDateTime())
                        } else {
                            GlobalUtil.member_third_winplay_onoff = false
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "刷新共赢计划数据出错")
                    }
                }
            })
        }
    }

    private fun toast(msg: String) {
        Toast.makeText(mContext, "${msg}", Toast.LENGTH_SHORT).show()
    }

    //加入共赢计划
    fun member_winplay_join() {
        if (GlobalUtil.member_islogin) {
            // The loading dialog shows "申请中" with a max time of 5 and is later closed through
            // loadSuccess or loadFailed.
            val loading =
                LoadingDialog(mContext).setLoadingText("申请中").setMaxtime(5)
            loading.show()
            val params = HashMap<String?, String?>()
            params.put(BaseConfit().baseClass, "member")
            params.put(BaseConfit().baseModul, "joinwinplay")
            params.put("userid", GlobalUtil.member_userid.toString())
            params.put("token", GlobalUtil.member_token.toString())
            params.put("password", GlobalUtil.member_password.toString())
            OkHttpHelper.post(
                BaseConfit().baseUrl,
                params,
                object : BaseCallback<Any?>() {
                    override fun onSuccess(response: Response?, t: Any?) {
                        try {
                            val member = Gson().fromJson(Gson().toJson(t), member::class.java)
                            // Anything other than infotype true, including null, counts as a
                            // refusal: the flag is cleared and the server's err text is shown in
                            // the dialog.
                            if (member.infotype != true) {
                                //申请活动出错
                                GlobalUtil.member_third_winplay_onoff = false
                                loading.setFailedText("${member.err.toString()}").loadFailed()
                                return
                            }
                            // After a successful join, refresh_data runs to fetch the winplay URL
                            // and repaint the page before the dialog reports success.
                            GlobalUtil.member_third_winplay_onoff = true
                            refresh_data()
                            loading.setSuccessText("加入成功").loadSuccess()
                        } catch (e: Exception) {
                            Log.e(TAG, "onSuccess: winplay $e")
                        }
                    }

                    // Transport failures show "网络故障", while exceptions thrown inside onSuccess are
                    // only logged.
                    override fun onError(response: Response?, code: Int, e: Exception?) {
                        super.onError(response, code, e)
                        loading.setFailedText("网络故障").loadFailed()
                    }
                })
        } else {
            GlobalUtil.alert_login(mContext)
        }
    }

    /**
     * Builds a three-button confirm dialog. The left button dismisses it, and the right button
     * opens the rules page in a WebViewActivity while leaving the dialog open. The center button
     * starts member_winplay_join and then dismisses the dialog. The listener is attached after
     * show(), which still works because clicks happen later.
     */
    fun alert_join_winplay(context: Context) {
        val confirm = Dialog_confirm(context)
        confirm.setTitle(GlobalUtil.getString(R.string.activity_join_winplay_detail))
        confirm.setRightbtntext("查看规则")
        confirm.setCenterbtntext("加入赚钱")
        confirm.setLeftbtntext("再想想")
        confirm.setTitle_align("left")
        confirm.show()
        confirm.setClickListener(object : Dialog_confirm.ClickInterface {
            override fun doCancel() {
                confirm.dismiss()
            }

            override fun doCofirm() {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().winplayxieyiurl)
                intent.putExtra("title", "共赢计划规则")
                context.startActivity(intent)
            }

            override fun doCenter() {
                try {
                    member_winplay_join()
                    confirm.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * TAG labels this fragment's log lines, and newInstance builds the fragment without arguments.
     */
    companion object {
        private const val TAG = "MineFragment"

        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            return fragment
        }
    }
}
