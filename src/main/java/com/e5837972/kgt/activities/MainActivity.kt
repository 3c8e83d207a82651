/*
 * Runs the home screen: a pager of category tabs, a notification permission request, a one-time
 * announcement dialog, player start-up and a daily usage limit for young-people mode. The limit is
 * enforced by a one-second TimerTask that adds to a usage counter and, when the limit or the
 * allowed hours are exceeded, pauses playback and posts a sticky event that opens the lock dialog.
 * EventBus subscribers, active between onStart and onStop, update the sleep-timer strip, count
 * play time per track, open the lock dialog and load or show ads. Usage time is shared with
 * GlobalUtil: it is read back on the first tick and saved in onDestroy.
 */
package com.e5837972.kgt.activities

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.e5837972.commons.extensions.applyColorFilter
import com.e5837972.commons.extensions.beVisible
import com.e5837972.commons.extensions.fadeOut
import com.e5837972.commons.extensions.getFormattedDuration
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.commons.helpers.isTIRAMISU
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.MainViewModel
import com.e5837972.kgt.adapter.CommonFragmentPagerAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.HlnPush
import com.e5837972.kgt.databinding.ActivityMainBinding
import com.e5837972.kgt.fragment.DjCommonCategoryFrag
import com.e5837972.kgt.fragment.MyFavSongFragment
import com.e5837972.kgt.fragment.UserHistoryFragment
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.player.extensions.getConfig
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.AppManager
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.e5837972.kgt.youngpeople.Dialog_Young_Mode_Lock
import com.google.android.material.tabs.TabLayout
import com.permissionx.guolindev.PermissionX
import kotlin.concurrent.timer
import java.time.LocalTime
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseVmActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Assigned and registered in onStart and unregistered in onStop, so the subscribers below only
     * fire while the activity is started.
     */
    private lateinit var bus: EventBus
    /**
     * Time in milliseconds of the back press that showed the exit toast. A second press within
     * 2000 ms of it exits.
     */
    private var exitTime: Long = 0
    /**
     * Seconds of young-mode use today. It grows by one per timer tick, is restored from GlobalUtil
     * on the first tick and is saved back in onDestroy.
     */
    private var mYoung_Mode_Usetime: Long = 0
    /**
     * Set by autoloadnativead (true for a non-zero adtype, false for 0) and cleared in onStop.
     * onStart reads it to decide whether to show the cached native ad again.
     */
    private var madIsVisible: Boolean = false
    private val mContext = this
    /**
     * Daily limit in seconds: 40 * 60 = 2400, which is 40 minutes at one tick per second.
     */
    private var mYoung_Mode_MaxUsetime: Long = 40 * 60
    /**
     * Id of the track whose play time is being counted. It is replaced in trackChangedEvent when a
     * different track arrives.
     */
    private var oldsongid = 0
    /**
     * Number of ProgressUpdated events since oldsongid started. It is reported through
     * song_count_playtime when the track changes and then reset to 0.
     */
    private var oldsongplaytime = 0

    /**
     * Runs mYoung_Mode_TimerTask on its own background thread. It is scheduled by
     * young_People_Mode_Check and cancelled in onDestroy.
     */
    private var mYoung_Mode_Timer = Timer()
    /**
     * True while the limit is enforced. The first lock sets it to false, so later ticks only count
     * time instead of pausing and posting the lock event every second. young_People_Mode_Check
     * sets it back to true.
     */
    private var mYoung_Mode_type: Boolean = true
    /**
     * Ticks every 1000 ms off the main thread. Each tick adds one second while under the limit and
     * between 07:00 and 21:59. Otherwise it locks. Example: usage 2399 at 15:00 becomes 2400, and
     * the next tick fails 2400 < 2400 and locks. Any tick at 22:xx or 06:xx also locks.
     */
    private val mYoung_Mode_TimerTask = object : TimerTask() {
        override fun run() {
            //如果是青少年模式，并且系统版本为Oreo及以上
            if (GlobalUtil.appcontrol_young_people_mode && isOreoPlus()) {
                //本次启动尚未计时且已保存使用时间时，沿用保存的使用时间
                if (mYoung_Mode_Usetime == 0L && GlobalUtil.appcontrol_young_people_use_time > 0) {
                    mYoung_Mode_Usetime = GlobalUtil.appcontrol_young_people_use_time
                }

                // Hour of the device's local time, from 0 to 23. Both bounds are strict, so 6 and
                // 22 count as outside the allowed hours.
                var Hour = LocalTime.now().hour
                if ((mYoung_Mode_Usetime < mYoung_Mode_MaxUsetime && Hour < 22 && Hour > 6) || !mYoung_Mode_type) {
                    mYoung_Mode_Usetime += 1
                } else {
                    // Sends the pause action to the player through the sendIntent extension before
                    // the lock dialog is requested.
                    sendIntent("com.e5837972.kgt.player.action.PAUSE")
                    mYoung_Mode_type = false
                    // Sticky: a tick before onStart or while stopped still locks once home shows.
                    EventBus.getDefault().postSticky(Events.YoungPeopleModeShowWindow())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The root of this binding becomes the content view in initView.
     */
    override fun bindView(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun prepareData(intent: Intent?) {
        LogUtil.i("prepareData")

    }

    override fun initData() {
        viewModel.count_app_info()
        viewModel.checkupdate(this,this)

    }

    /**
     * Registers with EventBus on every start. A YoungPeopleModeShowWindow posted while the
     * activity was stopped is delivered here because it is sticky.
     */
    override fun onStart() {
        super.onStart()
        try {
            LogUtil.i("onStart")
            this.bus = EventBus.getDefault()
            bus.register(this)
            showBottomButtonControl(true, 0)
            if (madIsVisible) {
                LoadAd.getNativead()?.let { LoadAd.showNativead(it, this) }
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * Clears the ad flag and unregisters from the bus. Any exception, for example one from
     * unregistering, is only logged.
     */
    override fun onStop() {
        LogUtil.i("onStop")
        super.onStop()
        try {
            madIsVisible = false
            bus.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun initView() {
        this.hideTitleBar()
        val view = mBinding.root
        setContentView(view)
        // Runs only on API 33+ while the request counter is below 2. The counter goes up on every
        // pass, even when notifications are already on, so at most two launches ask. Example:
        // counter 0 becomes 1 at once, and a later grant in the async callback sets it to 2. A
        // denial leaves 1, so the next launch asks again and ends at 2.
        if (GlobalUtil.appcontrol_request_notification_num < 2 && isTIRAMISU()) {
            val permissions: MutableList<String> = ArrayList()
            val notificationManagerCompat: NotificationManagerCompat =
                NotificationManagerCompat.from(this)
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                PermissionX.init(this)
                    .permissions(permissions)
                    .onExplainRequestReason { scope, deniedList ->
                        val message = getString(R.string.permission_request_postNotification)
                        val positiveText = getString(R.string.confirm)
                        val negativeText = getString(R.string.cancel)
                        scope.showRequestReasonDialog(
                            deniedList,
                            message,
                            positiveText,
                            negativeText
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        val message =
                            getString(R.string.permission_request_postNotification_confirm)
                        val positiveText = getString(R.string.confirm)
                        val negativeText = getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            message,
                            positiveText,
                            negativeText
                        )
                    }
                    .explainReasonBeforeRequest()
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            GlobalUtil.appcontrol_request_notification_num =
                                2
                        }
                    }
            }
            GlobalUtil.appcontrol_request_notification_num += 1
        }

        // App Control
        GlobalUtil.appcheck()
        GlobalUtil.updateApp(this, this, false, false)
        // Shows the announcement only when it is non-empty and differs from the last one shown.
        // "@#" markers become line breaks, so "A@#B" displays as two lines under the heading.
        // Saving it to history and blanking the field afterwards keeps the same text from showing
        // again.
        if (GlobalUtil.appcontrol_showalert != "" && GlobalUtil.appcontrol_showalerthistory != GlobalUtil.appcontrol_showalert) {
            val announcementdialog = Dialog_confirm(mContext)
            announcementdialog.setTitle(
                "公告通知：\n\n" + GlobalUtil.appcontrol_showalert.replace(
                    "@#",
                    "\n"
                )
            )
            announcementdialog.setRightbtntext("确认")
            announcementdialog.setTitle_align("left")
            announcementdialog.setHidden_centerbtn(true)
            announcementdialog.setHidden_leftbtn(true)
            announcementdialog.show()
            announcementdialog.setClickListener(InitViewConfirmListener(announcementdialog))
            GlobalUtil.appcontrol_showalerthistory = GlobalUtil.appcontrol_showalert
            GlobalUtil.appcontrol_showalert = ""
        }
        // Builds the tab pager before the young-mode check starts the usage timer.
        loadindex()
        HlnPush.receive_msg_ac(this)
        young_People_Mode_Check()
        //启动播放器，如果在青少年模式，不启动播放器，
        CoroutineScope(Dispatchers.IO).launch {
            if (!GlobalUtil.appcontrol_young_people_mode) {
                try {
                    this@MainActivity.sendIntent("com.e5837972.kgt.player.action.INIT_QUEUE")
                    if (GlobalUtil.appcontrol_onoff_autoplay) {
                        delay(1000 * 4L)
                        if (!MusicService.Companion.isPlaying) {
                            this@MainActivity.sendIntent("com.e5837972.kgt.player.action.PLAYPAUSE")
                        }
                    }

                } catch (e: Exception) {
                    LogUtil.e(TAG, "mainview: $e")
                }
            }
        }
        //等待 Fresco 就绪后再显示底部播放控制
        if (XimalayaKotlin.checkfresco()) {
            showBottomButtonControl(true, 0)
        } else {
            // Polls every 1000 ms, starting immediately, on a non-daemon timer thread. It cancels
            // itself and shows the bottom control once checkfresco returns true.
            mtimer = timer(name = "", daemon = false, initialDelay = 0L, period = 1000L) {
                if (XimalayaKotlin.checkfresco()) {
                    cancel()
                    showBottomButtonControl(true, 0)
                }
            }
        }
        GlobalUtil.alert_getvip(this)
    }

    /**
     * Rebuilds the tab pager. It is also called from the index toolbar button, so it removes
     * earlier tab listeners first to avoid stacking TabSelectionListener instances on repeated
     * calls.
     */
    private fun loadindex() {

        mBinding.tabLayout.clearOnTabSelectedListeners()
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        val tab: TabLayout = mBinding.tabLayout
        tab.setupWithViewPager(mBinding.mainViewPager)
        // tabNames and fragments must stay index-aligned: twelve fixed entries each, and any
        // optional page is inserted at index 0 of both lists.
        val tabNames = mutableListOf(
            getString(R.string.dj_mrjx),
            getString(R.string.dj_jptj),
            getString(R.string.dj_qingyinyue),
            getString(R.string.dj_zhongdiyin),
            getString(R.string.dj_baoma),
            getString(R.string.dj_benchi),
            getString(R.string.dj_laoge),
            getString(R.string.dj_dianyin),
            getString(R.string.dj_manyao),
            getString(R.string.dj_jiuba),
            getString(R.string.dj_koshiyaki),
            getString(R.string.dj_hotshare),
        )
        val fragments = mutableListOf<Fragment>(
            DjCommonCategoryFrag.newInstance("mrjx", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("recommend", "songid", ""),
            DjCommonCategoryFrag.newInstance("taglist42", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist27", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist23", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist36", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist7", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist53", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist20", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("taglist63", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("kushiyaki", "sttimeweek", ""),
            DjCommonCategoryFrag.newInstance("hotshare", "songfav", "")
        )
        // Example: logged in with both flags on, favorites goes to index 0 and is then pushed to
        // index 1 by history, giving 14 pages with history first.
        if (GlobalUtil.member_islogin && GlobalUtil.config_index_show_myfav) {
            tabNames.add(0, "我的收藏")
            fragments.add(0, MyFavSongFragment.newInstance())
        }
        if (GlobalUtil.config_index_show_myhistory) {
            tabNames.add(0, "试听记录")
            fragments.add(0, UserHistoryFragment.newInstance())
        }
        val adapter = CommonFragmentPagerAdapter(supportFragmentManager, tabNames, fragments)
        mBinding.mainViewPager.adapter = adapter
        // Keeps up to four pages on each side of the current one alive in the pager.
        mBinding.mainViewPager.offscreenPageLimit = 4
    }

    /**
     * Tells the player to finish, saves today's usage seconds to GlobalUtil so the next launch
     * resumes counting, and stops the usage timer, all before super.onDestroy. Errors are only
     * logged.
     */
    override fun onDestroy() {
        try {
            this.sendIntent("com.e5837972.kgt.player.action.FINISH")
            GlobalUtil.appcontrol_young_people_use_time = mYoung_Mode_Usetime
            mYoung_Mode_Timer.cancel()
        } catch (e: Exception) {
            LogUtil.e(TAG, "onDestroy: $e")
        }

        super.onDestroy()
    }


    /**
     * Wires the toolbar buttons. The index button rebuilds the tabs in place, while search and
     * settings open their own activities.
     */
    private fun initListener() = with(mBinding) {
        topToolbarIndex.setOnClickListener {
            loadindex()
        }
        topToolbarSearch.setOnClickListener {
            startActivity(Intent(this@MainActivity, SearchActivity::class.java))
        }
        topToolbarSet.setOnClickListener {
            startActivity(Intent(this@MainActivity, SettingActivity::class.java))
        }
        sleepTimerStop.setOnClickListener {
            stopSleepTimer()
        }
    }

    override fun initEvent() {
        initListener()

        // Maps the selected bottom tab to an activity: 0 starts MainActivity again, 1 to 3 start
        // the ranks, find and mine screens, and other values are ignored.
        viewModel.curtabid.observe(this@MainActivity) {
            LogUtil.i(" curtabid initEvent: ${it}")
            when (it) {
                0 -> {
                    startActivity(Intent(this@MainActivity, MainActivity::class.java))
                }

                1 -> {
                    startActivity(Intent(this@MainActivity, RanksActivity::class.java))
                }

                2 -> {
                    startActivity(Intent(this@MainActivity, FindActivity::class.java))
                }

                3 -> {
                    startActivity(Intent(this@MainActivity, MineActivity::class.java))
                }
            }
        }

        // Start shows the loading view with its tip and Error toasts the message. Finish hides the
        // loading view only when viewModel.isStopped is true.
        viewModel.loadState.observe(
            this@MainActivity
        ) {
            Log.e("MainActivity", "initEvent loadState: $it")
            if (it is LoadState.Start) {
                showLoading(true, it.tip)
            } else if (it is LoadState.Error) {
                toast(mContext, it.msg)
            } else if (it is LoadState.Finish) {
                if (viewModel.isStopped) {
                    showLoading(false)
                }
            }
        }
    }


    /**
     * Back is routed to exit() and super.onKeyDown is not called for it. All other keys get
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Opens the lock dialog. Its listener receives this activity so it can call back into it.
     * Failures are only logged.
     */
    private fun Young_People_Mode_show() {
        try {
            val youngdailogclick = Dialog_Young_Mode_Lock(mContext)
            youngdailogclick.setClickListener(YoungPeopleModeClickListener(youngdailogclick, this@MainActivity))
            youngdailogclick.show()
        } catch (e: Exception) {
            Log.e("MainActivity", "Young_People_Mode_show: $e", )
        }

    }

    /**
     * Clears the stored usage, start date and password, then re-runs the check, which resets the
     * local counter when the mode flag is off.
     */
    private fun young_People_Mode_Close() {
        GlobalUtil.appcontrol_young_people_use_time = 0
        GlobalUtil.appcontrol_young_people_start_time = ""
        GlobalUtil.appcontrol_young_people_pwd = ""
        young_People_Mode_Check()
    }

    /**
     * Clears usage and start date but keeps the password. The blank date then fails to match today
     * in young_People_Mode_Check, which resets the counter and schedules the timer.
     */
    private fun young_People_Mode_Open() {
        GlobalUtil.appcontrol_young_people_use_time = 0
        GlobalUtil.appcontrol_young_people_start_time = ""
        young_People_Mode_Check()
    }

    /**
     * Needs API 26+ because the timer task uses LocalTime. On a new day the stored start date
     * differs from today, so the saved and local usage both reset to 0. Example: a start date of
     * yesterday triggers the reset. The task is then scheduled with no delay and a 1000 ms period.
     */
    internal fun young_People_Mode_Check() {
        try {
            if (isOreoPlus()) {
                val datestr: String = DateUtil.getCurrentDate()
                if (GlobalUtil.appcontrol_young_people_mode) {
                    if (GlobalUtil.appcontrol_young_people_start_time != datestr) {
                        GlobalUtil.appcontrol_young_people_start_time = datestr
                        GlobalUtil.appcontrol_young_people_use_time = 0
                        mYoung_Mode_Usetime = 0
                    }

                    mYoung_Mode_type = true
                    mYoung_Mode_Timer.schedule(mYoung_Mode_TimerTask, 0, 1000)
                } else {
                    mYoung_Mode_Usetime = 0
                }
            }
        } catch (e: Exception) {
            LogUtil.e("Young_People_Mode_Check: $e")
        }
    }

    /**
     * Double-press exit. Example: a press at t=10000 shows the toast and stores 10000, and a press
     * at t=11500 is 1500 ≤ 2000 ms later, so the app exits. Exiting sends FINISH, waits 500 ms,
     * finishes every activity through AppManager and ends the process.
     */
    private fun exit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(
                applicationContext,
                "再按一次退出程序",
                Toast.LENGTH_SHORT
            ).show()
            exitTime = System.currentTimeMillis()
        } else {
            GlobalScope.launch(context = Dispatchers.IO) {
                this@MainActivity.sendIntent("com.e5837972.kgt.player.action.FINISH")
                delay(500)
                AppManager.finishAll()
                System.exit(0)
            }
        }
    }

    /**
     * Re-applies the configured background and text colors to the sleep-timer strip on every
     * resume, so color changes made elsewhere show on return.
     */
    override fun onResume() {
        super.onResume()

        mBinding.sleepTimerHolder.setBackground(ColorDrawable(getConfig().backgroundColor))

        mBinding.sleepTimerStop.applyColorFilter(getConfig().textColor)

    }

    /**
     * Asks the player to stop the sleep timer and fades the strip out here; the strip is not
     * hidden anywhere else.
     */
    private fun stopSleepTimer() {
        sendIntent("stop_sleep_timer")
        mBinding.sleepTimerHolder.fadeOut()
    }

    /**
     * Shows the remaining sleep-timer time and makes the strip visible on each update. When the
     * count reaches 0 the activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sleepTimerChanged(event: Events.SleepTimerChanged) {
        mBinding.sleepTimerValue.text = event.seconds.getFormattedDuration()
        mBinding.sleepTimerHolder.beVisible()
        if (event.seconds == 0) {
            this@MainActivity.finish()
        }
    }

    /**
     * Re-evaluates the mode when another screen toggles it: open restarts counting for today and
     * close clears the stored state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun youngPeopleModeCheck(event: Events.YoungPeopleModeCheck) {
        if (GlobalUtil.appcontrol_young_people_mode) {
            young_People_Mode_Open()
        } else {
            young_People_Mode_Close()
        }
    }

    /**
     * Removes the sticky event before showing the dialog, so the same event is not delivered again
     * on the next register in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun youngPeopleModeShowWindow(event: Events.YoungPeopleModeShowWindow) {
        EventBus.getDefault().removeStickyEvent(event)
        Young_People_Mode_show()
    }

    /**
     * Publishes the current track id as a string. Only when the id changes does it report the
     * previous track's count, if positive, and reset it. Example: track 5 with 30 updates followed
     * by track 8 calls song_count_playtime(5, 30), then counts from 0 for 8. A repeated id changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        LogUtil.i("trackChangedEvent ${event}")
        event.track?.let {
            viewModel.cursongid.postValue(it.trackId.toString())
            if (it.trackId != oldsongid) {
                if (oldsongplaytime > 0) {
                    viewModel.song_count_playtime(oldsongid, oldsongplaytime)
                }
                oldsongid = it.trackId.toInt()
                oldsongplaytime = 0
            }
        }

    }

    /**
     * Counts progress events rather than measured time; the total is what trackChangedEvent
     * reports.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {
        try {
            oldsongplaytime += 1
        } catch (e: Exception) {
            LogUtil.e("progressUpdated: $e")
        }

    }

    /**
     * Forwards the requested ad count to LoadAd with this activity as host. Errors are only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoloadfeedad(event: Events.autoloadfeedad) {
        try {
            LoadAd.loadfeedad(event.adnum, this)
        } catch (e: Exception) {
            LogUtil.e("progressUpdated: $e")
        }
    }

    /**
     * Same as the feed-ad handler, but for banner ads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoloadbannerad(event: Events.autoloadbannerad) {
        try {
            LoadAd.loadbannerad(event.adnum, this)
        } catch (e: Exception) {
            LogUtil.e("progressUpdated: $e")
        }
    }

    /**
     * adtype 0 marks the native ad hidden and loads a new one. Any other value marks it visible
     * and shows the cached ad if LoadAd has one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoloadnativead(event: Events.autoloadnativead) {
        try {
            LogUtil.i("autoloadnativead: ${event.adtype}")
            if (event.adtype == 0) {
                madIsVisible = false
                LoadAd.loadnativead(this)
            } else {
                madIsVisible = true
                LoadAd.getNativead()?.let { LoadAd.showNativead(it, this) }
            }

        } catch (e: Exception) {
            LogUtil.e("progressUpdated: $e")
        }
    }

}
