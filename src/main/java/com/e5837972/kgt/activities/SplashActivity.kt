/*
 * Runs the launch screen: on first run it waits for the privacy agreement, then starts app setup,
 * a 10-second progress timer and a one-time splash ad request, and finally opens MainActivity.
 * Progress and routing flow through two view-model LiveData values: loadingtips drives the
 * progress bar and text, and splashadtype chooses between showing the cached ad (1) and going
 * straight to the main screen (anything else). Remote config from mSplashConfig writes app-wide
 * switches into GlobalUtil and can turn ads off, which also posts 0. The ad request can start from
 * a timer tick or from an inItAd EventBus event, but miscachead lets only the first through.
 * Leaving the splash is blocked until the privacy flag is cleared.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.SplashViewModel
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivitySplashBinding
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.HlnPush
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.panglead.TTAdManagerHolder
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.ChannelUtils
import com.e5837972.kgt.util.Dialog_agreenment
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XimalayaKotlin
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseVmActivity<ActivitySplashBinding, SplashViewModel>() {
    companion object {
        private const val TAG = "SplashActivity"
    }
    /**
     * Rounds to two decimals with HALF_UP; BigDecimal(value) takes the exact binary value of the
     * double, so 33.3333 becomes 33.33 and 30.0 stays 30.0.
     */
    fun formatWithBigDecimal(value: Double): Float {
        val bd = BigDecimal(value)
        return bd.setScale(2, RoundingMode.HALF_UP).toFloat()
    }
    /**
     * Set on the first call to SplashAd_cache, so later timer ticks or inItAd events never issue a
     * second ad request.
     */
    private var miscachead = false
    private var adisshow = false
    private var bus: EventBus? = null
    private var mForceGoMain = false //将要去马上去首页

    private var mSplashContainer: FrameLayout? = null
    /**
     * Ad load timeout in seconds; SplashAd_cache passes it as 8000 ms.
     */
    private var adwaittime = 8;
    /**
     * Page wait in seconds; it is declared above adtimer because that initializer reads it, so the
     * timer runs for 10000 ms.
     */
    private var pagewaittime:Long = 10;
    private var install_channel = ""
    /**
     * Preference-backed flag, true until the user accepts the privacy dialog; goToMainActivity
     * refuses to leave while it is not false.
     */
    private var isshow_xieyi by Preference(this, "isshow_xieyi", true)
    /**
     * Preference-backed counter, raised by one each time goToMainActivity opens the main screen.
     */
    private var isshow_num by Preference(this, "isshow_num", 0)
    private val mainScope = MainScope()
    /**
     * Mediation splash request info handed to MediationAdSlot in SplashAd_cache, built from the
     * BaseConfit splash ids.
     */
    private val pangleSplashBottom = object : MediationSplashRequestInfo(
        MediationConstant.ADN_PANGLE, BaseConfit().pangle_gremore_splash_ddid, BaseConfit().pangle_gremore_appid, ""
    ) {}
    /**
     * Ticks every 300 ms over pagewaittime seconds; each tick turns elapsed time into a
     * percentage, e.g. 7000 ms left of 10000 gives 1 - 0.7 = 0.3, so 30.0 is posted to
     * loadingtips.
     */
    private val adtimer = object : CountDownTimer(pagewaittime * 1000, 300) {
        override fun onTick(millisUntilFinished: Long) {
            try{
                 var round = 1.0f - millisUntilFinished.toFloat() / (pagewaittime * 1000).toFloat()
                 round = round * 100f
                // Retries the ad request on each tick until it has been issued once and the
                // holder's installad flag is true.
                if(!miscachead && TTAdManagerHolder.installad ){
                    SplashAd_cache();
                }
                LogUtil.i("adtimer:${round}")
                viewModel.loadingtips.postValue(formatWithBigDecimal(round.toDouble()))
            }catch (e:Exception){
                LogUtil.e("${e.toString()}")
            }
        }
        // Runs only if the timer was not cancelled (ad shown or main screen opened); posting 0
        // makes the splashadtype observer go to the main screen.
        override fun onFinish() {
            LogUtil.i("adtimer>>onFinish")
            viewModel.loadingtips.postValue(100f)
            viewModel.splashadtype.postValue(0)
        }
    }
    private var splashad: CSJSplashAd? = null
    override fun initView() {
        hideTitleBar()
        setContentView(mBinding!!.root)
        // The main flow starts only after agreement; on later launches the flag is already false
        // and mainview runs at once.
        if (isshow_xieyi == true) {
            showPrivacyDialog()
        } else {
            mainview()
        }
    }
    private fun showPrivacyDialog() {
        try {
            // The span covers characters 0 to 11, which is the whole 11-character cancel label.
            val span = SpannableStringBuilder("不同意并退出APP>>")
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#62839A")), 0, 11,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val agreementDialog = Dialog_agreenment(this, "隐私政策和用户使用协议提示", "同意并继续", span)
            // Not cancelable, so the user has to pick one of the two buttons.
            agreementDialog.setCancelable(false)
            agreementDialog.setClickListener(object : Dialog_agreenment.ClickInterface {
                override fun doCofirm() {
                    agreementDialog.dismiss()
                    // The flag is cleared before mainview because goToMainActivity returns early
                    // while it is still true.
                    isshow_xieyi = false
                    mainview()
                }

                override fun doCancel() {
                    agreementDialog.dismiss()
                    finish()
                }
            })
            agreementDialog.show()
        } catch (e: Exception) {
            LogUtil.e("showPrivacyDialog: " + e.toString())
        }
    }

    /**
     * Setup that runs only after agreement: bus registration, channel and config loading, user and
     * history loading and push setup, with the page timer started last.
     */
    fun mainview() {
        bus = EventBus.getDefault();
        // Registered here, so inItAd events are received only once the privacy step is passed;
        // onDestroy unregisters only when bus is non-null.
        bus!!.register(this);
        LogUtil.i("mainview")
        //获取渠道
        install_channel = ChannelUtils.getChannel(this).toString().lowercase(Locale.getDefault()).trim()

        // The config request uses the lowercased, trimmed channel; its answer arrives through the
        // mSplashConfig observer.
        viewModel.loadBaseConfig(install_channel, GlobalUtil.getVersionName(this).toString().trim())
        XimalayaKotlin.initialize(this.getApplication())
        LogUtil.i("initad")
        if (GlobalUtil.member_islogin == true) {
            viewModel.loaduserinfo()
        }

        LogUtil.i("loadHistorySongnum")
        viewModel.loadHistorySongnum(this);
        GlobalUtil.appcheck();
        GlobalUtil.adclicknum_feedad = 0;

        LogUtil.i("receive_msg")
        HlnPush.init(this.application)
        HlnPush.receive_msg(intent)

        // The container is set before the timer starts because a tick may trigger loading, and
        // showSplashAd puts the ad view into it.
        mSplashContainer = mBinding!!.splashContainer
        adtimer.start();
    }
    override fun prepareData(intent: Intent?) {
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (bus != null) {
                bus!!.unregister(this);
            }
            // Cancelling keeps onFinish and further ticks from running after the screen is gone.
            adtimer?.cancel();
            // Releases the loaded ad's mediation resources; splashad stays null when no ad
            // rendered.
            splashad?.mediationManager?.destroy()
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }
    override fun bindView(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initEvent() {
        viewModel.loadingtips.observe(this,  {
            // Values strictly between 0 and 100 show the loading text with the number; 0 shows
            // nothing, and 100 or more switches to the jump text.
            if(it>0f && it<100f){
                mBinding!!.mprogressBar.setProgress(it.toInt())
                mBinding!!.progressText.setText("" +  getString(R.string.splash_loading_tips)+it+getString(R.string.splash_loading_p))
            }
            if(it>=100f){
                mBinding!!.mprogressBar.setProgress(it.toInt())
                mBinding!!.progressText.setText(  getString(R.string.splash_loading_jumptips))
            }
        })
        viewModel.splashadtype.observe(this, {
            LogUtil.i("splashadtype "+it)
            // Only 1 means an ad rendered; it is shown when splashad exists and all four
            // GlobalUtil ad switches are true, otherwise, and for 0 or null, the app goes to the
            // main screen.
            if(it!=null && it==1 ){
                 if( splashad!=null && GlobalUtil.appcontrol_showad==true &&  GlobalUtil.member_showad==true && GlobalUtil.appcontrol_ad_showsplash==true && GlobalUtil.ad_onoff_splash==true){
                     showSplashAd(splashad)
                 }else{
                     LogUtil.e("splashadtype1>>goToMainActivity")
                     goToMainActivity()
                 }
            }else{
                LogUtil.e("splashadtype2>>goToMainActivity")
                goToMainActivity()
            }
        })
        viewModel.mMemberInfo.observe(this, {
            LogUtil.i("mMemberInfo $it")
        })
        viewModel.mSplashConfig.observe(this, {
            LogUtil.i("initEvent>>mSplashConfig")
            if(it!=null){
                // Only code 1 counts as a valid config; any other code goes straight to the main
                // screen, while a null value is ignored.
                if(it.code==1){
                    LogUtil.i("mSplashConfig ${it}")
                    GlobalUtil.appcontrol_show_comment_vip=it.data.show_comment_vip
                    GlobalUtil.appcontrol_show_comment_key=it.data.show_comment_key
                    GlobalUtil.appcontrol_winplay_onoff = it.data.winplay_onoff
                    GlobalUtil.appcontrol_alladcontrol=it.data.alladcontrol
                    GlobalUtil.appcontrol_show_noad_channel=it.data.show_noad_channel;
                    GlobalUtil.appcontrol_minversion = it.data.minversion
                    GlobalUtil.appcontrol_showalert = it.data.announce
                    GlobalUtil.appcontrol_ad_channel = it.data.ad_channel
                    GlobalUtil.appcontrol_autocheckupdate = it.data.autocheckupdate
                    GlobalUtil.appcontrol_ad_showNativeExpressAd = it.data.ad_showNativeExpressAd
                    GlobalUtil.appcontrol_ad_showRewardVideoAd = it.data.ad_showRewardVideoAd
                    GlobalUtil.appcontrol_ad_showsplash = it.data.ad_showsplash
                    GlobalUtil.appcontrol_ad_showchaping = it.data.ad_showchaping
                    GlobalUtil.appcontrol_ad_showbanner = it.data.ad_showBannerAd
                    GlobalUtil.appcontrol_ad_maxfeedclicknum = it.data.ad_feedmaxclick.toInt()
                    GlobalUtil.appcontrol_ad_feednum = it.data.ad_feednum.toInt()
                    GlobalUtil.appcontrol_adcode_feedcode = it.data.feedcode.toString()
                    GlobalUtil.appcontrol_adcode_bannercode = it.data.bannercode.toString()
                    GlobalUtil.appcontrol_adcode_rewardcode = it.data.rewardcode.toString()
                    GlobalUtil.appcontrol_adcode_nativecode = it.data.nativecode.toString()
                    GlobalUtil.appcontrol_adcode_splashcode = it.data.splashcode.toString()
                    GlobalUtil.appcontrol_adcode_othercode = it.data.othercode.toString()
                    GlobalUtil.appcontrol_adcode_gremore_appid = it.data.ad_appid.toString()
                    GlobalUtil.appcontrol_adcode_gremore_appname = it.data.ad_appname.toString()

                    // Keeps an install channel that is already set and fills it only when null or
                    // empty.
                    if(GlobalUtil.appcontrol_install_channel.isNullOrEmpty()){
                        GlobalUtil.appcontrol_install_channel = install_channel
                    }

                    // The no-ad list is matched as pipe-delimited entries: with list "|abc|def|"
                    // and channel "def" the search for "|def|" succeeds, so ads are turned off;
                    // alladcontrol false also turns them off.
                    var adcontrol_noshow_channel_str = it.data.show_noad_channel.lowercase(Locale.getDefault()).trim()
                    if (it.data.alladcontrol && adcontrol_noshow_channel_str.indexOf("|" + install_channel + "|") == -1)
                    {
                        LogUtil.i("mSplashConfig appcontrol_showad 设置 true")
                        GlobalUtil.appcontrol_showad = true;
                        // Ad SDK setup runs only on the branch where ads are allowed.
                        XimalayaKotlin.initializeAD(this.getApplication())
                     }
                    else
                    {
                        LogUtil.i("mSplashConfig appcontrol_showad 设置 false")
                        GlobalUtil.appcontrol_ad_showNativeExpressAd = false
                        GlobalUtil.appcontrol_ad_showRewardVideoAd = false
                        GlobalUtil.appcontrol_ad_showsplash = false
                        GlobalUtil.appcontrol_ad_showchaping = false
                        GlobalUtil.appcontrol_ad_showbanner = false
                        GlobalUtil.appcontrol_showad = false;
                        // Posting 0 routes through the splashadtype observer to the main screen
                        // without loading an ad.
                        viewModel.splashadtype.postValue(0)
                    }
                }else{
                    LogUtil.e("mSplashConfig>>goToMainActivity")
                    goToMainActivity()
                }
            }
        })
    }

    private fun SplashAd_cache() {
        // 只加载一次开屏广告
        if (miscachead) return
        // Set before the try, so a request that fails or throws is not repeated.
        miscachead = true
        LogUtil.i("loadSplashAd_bygromore")
        try {
            LogUtil.i("loadSplashAd_bygromore1")
            val mWidth = UIUtils.getScreenWidthInPx(this@SplashActivity)
            val mHeight = UIUtils.getScreenHeightInPx(this@SplashActivity);
            LogUtil.i("loadSplashAd_adNativeLoader1")
            val adNativeLoader: TTAdNative? = TTAdSdk.getAdManager().createAdNative(this)
            LogUtil.i("loadSplashAd_adNativeLoader2")
            // Requests a full-screen-sized image, muted with volume 0, with bid notification on,
            // the shake button off and preload on.
            val adSlot =
                AdSlot.Builder().setCodeId(BaseConfit().pangle_gremore_splashid) //穿山甲开屏模板代码位
                    .setImageAcceptedSize(mWidth, mHeight)
                    .setMediationAdSlot( //聚合参数配置
                        MediationAdSlot.Builder().setMediationSplashRequestInfo(pangleSplashBottom)
                            .setBidNotify(true).setMuted(true).setVolume(0f).setSplashShakeButton(false)
                            .setSplashPreLoad(true)
                            .build()
                    ).build()
            // The last argument is the 8000 ms timeout; with a null loader nothing is requested
            // and the timer's onFinish moves the page on.
            adNativeLoader?.loadSplashAd(
                adSlot, object : TTAdNative.CSJSplashAdListener {
                    // 请求失败
                    override fun onSplashLoadFail(p0: CSJAdError?) {
                        LogUtil.i("onSplashLoadFail: " + p0?.msg)
                        // A failed load posts 0 so the app goes on to the main screen, and records
                        // the failure through GlobalUtil.ad_count.
                        viewModel.splashadtype.postValue(0)
                        GlobalUtil.ad_count(LoadAd.splashadname, 0, 0, 0,0,1,"请求错误"+p0?.msg)
                    }

                    override fun onSplashLoadSuccess(p0: CSJSplashAd?) {
                    }

                    // adn渲染失败
                    override fun onSplashRenderFail(p0: CSJSplashAd?, p1: CSJAdError?) {
                        // A render failure only logs; the page then leaves when the timer finishes
                        // and posts 0.
                        LogUtil.i("onSplashRenderFail: " + p1?.msg)
                    }

                    // 渲染成功后返回渲染好的开屏广告
                    override fun onSplashRenderSuccess(p0: CSJSplashAd?) {
                        LogUtil.i("onSplashRenderSuccess: ")
                        if (p0 != null) {
                            LogUtil.i("onSplashRenderSuccess 1")
                            // Stored before posting 1, so the splashadtype observer finds a
                            // non-null ad.
                            splashad = p0
                            viewModel.splashadtype.postValue(1);
                        } else {
                            LogUtil.i("onSplashRenderSuccess 0")
                            viewModel.splashadtype.postValue(0);
                        }
                    }
                }, adwaittime * 1000
            )
        } catch (e: Exception) {
            // Any exception while building or sending the request falls back to 0, meaning the
            // main screen.
            viewModel.splashadtype.postValue(0)
            LogUtil.e(e.toString())
        }
    }
    /**
     * Does nothing for null; otherwise attaches the ad callbacks and puts the ad's view into the
     * splash container.
     */
    fun showSplashAd(ad: CSJSplashAd?) {
        LogUtil.i("showSplashAd_bygromore")
        if(ad==null) return;
        // Read once before showing, then read again in onSplashAdShow, where the shown ad's eCPM
        // is logged.
        var ecpmInfo = ad.mediationManager.showEcpm

        // 设置 Splash 的交互监听器
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
            LogUtil.i("onSplashAdShow")
            LogUtil.i("onSplashAdShow: ")
            mBinding!!.mBottomAdtext.setVisibility(View.VISIBLE)
            adisshow = true;
            // Cancelling stops onFinish from posting 0 and jumping to the main screen while the ad
            // is on screen.
            adtimer?.cancel()
            GlobalUtil.ad_count(LoadAd.splashadname, 1, 0, 0,0,0,"")
            ecpmInfo = ad.mediationManager.showEcpm
            ecpmInfo?.let { logEcpmInfo(it) }
        }
        override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
            LogUtil.i("onSplashAdClick: ")
            GlobalUtil.ad_count(LoadAd.splashadname, 0, 1, 0,0,0,"")
        }
        override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
            LogUtil.i("onSplashAdClose: ")
            // While an ad is showing, closing it is the path to the main screen.
            goToMainActivity()
        }
    })

        //显示开屏广告,获取开屏View放入容器
        mSplashContainer?.removeAllViews()
        // Old content is removed first, so only the new ad view sits in the container; a null
        // splashView leaves it empty.
        ad.splashView?.let { mSplashContainer?.addView(it) }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i("onResume")
        if (mForceGoMain) {
            LogUtil.e("onResume>>goToMainActivity")
            goToMainActivity();
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtil.i("onStop")


    }
    /**
     * Runs on the main thread for Events.inItAd posted on the default bus: type 1 starts the
     * one-time ad request, and any other type posts 0, which leads to the main screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun inItAd(event: Events.inItAd) {
        try {
            LogUtil.i("inItAd>>{${event.inittype}}")
            if(event.inittype==1){
                SplashAd_cache()
            }else{
                viewModel.splashadtype.postValue(0)
            }
        } catch (e: Exception) {
            LogUtil.e("progressUpdated: $e")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Home and Back are consumed (true), except Back while the splash container is visible,
        // which gets the default handling; all other keys pass through.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK
        ) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mSplashContainer?.visibility == View.VISIBLE) {
                super.onKeyDown(keyCode, event)
            } else true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
    private fun goToMainActivity() {
        LogUtil.i("goToMainActivity")
        // Posting 100 first switches the progress text to the jump message, even when the early
        // return below fires.
        viewModel.loadingtips.postValue(100f)
        // Nothing leaves the splash until the privacy agreement has been accepted.
        if(isshow_xieyi!=false) return
        isshow_num = isshow_num + 1
        GlobalUtil.appcontrol_viewnum = GlobalUtil.appcontrol_viewnum + 1;
        // Cancelling stops onFinish from posting 0 and calling this method a second time.
        adtimer.cancel()
        startActivity(Intent(this, MainActivity::class.java))

    }
    /**
     * Writes every field of the shown ad's eCPM record into one multi-line log entry.
     */
    fun logEcpmInfo(item: MediationAdEcpmInfo) {
        LogUtil.i(
            """
            EcpmInfo: 
            SdkName: ${item.sdkName},
            CustomSdkName: ${item.customSdkName},
            SlotId: ${item.slotId},
            Ecpm: ${item.ecpm},
            ReqBiddingType: ${item.reqBiddingType},
            ErrorMsg: ${item.errorMsg},
            RequestId: ${item.requestId},
            RitType: ${item.ritType},
            AbTestId: ${item.abTestId},
            ScenarioId: ${item.scenarioId},
            SegmentId: ${item.segmentId},
            Channel: ${item.channel},
            SubChannel: ${item.subChannel},
            customData: ${item.customData}
            """.trimIndent()
        )

    }

}
