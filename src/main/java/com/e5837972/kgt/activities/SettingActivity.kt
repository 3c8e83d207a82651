/*
 * Drives the settings screen: onCreate inflates the view binding, and initListener routes the
 * click of each row it registers to the one onClick dispatcher, which opens other screens, web
 * pages, share or store intents and confirmation dialogs. onStart calls init() each time the
 * screen becomes visible, so the notification switch and the version label are read again after
 * the user comes back from system settings. The storage and notification switches reflect real
 * permission state and request missing permissions through PermissionX. The sleep timer runs
 * showSleepTimer, then pickedSleepTimer, which saves the choice in config before startSleepTimer
 * sends the start action.
 */
package com.e5837972.kgt.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.e5837972.commons.dialogs.RadioGroupDialog
import com.e5837972.commons.extensions.toast
import com.e5837972.commons.models.RadioItem
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.ActivitySettingBinding
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.player.activities.EqualizerActivity
import com.e5837972.kgt.player.dialogs.SleepTimerCustomDialog
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.InstallUtil
import com.e5837972.kgt.youngpeople.YoungModeSetPwdActivity
import com.permissionx.guolindev.PermissionX
import java.util.Locale

class SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Action name that startSleepTimer hands to sendIntent to start the timer.
     */
    val START_SLEEP_TIMER = "start_sleep_timer"
    val STOP_SLEEP_TIMER = "stop_sleep_timer"
    private lateinit var binding: ActivitySettingBinding
    /**
     * Notification state last read by init(); it is read again on every onStart, so it can differ
     * from what it was at onCreate.
     */
    var isEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showQuickControl(false)
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // init() runs here rather than in onCreate so that coming back from the system
        // notification settings page refreshes the switch with the state the user actually chose.
        init()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Handles the return from the unknown-sources settings page opened for an update
            // install, using the request code defined by InstallUtil.
            InstallUtil.UNKNOWN_CODE ->                //重新进入更新页继续安装
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && GlobalUtil.app_update_savepath != "") {
                    // Below Android O there is no per-app install permission, so it counts as
                    // granted; from O on, canRequestPackageInstalls reports whether the user
                    // enabled it.
                    val haveInstallPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                            packageManager.canRequestPackageInstalls()
                    if (haveInstallPermission) InstallUtil(
                        this,
                        GlobalUtil.app_update_savepath
                    ).install() else {
                        // Permission still off: the install is not retried, and the toast asks the
                        // user to enable unknown sources.
                        showToast("更新应用请按提示打开未知来源权限")
                    }
                }
        }
    }
    /**
     * 初始化事件
     */
    fun initListener() {
        // Every row shares this activity as its listener and onClick tells them apart by view id,
        // so a row handled in onClick must also be registered here to react.
        binding.settingToolbar.setOnClickListener(this@SettingActivity)
        binding.myExitapp.setOnClickListener(this@SettingActivity)
        binding.btnNotification.setOnClickListener(this@SettingActivity)
        binding.settingsAutoclose.setOnClickListener(this@SettingActivity)
        binding.myAboutus.setOnClickListener(this@SettingActivity)
        binding.myGivegoodcommentBtn.setOnClickListener(this@SettingActivity)
        binding.myWebviewYszc.setOnClickListener(this@SettingActivity)
        binding.myWebviewXieyi.setOnClickListener(this@SettingActivity)
        binding.mySugesstion.setOnClickListener(this@SettingActivity)
        binding.myCheckupdate.setOnClickListener(this@SettingActivity)
        binding.settingsPlaybox.setOnClickListener(this@SettingActivity)
        binding.myShareBtn.setOnClickListener(this@SettingActivity)
        binding.myAdset.setOnClickListener(this@SettingActivity)
        binding.myWebviewPersoninfo.setOnClickListener(this@SettingActivity)
        binding.myWebviewSdklist.setOnClickListener(this@SettingActivity)
        binding.settingsYoungPeople.setOnClickListener(this@SettingActivity)
        // Wires the storage switch before the others so that it shows the current grant state on
        // first display.
        setupStoragepromiss()
        binding.btnGxh.setChecked(GlobalUtil.appcontrol_onoff_gxh)
        // toggle() runs first, and each branch then sets the checked state explicitly, so the
        // branch decides what the switch finally shows. The flag is only stored in GlobalUtil, and
        // the toast says it takes effect after a restart.
        binding.btnGxh.setOnClickListener {
            binding.btnGxh.toggle()
            if (GlobalUtil.appcontrol_onoff_gxh) {
                GlobalUtil.appcontrol_onoff_gxh = false
                showToast("个性化推送已关闭,重启生效")
                binding.btnGxh.setChecked(false)
            } else {
                GlobalUtil.appcontrol_onoff_gxh = true
                showToast("个性化推送已开启,重启生效")
                binding.btnGxh.setChecked(true)
            }
        }
        // Shows the rate button only for listed device brands: the lowercased brand plus "|" must
        // occur in the key string, e.g. brand "Abc" looks for "abc|", which a key of "abc|def|"
        // contains.
        if (GlobalUtil.appcontrol_show_comment_key.indexOf(GlobalUtil.deviceBrand.toString().lowercase(Locale.getDefault())+"|") == -1){
            binding.myGivegoodcommentBtn.visibility = View.GONE
        }
    }

    private fun setupStoragepromiss() {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_AUDIO for audio files; older versions use
        // WRITE_EXTERNAL_STORAGE.
        var permission = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_AUDIO
        }else{
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        binding.btnStorage.setChecked(
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        )
        // The `permission` chosen above is captured by this listener, so the switch and the check
        // always use the same permission.
        binding.btnStorage.setOnClickListener{
            binding.btnStorage.toggle()
            // A granted permission cannot be revoked from inside the app, so the switch is forced
            // back on and the toast points the user to the system permission settings.
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                showToast("如需关闭存储权限,请在手机的设置--权限--中关闭")
                binding.btnStorage.setChecked(true)
            } else {
                // The request list is built again with the same version rule as above.
                val permissionlList = mutableListOf<String>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionlList.add(Manifest.permission.READ_MEDIA_AUDIO)
                }else{
                    permissionlList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                // PermissionX shows an explanation dialog before the system prompt and, after a
                // permanent denial, a dialog that leads to app settings. Only a full grant checks
                // the switch; on denial this callback leaves the switch alone.
                PermissionX.init(this)
                    .permissions(permissionlList)
                    .onExplainRequestReason { scope, deniedList ->
                        val message = getString(R.string.permission_request_storage)
                        val ok = getString(R.string.confirm)
                        val cancel = getString(R.string.cancel)
                        scope.showRequestReasonDialog(deniedList, message, ok, cancel)
                    }
                    .onForwardToSettings { scope, deniedList ->
                        val message = getString(R.string.permission_request_storage_confirm)
                        val ok = getString(R.string.confirm)
                        val cancel = getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(deniedList, message, ok, cancel)
                    }
                    .explainReasonBeforeRequest()
                    .request{ allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            binding.btnStorage.setChecked(true)
                        }
                    }
            }
        }
    }

    fun init() {
        val notificationManager = NotificationManagerCompat.from(this)
        // Reads whether the app's notifications are enabled in system settings, which covers both
        // the runtime permission and a switch-off by the user.
        isEnabled = notificationManager.areNotificationsEnabled()
        binding.btnNotification.setChecked(isEnabled)

        val appVersion = GlobalUtil.getVersionName(this)
        // The label shows the installed version name next to the update check.
        binding.txtCheckupdate.text = "检测更新(当前v$appVersion)"
    }

    private fun showSleepTimer() {
        val minutes = getString(R.string.minutes_raw)
        val hour = resources.getQuantityString(R.plurals.hours, 1, 1)
        // Item ids are durations in seconds; the dialog returns the id of the picked item.
        val items = arrayListOf(
            RadioItem(300, "5 $minutes"),
            RadioItem(600, "10 $minutes"),
            RadioItem(1200, "20 $minutes"),
            RadioItem(1800, "30 $minutes"),
            RadioItem(3600, hour)
        )

        // Adds the last used duration when it is not a preset, e.g. 900 seconds gives 900 / 60 =
        // 15 and an item titled "15 minutes" with id 900.
        if (items.none { it.id == config.lastSleepTimerSeconds }) {
            val lastSleepTimerMinutes = config.lastSleepTimerSeconds / 60
            val title =
                resources.getQuantityString(R.plurals.minutes, lastSleepTimerMinutes, lastSleepTimerMinutes)
            val lastItem = RadioItem(config.lastSleepTimerSeconds, title)
            items.add(lastItem)
        }

        if (items.size > 1) {
            // Sorting by seconds places an added value among the presets: 300, 600, 900, 1200,
            // 1800, 3600.
            items.sortBy { it.id }
        }

        // The custom entry is appended after sorting, so its id of -1 keeps it last instead of
        // sorting to the front.
        items.add(RadioItem(-1, getString(R.string.custom)))

        // The last used duration is passed as the preselected id, so the dialog opens with that
        // entry marked.
        RadioGroupDialog(
            this,
            items,
            config.lastSleepTimerSeconds
        ) {
            // -1 opens the custom duration dialog; any other id is a duration in seconds, and only
            // positive values start the timer, in both branches.
            if (it as Int == -1) {
                SleepTimerCustomDialog(this) { seconds ->
                    if (seconds > 0) {
                        pickedSleepTimer(seconds)
                    }
                }
            } else if (it > 0) {
                pickedSleepTimer(it)
            }
        }

    }

    internal fun pickedSleepTimer(seconds: Int) {
        // Stored before the timer starts, so the next showSleepTimer call preselects this duration
        // or adds it as an extra item.
        config.lastSleepTimerSeconds = seconds
        // Deadline in epoch milliseconds, e.g. 1800 seconds puts it now + 1,800,000 ms.
        config.sleepInTS = System.currentTimeMillis() + seconds * 1000
        startSleepTimer()
    }

    private fun startSleepTimer() {
        toast("已开启定时关闭")
        // The sleep timer itself runs wherever this action is received; this screen only records
        // the deadline in config and sends the action.
        sendIntent(START_SLEEP_TIMER)
    }


    /****************
     *
     * 发起添加QQ群
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    fun joinQQGroup(key: String): Boolean {
        val intent = Intent()
        // The key is inserted into the encoded URL query as it is, without any further encoding.
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // startActivity throws when no installed app handles this URI scheme; the exception is
        // caught and turned into false.
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }

    /**
     * 单击事件
     * @param v
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setting_toolbar -> {
                finish()
            }
            R.id.my_adset -> {
                startActivity(Intent(this@SettingActivity, AdSettingActivity::class.java))
            }
            R.id.my_checkupdate -> {
                // The two boolean flags are passed straight to GlobalUtil.updateApp, whose install
                // path comes back here through onActivityResult with InstallUtil.UNKNOWN_CODE.
                GlobalUtil.updateApp(this, this@SettingActivity, true, true)
            }
            R.id.settings_young_people -> {
                startActivity(Intent(this@SettingActivity, YoungModeSetPwdActivity::class.java))
            }
            R.id.my_share_btn -> {//分享应用
                // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app
                // every time.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, BaseConfit().share_App_Text)
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent,"share"))
            }
            R.id.my_sugesstion -> {//提交建议
                val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().suggestUrl)
                intent.putExtra("title", getString(R.string.set_suggestion))
                startActivity(intent)
            }
            R.id.my_payvip -> {
                startActivity(Intent(this@SettingActivity, PayActivity::class.java))
            }
            R.id.settings_autoclose -> {//音乐定时关闭
                showSleepTimer()
            }
            R.id.my_givegoodcomment_btn -> {
                val uri = Uri.parse("market://details?id=" + packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            R.id.settings_equalizer -> {//均衡器
                val customizeColorsIntent = Intent(this, EqualizerActivity::class.java)
                customizeColorsIntent.putExtra("is_customizing_colors", true)
                startActivity(customizeColorsIntent)
            }
            R.id.my_aboutus -> {
                joinQQGroup("QQ_GROUP_KEY_PLACEHOLDER")
            }
            R.id.btn_notification -> {
                // The switch is toggled back here, so it keeps the real state until init() reads
                // it again in onStart.
                binding.btnNotification.toggle()
                //跳转到系统的通知设置页面
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // Below Android 13 there is no runtime notification permission to request, so
                    // the user is sent to the system notification settings after confirming.
                    val dialog = Dialog_confirm(this)
                    dialog.setTitle("请在“通知”中打开或关闭通知权限")
                    dialog.setRightbtntext("去设置")
                    dialog.setLeftbtntext("取消")
                    dialog.hidden_centerbtn = true
                    dialog.show()
                    dialog.setClickListener(object : Dialog_confirm.ClickInterface {
                        override fun doLeft() {
                            dialog.dismiss()
                        }

                        override fun doCenter() {
                            dialog.dismiss()
                        }

                        override fun doRight() {
                            dialog.dismiss()
                            // ACTION_APP_NOTIFICATION_SETTINGS needs EXTRA_APP_PACKAGE to open
                            // this app's page.
                            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            startActivity(settingsIntent)
                        }
                    })
                } else {
                    // Android 13 and later request POST_NOTIFICATIONS at runtime, with the same
                    // explain and forward-to-settings dialogs as the storage switch.
                    val permissionlList = mutableListOf<String>()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionlList.add(Manifest.permission.POST_NOTIFICATIONS)
                        PermissionX.init(this)
                            .permissions(permissionlList)
                            .onExplainRequestReason { scope, deniedList ->
                                val message =
                                    getString(R.string.permission_request_postNotification)
                                val ok = getString(R.string.confirm)
                                val cancel = getString(R.string.cancel)
                                scope.showRequestReasonDialog(deniedList, message, ok, cancel)
                            }
                            .onForwardToSettings { scope, deniedList ->
                                val message =
                                    getString(R.string.permission_request_postNotification_confirm)
                                val ok = getString(R.string.confirm)
                                val cancel = getString(R.string.cancel)
                                scope.showForwardToSettingsDialog(deniedList, message, ok, cancel)
                            }
                            .explainReasonBeforeRequest()
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    binding.btnNotification.setChecked(true)
                                }
                            }
                    }
                }
            }
            R.id.my_exitapp -> {
                val dialog = Dialog_confirm(this)
                dialog.setTitle("确定退出应用?")
                dialog.setRightbtntext("确定退出")
                dialog.setLeftbtntext("取消")
                dialog.hidden_centerbtn = true
                dialog.show()
                dialog.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doLeft() {
                        dialog.dismiss()
                    }

                    override fun doCenter() {
                        dialog.dismiss()
                    }

                    override fun doRight() {
                        dialog.dismiss()
                        // finishAffinity closes this activity and every activity below it in the
                        // task that shares its affinity, which ends the visible app.
                        finishAffinity()
                    }
                })

            }
            R.id.my_webview_yszc -> {
                val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
                // Each web page row passes its URL and title to WebViewActivity through the "url"
                // and "title" extras.
                intent.putExtra("url", BaseConfit().baseUrl_YSZC)
                intent.putExtra("title", "隐私政策")
                startActivity(intent)
            }
            R.id.settings_playbox->{//播放模式
                startActivity(Intent(this@SettingActivity, PlayBoxSettingActivity::class.java))
            }
            R.id.my_webview_xieyi -> {
                val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
                intent.putExtra("url", BaseConfit().baseUrl_XIEYI)
                intent.putExtra("title", "用户使用协议")
                startActivity(intent)
            }
            R.id.my_webview_personinfo -> {
                //第三方个人信息收集清单
                var url = BaseConfit().baseUrl_PERSONINFOLIST
                // Logged-in users get their member fields appended as query parameters, each one
                // escaped with Uri.encode. The first one is joined with "?", so the result is a
                // proper query only when the base URL has none of its own.
                if (GlobalUtil.member_islogin) {
                    url = url + "?userid=" + Uri.encode(GlobalUtil.member_userid.toString())
                    url = url + "&petname=" + Uri.encode(GlobalUtil.member_petname.toString())
                    url = url + "&username=" + Uri.encode(GlobalUtil.member_username.toString())
                    url = url + "&mobile=" + Uri.encode(GlobalUtil.member_mobile.toString())
                    url = url + "&upic=" + Uri.encode(GlobalUtil.member_upic.toString())
                    url = url + "&deviceid=" + Uri.encode(GlobalUtil.app_deviceid.toString())
                }
                val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", getString(R.string.title_activity_personinfolist))
                startActivity(intent)
            }
            R.id.my_webview_sdklist -> {
                //第三方SDK列表
                val intent = Intent(this@SettingActivity, WebViewActivity::class.java)
                // The SDK list URL is opened as it is, with no user data appended.
                intent.putExtra("url", BaseConfit().baseUrl_SDKLIST)
                intent.putExtra("title", getString(R.string.title_activity_sdklist))
                startActivity(intent)
            }
        }
    }
}
