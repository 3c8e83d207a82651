/*
 * Loads, caches, hands out and shows ads through the openadsdk mediation API: rewarded videos,
 * banners, feed ads and full-screen videos. The load functions request ads asynchronously. The SDK
 * callbacks add each result to a shared list (banneradlist, feedadlist, nativeadlist) with its
 * request time and an unused mark, and each load call also sweeps old entries from its own list.
 * The get functions pick the newest unused entry, mark it used and stamp its use time, and the
 * show functions attach counting listeners and display it. Every path is gated by adOnOff, whose
 * six-hour no-ads window starts when a rewarded video with rewardnum 0 plays to the end. All state
 * lives in this singleton, so the lists and timing fields are shared by every caller.
 */
package com.e5837972.kgt.panglead

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.entity.webbackdata
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson

import okhttp3.Response

/**
 * The object keeps a LoadingDialog built from the latest caller's context and ad objects for the
 * whole process lifetime, which is why the static-field-leak lint is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object LoadAd {


    /**
     * Cache of loaded feed ads: loadfeedad's callback adds entries, getfeedad marks them used, and
     * the sweep in loadfeedad removes and destroys them.
     */
    var feedadlist: MutableList<com.e5837972.kgt.net.data.addata_feedad> = mutableListOf()
    /**
     * Cache of loaded banner ads, filled, handed out and swept by loadbannerad and getbannerad in
     * the same way as the feed cache.
     */
    var banneradlist: MutableList<com.e5837972.kgt.net.data.addata_bannerad> = mutableListOf()
    /**
     * Cache of cached full-screen video ads, filled and swept by loadnativead and handed out by
     * getNativead.
     */
    var nativeadlist: MutableList<com.e5837972.kgt.net.data.addata_nativead> = mutableListOf()
    /**
     * Age limit for unused entries, measured between two DateUtil timestamps: an entry loaded at
     * 10000 and swept at 17000 is 7000 old, which is over 6000, so it is dropped.
     */
    var m_ad_cachetime_close = 6000
    /**
     * The same limit for entries already handed out, measured from usetime instead of loadtime.
     */
    var m_ad_usetime_close = 6000
    private val TAG = "LoadAd"
    var feedadname: String = "FeedAd"               // 信息流广告
    var splashadname: String = "SplashAd"           // 起屏广告
    var chapingadname: String = "NativeAd"          // 插屏广告
    var rewardadname: String = "RewardAd"           // 激励广告
    var banneradname: String = "BannerAd"           // 横幅广告
    var otheradname: String = "OtherAd"             // 其它tag


    /**
     * 显示toast
     */
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Writes to Logcat only when GlobalUtil.isdebug is set, and puts a space before the message.
     */
    fun log(msg: String) {
        if (GlobalUtil.isdebug) Log.d(TAG, " ${msg}")
    }

    // 广告控制开关
    fun adOnOff(): Boolean {
        // Current time as a timestamp, compared below against the stored close-ads time.
        val loadtime = com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
        // All three conditions must hold: the no-ads window is over, and both the app switch and
        // the member switch allow ads. 1000*6*60*60 is 21,600,000, which is six hours if the
        // timestamps are milliseconds. Once load_rewardshow stores the current time as
        // config_closead_time, this check stays false until that much time has passed.
        if (GlobalUtil.config_closead_time + 1000 * 6 * 60 * 60 <= loadtime &&
            GlobalUtil.appcontrol_showad &&
            GlobalUtil.member_showad
        ) {
            return true
        } else {
            LogUtil.i("loadbannerad: 不显示 ${GlobalUtil.config_closead_time}  $loadtime")
            return false
        }
    }


    /**
     * 加载激励视频广告
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Holds a rewarded ad loaded with isshow false, so a later load_rewardshow call can show it.
     */
    var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Each load_rewordad call assigns this before its request starts, and the callbacks read the
     * field, so they act on the dialog built by the latest call.
     */
    lateinit var loading: LoadingDialog
    var reward_type = 0
    /**
     * Requests one rewarded video and keeps a loading dialog up until the video is cached or the
     * request fails. With isshow true the cached ad is shown at once, with rewardtype as the
     * reward amount; otherwise it is stored in mTTRewardVideoAd. The SDK is initialised here when
     * needed, while the other loaders simply return when it is not installed.
     */
    fun load_rewordad(isshow: Boolean, rewardtype: Int, context: Context) {
        if (!TTAdManagerHolder.installad) {
            TTAdManagerHolder.init(context.applicationContext)
        }

        // The dialog is built from each call's context, so it never shows on a finished screen.
        loading = LoadingDialog(context)
        loading.setLoadingText("加载视频中").setMaxtime(0).setFailedText("暂无视频，请稍候再试").show()

        //step2:创建TTAdNative对象
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        //step3:创建激励视频广告请求参数AdSlot,具体参数含义参考文档
        val usedID =
            if (GlobalUtil.member_islogin) GlobalUtil.member_userid.toString() else "0"
        // A logged-out user is sent as user ID "0". The slot asks for portrait playback, muted at
        // zero volume, with bid price notification on.
        val adSlot = AdSlot.Builder()
            .setCodeId(BaseConfit().pangle_gremore_rewardid) //广告位id
            .setUserID(usedID) // 设置使用方 ID
            .setOrientation(1) //竖屏
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true) //设置是否静音
                    .setVolume(0f) // 设置广告播放开始的音量，取值：[0-1]
                    .setUseSurfaceView(false) //设置使用TextureView还是SurfaceView渲染; 默认会使用textureView播放视频广告
                    .setBidNotify(true) //设置是否开启bidding价格回传
                    .build()
            )

            .build()

        //step4:请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // A failed load puts the dialog into its failed state and counts an error for the
            // rewarded ad name, with the code and message as detail.
            override fun onError(code: Int, message: String?) {
                Log.e(TAG, "onError: $message")
                loading.loadFailed()
                GlobalUtil.ad_count(rewardadname, 0, 0, 0, 0, 1, "$code $message")
            }


            // Nothing happens on a plain load; the ad is used only once its video is cached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                Log.e(TAG, "onRewardVideoAdLoad: ")

            }


            // Fires when the video is cached. The ad is shown or stored here, and the dialog
            // closes in both cases.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

                Log.e(TAG, "onRewardVideoCached: ")

                if (isshow) {
                    load_rewardshow(context, ad, rewardtype)
                } else {
                    this@LoadAd.mTTRewardVideoAd = ad
                }
                loading.close()
            }

            // This overload gets no ad, so it only logs.
            override fun onRewardVideoCached() {
                Log.e(TAG, "onRewardVideoCached: ")
            }
        })
    }

    /**
     * 展示激励视频广告
     * rewardnum 奖励积分，为0时开启去广告特权
     */
    fun load_rewardshow(context: Context, mTTRewardVideoAd: TTRewardVideoAd?, rewardnum: Int) {
        // A null ad only produces a toast; the method then ends without showing anything.
        if (mTTRewardVideoAd == null) {
            showToast(context, "视频未加载完哦")
        }
        //根据广告的mediationManager  是否预加载的广告,来判断是否可展示
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.mediationManager.isReady) {
            // Shows only when the mediation manager reports the ad ready. The listener is attached
            // before showRewardVideoAd so that the show, completion and reward callbacks are
            // caught. A rewardnum of 0 buys the no-ads window; a positive rewardnum means points
            // checked by the server.
            mTTRewardVideoAd.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    // Counts a show by passing 1 in the second position of ad_count.
                    GlobalUtil.ad_count(rewardadname, 1, 0, 0, 0, 0, "")

                }

                override fun onAdVideoBarClick() {

                }


                override fun onAdClose() {


                }

                // 视频播放完成
                override fun onVideoComplete() {
                    // A full playback with rewardnum 0 stores the current time as
                    // config_closead_time, which makes adOnOff return false for six hours. For
                    // example, finishing at time T keeps ads off until T + 21,600,000.
                    GlobalUtil.ad_count(rewardadname, 0, 0, 0, 1, 0, "")             //统计广告播放完成
                    if (rewardnum == 0) {
                        val currentime =
                            com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
                        //存储广告关闭时间
                        GlobalUtil.config_closead_time = currentime
                        showToast(context, "已开启6小时去广告特权")
                    }
                }

                override fun onVideoError() {
                    // Counts an error; only the no-ads flow tells the user.
                    GlobalUtil.ad_count(rewardadname, 0, 0, 0, 0, 1, "视频播放失败")
                    if (rewardnum == 0) {
                        showToast(context, "开启失败：视频播放错误，请重试")
                    }

                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    // Points are claimed only when rewardnum is positive and the SDK supplied an
                    // extras bundle. isRewardValid is passed on, but reward_processRewardVerify
                    // only logs it.
                    if (rewardnum > 0 && extraInfo != null) {
                        reward_processRewardVerify(isRewardValid, extraInfo, rewardnum, context)
                    }
                }

                override fun onSkippedVideo() {
                    Log.e(TAG, "onSkippedVideo: ")
                    // Skipping loses the no-ads window, because only onVideoComplete sets it.
                    if(rewardnum==0)
                    showToast(context, "开启失败：需全部看完视频哦")
                }

            })
            //展示广告
            mTTRewardVideoAd.showRewardVideoAd(context as Activity)

        }
    }

    // 校验激励视频奖励
    fun reward_processRewardVerify(isRewardValid: Boolean, rewardItem: Bundle, rewardnum: Int, context: Context) {
        // Claims points for a rewarded view. When the bundle marks server-side verification,
        // transId and adnName are posted to the app server, which decides whether the reward
        // counts. Otherwise only a gdt transId is logged and nothing is claimed.
        Log.e(TAG, "reward_processRewardVerify: $isRewardValid,$rewardItem,$rewardnum")
        //聚合广告平台开启了S2S验证
        val isGroMoreServerSideVerify = rewardItem.get("isGroMoreServerSideVerify") as Boolean?
        if (isGroMoreServerSideVerify != null && isGroMoreServerSideVerify) {
            // GroMore S2S
            val transId = rewardItem.get("transId") as String?
            val adnName = rewardItem.get("adnName") as String?//transId和adnName要一起上传服务端，从服务端向对应平台验证奖励的有效性

            //拼成post json
            val postmap: MutableMap<String, Any> = HashMap()
            // Calling toString on a null value gives the text "null", so a missing key is sent as
            // that text instead of being left out.
            postmap["transId"] = transId.toString()
            postmap["adnname"] = adnName.toString()

            // The reward-check endpoint is built on the configured base URL.
            val posturl = BaseConfit().baseUrl + "/api/member/jiliadcheck"
            OkHttpHelper.post(posturl, postmap, object : BaseCallback<Any>() {
                override fun onSuccess(response: Response, data: Any) {
                    Log.e(LoadAd.TAG, "onSuccess: $data")
                    try {
                        // The callback data has no type, so it is turned back into JSON and parsed
                        // as webbackdata. Code 1 means the server accepted the view; any other
                        // code means no reward. If parsing fails, the toast shows the exception
                        // text.
                        val webdata: webbackdata = Gson().fromJson(
                            Gson().toJson(data),
                            webbackdata::class.java
                        )
                        if (webdata.code == 1) {
                            showToast(context, "本次赚取${rewardnum}积分,再接再励哦！")
                        } else {
                            showToast(context, "很遗憾！未检测到看完视频记录，未获得奖励！")
                        }

                    } catch (e: java.lang.Exception) {
                        showToast(context, "发生错误:${e}")
                    }
                }

                // On a network failure the base handling runs first, then a toast is shown.
                override fun onError(response: Response, code: Int, e: java.lang.Exception) {
                    super.onError(response, code, e)
                    showToast(context, "网络故障，请稍后再试！")
                }

            })


        } else {
            // 兼容之前ADN S2S奖励回调
            val adnName = rewardItem.get("adnName") as String?
            if (!TextUtils.isEmpty(adnName) && adnName == "gdt") {
                // 优量汇S2S奖励回调
                Log.d(TAG, "rewardItem gdt: ${rewardItem.get("transId")}")
            }
        }

    }


    /**
     * 加载横幅广告  banner
     */
    @SuppressLint("LongLogTag")
    fun loadbannerad(adnum:Int, activity: Activity) {
        // Without an installed SDK nothing is requested.
        if (!TTAdManagerHolder.installad) {
            return
        }
        // At most three ads per request: 5 becomes 3, while 0 or negative values pass through
        // unchanged.
        val adnum2= if(adnum>3) 3 else adnum
        LogUtil.i("loadbannerad $adnum2")
        // One timestamp serves the gate, every entry this request adds, and the sweep.
        val loadtime = com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
        if (GlobalUtil.appcontrol_ad_showbanner && adOnOff()) {
            // 1 创建AdNative类
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            //step5:创建广告请求参数AdSlot,具体参数含义参考文档
            var width = 300
            var height = 45
            // The fallback of 300 by 45 pixels stays if the screen helpers throw; otherwise the
            // size is the full screen width by 45dp in pixels.
            try {
                width = UIUtils.getScreenWidthInPx(XimalayaKotlin.context)              //px
                height = UIUtils.dip2px(XimalayaKotlin.context, 45f)         //px
            } catch (e: Exception) {
            }

            // The banner slot preloads up to adnum2 express ads of that size, at zero volume, with
            // a close button allowed.
            val adSlot = AdSlot.Builder()
                .setCodeId(BaseConfit().pangle_gremore_bannerid) //广告位id
                .setImageAcceptedSize(width, height)//单位px
                .setExpressViewAcceptedSize(width.toFloat(), height.toFloat()) //根据广告平台选择的尺寸，传入同比例尺寸
                .setAdCount(adnum2)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .setVolume(0f)
                        .setAllowShowCloseBtn(true)
                        .build()
                )
                .build()

            // 2 请求广告，调用横幅广告异步请求接口
            LogUtil.e("loadbannerad 调用loadbannerad广告异步请求接口")

            mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, message: String?) {
                    LogUtil.e("loadbannerad onError$message")
                    // A failed request counts an error for banneradname, with the code and message
                    // as detail.
                    GlobalUtil.ad_count(banneradname, 0, 0, 0, 0, 1, "请求错误$code,$message")
                }

                // Each returned ad is added unused, with loadtime as both its load time and its
                // use time. A null or empty list adds nothing.
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    LogUtil.i("loadbannerad onNativeExpressAdLoad: ")
                    if (ads.isNullOrEmpty()) {
                        LogUtil.i("loadbannerad onNativeExpressAdLoad: 无广告")
                        return
                    }
                    for (ad in ads) {
                        val addata = com.e5837972.kgt.net.data.addata_bannerad(ad, loadtime, loadtime, 0)
                        banneradlist.add(addata)
                    }
                }

            })

            // The sweep runs right after the request is issued, over the entries already in the
            // list. It picks unused entries older than m_ad_cachetime_close and used entries whose
            // usetime is older than m_ad_usetime_close. Candidates are collected first because
            // removing items while looping over the same list would throw
            // ConcurrentModificationException.
            val del = mutableListOf<com.e5837972.kgt.net.data.addata_bannerad>()
            for (banneradlist1 in banneradlist) {
                if ((loadtime - banneradlist1.loadtime) > m_ad_cachetime_close && banneradlist1.isuse == 0
                    || ((loadtime - banneradlist1.usetime) > m_ad_usetime_close && banneradlist1.isuse == 1)) {
                    LogUtil.i("加入bannerad删除列表")
                    del.add(banneradlist1)
                }
            }
            // Removal and destroy share one try, so an exception stops the loop and leaves the
            // later candidates in the list.
            try {
                for (del1 in del) {
                    del1.ad.destroy()
                    banneradlist.remove(del1)
                    del1.ad.destroy()
                }
            } catch (e: Exception) {
                LogUtil.e("$e")
            }
        } else {
            LogUtil.i("loadbannerad: 不显示  ")
        }
    }

    //获取banner广告
    @SuppressLint("LongLogTag")
    fun getbannerad(): TTNativeExpressAd? {
        try {
            if (!TTAdManagerHolder.installad) {
                return null
            }
            // A banner is handed out only while ads are allowed, banners are switched on, and the
            // cache holds something.
            if (adOnOff() && GlobalUtil.appcontrol_ad_showbanner && !banneradlist.isNullOrEmpty()) {
                // findLast picks the most recently added unused entry. If none is unused, the !!
                // throws and the catch returns null.
                val addata = banneradlist.findLast { it.isuse == 0 }
                LogUtil.i("getfeedad" + addata!!.loadtime)
                // Marks the entry used and stamps its use time, which starts its
                // m_ad_usetime_close countdown for later sweeps.
                banneradlist.firstOrNull { it == addata }?.isuse = 1
                banneradlist.firstOrNull { it == addata }?.usetime =
                    com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
                return addata.ad
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    //展示广告
    fun showBannerAd(mBannerAd: TTNativeExpressAd?, mBannerContainer: FrameLayout, activity: Activity) {
        // A null ad only logs.
        if (mBannerAd != null) {
            // Without an express view there is nothing to place, so no listeners are attached
            // either.
            if (mBannerAd.expressAdView == null)
                return
            // Shows, clicks and render failures are each counted under banneradname.
            mBannerAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View, type: Int) {
                    LogUtil.d("banner clicked")
                    GlobalUtil.ad_count(banneradname, 0, 1, 0, 0, 0, "")
                }

                override fun onAdShow(view: View, type: Int) {
                    LogUtil.d("banner showed")
                    GlobalUtil.ad_count(banneradname, 1, 0, 0, 0, 0, "")

                }

                override fun onRenderFail(view: View, msg: String, code: Int) {
                    GlobalUtil.ad_count(banneradname, 0, 0, 0, 0, 1, "onRenderFail $msg ")
                    LogUtil.d("banner renderFail, errCode$code, errMsg: $msg")
                }

                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    LogUtil.d("banner render success")
                }

            })
            mBannerAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {

                }
                // When the user dismisses the banner through the dislike dialog, the ad is
                // destroyed and the container emptied. Its cache entry stays until a sweep removes
                // it.
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    LogUtil.d("banner closed")
                    try {
                        mBannerAd.destroy()
                        mBannerContainer.removeAllViews()
                    } catch (e:Exception) {
                        LogUtil.e("$e")
                    }
                }

                override fun onCancel() {
                }
            })

            val expressView: View? = mBannerAd.expressAdView

            if (expressView != null) {
                // Old views are removed first so the container holds only this banner.
                mBannerContainer.removeAllViews()
                mBannerContainer.addView(expressView)
            }
        } else {
            LogUtil.d("请先加载广告或等待广告加载完毕后再展示广告")
        }
    }



    /**
     * 加载信息流广告
     */
    @SuppressLint("LongLogTag")
    fun loadfeedad(adnum:Int, activity: Activity) {
        if (!TTAdManagerHolder.installad) {
            return
        }
        // At most three ads per request, capped the same way as in the banner loader.
        val adnum2= if(adnum>3) 3 else adnum
        LogUtil.i("loadfeedad $adnum2")
        val loadtime = com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
        // Gated by the express-ad switch together with adOnOff.
        if (GlobalUtil.appcontrol_ad_showNativeExpressAd && adOnOff()) {
            // 1 创建AdNative类
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            //step5:创建广告请求参数AdSlot,具体参数含义参考文档
            var width = 350
            var height = 0
            // The fallback of 350 wide by 0 high stays if the screen helpers throw; otherwise the
            // size is the screen width by 60dp in pixels.
            try {
                width = UIUtils.getScreenWidthInPx(XimalayaKotlin.context)
                height = UIUtils.dip2px(XimalayaKotlin.context, 60f)
            } catch (e: Exception) {
            }
            // The feed slot preloads up to adnum2 ads with bid notification on. Unlike the banner
            // slot, it sets no image size.
            val adSlot = AdSlot.Builder()
                .setCodeId(BaseConfit().pangle_gremore_feedid) //广告位id
                .setExpressViewAcceptedSize(width.toFloat(), height.toFloat()) //根据广告平台选择的尺寸，传入同比例尺寸
                .setAdCount(adnum2)
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setBidNotify(true)
                        .build()
                ) //setBidNotify=>设置是否开启bidding价格回传
                .build()

            // 2 请求广告，调用信息流广告异步请求接口
            LogUtil.e("loadfeedad 调用feed广告异步请求接口")

            mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtil.e("loadfeedad onError$message")
                    GlobalUtil.ad_count(feedadname, 0, 0, 0, 0, 1, "请求错误$code,$message")
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    LogUtil.i("loadfeedad onFeedAdLoad: ")
                    // A null or empty result adds nothing; each returned ad is added unused with
                    // the request time, as in the banner loader.
                    if (ads.isNullOrEmpty()) {
                        LogUtil.i("loadfeedad onFeedAdLoad: 无广告")
                        return
                    }
                    for (ad in ads) {
                        val addata = com.e5837972.kgt.net.data.addata_feedad(ad, loadtime, loadtime, 0)
                        feedadlist.add(addata)

                    }
                }

            })

            // Same sweep as in the banner loader, except that each entry is removed from the list
            // before its ad is destroyed.
            val del = mutableListOf<com.e5837972.kgt.net.data.addata_feedad>()
            for (feedadlist1 in feedadlist) {
                if ((loadtime - feedadlist1.loadtime) > m_ad_cachetime_close && feedadlist1.isuse == 0
                    || ((loadtime - feedadlist1.usetime) > m_ad_usetime_close && feedadlist1.isuse == 1)) {
                    LogUtil.i("加入feedad删除列表")
                    del.add(feedadlist1)
                }
            }
            try {
                for (del1 in del) {
                    feedadlist.remove(del1)
                    del1.ad.destroy()
                }
            } catch (e: Exception) {
                LogUtil.e("$e")
            }

        } else {
            LogUtil.i("loadfeedad: 不显示 ${GlobalUtil.config_closead_time}  $loadtime")
        }
    }

    /**
     * Same selection as getbannerad, except that finding no unused entry returns null directly
     * instead of through the catch.
     */
    fun getfeedad(): TTNativeAd? {
        try {
            if (!TTAdManagerHolder.installad) {
                return null
            }
            if (adOnOff() && GlobalUtil.appcontrol_ad_showNativeExpressAd && !feedadlist.isNullOrEmpty()) {
                val addata = feedadlist.findLast { it.isuse == 0 }
                    ?: return null

                LogUtil.i("getfeedad" + addata.loadtime)
                feedadlist.firstOrNull { it == addata }?.isuse = 1
                feedadlist.firstOrNull { it == addata }?.usetime =
                    com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
                return addata.ad
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }


    /**
     * 加载插屏广告
     */
    fun loadnativead(activity: Activity) {
        LogUtil.i("loadnativead")
        if (!TTAdManagerHolder.installad) {
            return
        }
        // The request time is logged, stored on each cached entry and used by the sweep below.
        val loadtime = com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
        LogUtil.i("loadnativead $loadtime")
        // Gated by the interstitial switch together with adOnOff.
        if (GlobalUtil.appcontrol_ad_showchaping && adOnOff()) {
            // 1 创建AdNative类
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            //step5:创建广告请求参数AdSlot,具体参数含义参考文档
            val adSlot = AdSlot.Builder()
                .setCodeId(BaseConfit().pangle_gremore_chapingid) //广告位id
                .setOrientation(1) //设置期望视频播放的方向：竖屏
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true) //设置是否静音
                        .setVolume(0.3f) // 设置广告播放开始的音量，取值：[0-1]
                        .setBidNotify(true)
                        .build()
                )

                .build()
            // 2 请求广告，调用全屏视频广告异步请求接口
            LogUtil.e("loadnativead 调用nativead广告异步请求接口")
            // Requests one portrait full-screen video, muted with a start volume of 0.3. It is
            // stored only once it is cached.
            mTTAdNative.loadFullScreenVideoAd(
                adSlot,
                object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        LogUtil.e("loadFullScreenVideoAd onError$message")
                        GlobalUtil.ad_count(chapingadname, 0, 0, 0, 0, 1, "请求错误$code,$message")
                    }

                    // Ignored; only the cached callback that carries an ad adds an entry.
                    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    }

                    override fun onFullScreenVideoCached() {
                    }

                    // A null ad is skipped; otherwise the ad is stored unused with the request
                    // time as both its load time and its use time.
                    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                        if (ad == null) {
                            return
                        }
                        val addata = com.e5837972.kgt.net.data.addata_nativead(ad, loadtime, loadtime, 0)
                        nativeadlist.add(addata)
                    }
                }
            )
            // Same sweep as in the other loaders, but these ads are released through their
            // mediation manager.
            val del = mutableListOf<com.e5837972.kgt.net.data.addata_nativead>()
            for (nativeadlist1 in nativeadlist) {
                if ((loadtime - nativeadlist1.loadtime) > m_ad_cachetime_close && nativeadlist1.isuse == 0
                    || ((loadtime - nativeadlist1.usetime) > m_ad_usetime_close && nativeadlist1.isuse == 1)) {
                    LogUtil.i("加入delnativead删除列表")
                    del.add(nativeadlist1)
                }
            }
            try {
                for (del1 in del) {
                    nativeadlist.remove(del1)
                    del1.ad.mediationManager.destroy()
                }
            } catch (e: Exception) {
                LogUtil.e("$e")
            }
        } else {
            LogUtil.i("loadnativead: 不显示 ${GlobalUtil.config_closead_time}  $loadtime")
        }
    }

    /**
     * Same selection as getbannerad for full-screen videos, including a null result from the catch
     * when no entry is unused.
     */
    @SuppressLint("LongLogTag")
    fun getNativead(): TTFullScreenVideoAd? {
        try {
            LogUtil.i("getNativead")
            if (!TTAdManagerHolder.installad) {
                return null
            }
            if (adOnOff() && GlobalUtil.appcontrol_ad_showchaping && !nativeadlist.isNullOrEmpty()) {
                val addata = nativeadlist.findLast { it.isuse == 0 }
                LogUtil.i("getNativead" + addata!!.loadtime)
                nativeadlist.firstOrNull { it == addata }?.isuse = 1
                nativeadlist.firstOrNull { it == addata }?.usetime =
                    com.e5837972.kgt.util.DateUtil.transToTimeStamp(com.e5837972.kgt.util.DateUtil.nowDateTime)
                return addata.ad
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Attaches the counting listener, then shows the ad only if its mediation manager reports it
     * ready. Otherwise nothing is shown, though the listener stays attached.
     */
    fun showNativead(ad: TTFullScreenVideoAd, activity: Activity) {
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                // Counts a show for chapingadname.
                GlobalUtil.ad_count(chapingadname, 1, 0, 0, 0, 0, "")
                LogUtil.i(" showNativead onAdShow")
            }

            override fun onAdVideoBarClick() {
                LogUtil.i(" showNativead onAdVideoBarClick")
                // Counts a click for chapingadname.
                GlobalUtil.ad_count(chapingadname, 0, 1, 0, 0, 0, "")
            }

            override fun onAdClose() {
                LogUtil.i(" showNativead onAdClose")

            }

            override fun onVideoComplete() {
                LogUtil.i(" showNativead onVideoComplete")
                GlobalUtil.ad_count(chapingadname, 0, 0, 0, 1, 0, "")           // 插屏广告视频播放完成
            }

            override fun onSkippedVideo() {
                LogUtil.i(" showNativead onSkippedVideo")
            }

        })

        if (ad.mediationManager.isReady) {
            ad.showFullScreenVideoAd(activity)

        }
    }

}
