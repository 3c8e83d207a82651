/*
 * Holds the app's endpoint addresses, request parameter names, broadcast keys and ad and login
 * identifiers as instance properties, exposed through getters and a few setters. Two roots come
 * from JVM system properties with fallbacks: the API host and the push host, and most other
 * addresses are built by joining a path onto the push host. Initializers run top to bottom, so
 * each derived address must be declared after whatever it joins. Device-dependent values (the
 * device string, the suggestion addresses and the ad codes) are read once from
 * XimalayaKotlin.context and GlobalUtil when an instance is created.
 */
package com.e5837972.kgt.net

import android.os.Build
import com.e5837972.kgt.util.ChannelUtils
import com.e5837972.kgt.util.DeviceUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import java.util.Locale

/**
 * Each instance builds its own copies of the derived values, and no value is shared between
 * instances.
 */
open class BaseConfit {

    private val Appid= 2
    private val WebAgentStr="Examplestudio"
    /**
     * System.getProperty returns the default when kgt.baseUrl is unset, so the property only takes
     * effect if it is set before construction.
     */
    private  val BaseUrl = System.getProperty("kgt.baseUrl", "http://apiv2.example")

    //   推送
    private val Base_Push_Url = System.getProperty("kgt.pushUrl", "https://unionapi.unionhost.example/")
    /**
     * Base_Push_Url's default ends in a slash, so the paths joined onto it here start without one.
     */
    val pushchannelUrl = Base_Push_Url + "api/push/getchannels.html"
    private val AdTotalUrl = Base_Push_Url + "api/index/adlog"
    private val InstallUrl = Base_Push_Url + "api/Installreport/appinstall_add"


    //    app文章相关config
    private val Helpsortid = 15     //使用帮助
    private val Announcesortid = 16  //声明公告
    /**
     * Unlike most addresses, this one and Web_VipXieYiUrl are var and can be replaced through
     * their public setters.
     */
    private var Web_addsongUrl = Base_Push_Url + "index/news/info/id/12.html"
    private var Web_VipXieYiUrl = Base_Push_Url + "index/news/info/id/25.html" //vip用户服务协议

    /**
     * The {sortid} token stays literal in this string; nothing in this class fills it in.
     */
    private val HelplistUrl =
        Base_Push_Url + "api/news/newslist/category_id/{sortid}.html"
    /**
     * The {id} token is left unfilled here, just like {sortid} above.
     */
    private val HelpinfoUrl = Base_Push_Url + "api/news/newsinfo/id/{id}.html"

    // 版本|品牌|机型|系统版本|渠道
    val devicestr
            =
        GlobalUtil.getVersionName(XimalayaKotlin.context) + "|" +
                GlobalUtil.getDeviceBrand() + "|" +
                GlobalUtil.getdeviceModel() + "|" +
                Build.VERSION.SDK_INT + "|" + ChannelUtils.getChannel(XimalayaKotlin.context)
            .toString().lowercase(
                Locale.getDefault()
            ).trim()
    /**
     * devicestr is joined with "|", and only the channel part is lowercased and trimmed, because
     * those calls bind to getChannel(...) alone. For example, version 2.1, brand X, model Y, SDK
     * 33 and channel " Abc " give 2.1|X|Y|33|abc. The appid=2 in this query is written as a
     * literal, so changing Appid does not change it.
     */
    private val SuggestUrl =
        Base_Push_Url + "index/suggest/add.html?appid=2&deviceid=" + DeviceUtil.getUniqueId(
            XimalayaKotlin.context
        ) + "&devicestr=" + devicestr
    /**
     * The device id is read once at construction, so this address stays fixed for the life of the
     * instance.
     */
    private val SuggestlistUrl =
        Base_Push_Url + "index/suggest/index?appid=2&deviceid=" + DeviceUtil.getUniqueId(
            XimalayaKotlin.context
        )
    private val Winplayxieyiurl = Base_Push_Url + "index/news/info/id/1.html"
    private val Autorenewalxieyiurl = Base_Push_Url + "index/news/info/id/23.html" //    自动续费协议

    /**
     * Appid is joined as its decimal value, so Appid 2 gives .../xieyi/appid/2.html.
     */
    private val BaseUrl_XIEYI = Base_Push_Url + "index/index/xieyi/appid/" + Appid + ".html" //    用户协议
    private val BaseUrl_YSZC = Base_Push_Url + "index/index/yinsi/appid/" + Appid + ".html" //    隐私政策
    private val BaseUrl_SDKLIST = Base_Push_Url + "index/index/sdklist/appid/" + Appid + ".html" //    SDK列表地址
    private val BaseUrl_PERSONINFOLIST =
        Base_Push_Url + "index/index/personinfo/appid/" + Appid + ".html"

    val appid: Int
        get() = Appid


    val webAgentStr: String
        get() = WebAgentStr


    val baseUrl: String
        /**
         * JvmName gives this getter its own JVM name, so it does not clash with the explicit
         * getBaseUrl() below; both return the same value.
         */
        @JvmName("baseUrl") get() = BaseUrl
    fun getBaseUrl() = BaseUrl


    val base_Push_Url: String
        get() = Base_Push_Url

    val adTotalUrl: String
        get() = AdTotalUrl

    val installUrl: String
        get() = InstallUrl

    val helpsortid: Int
        get() = Helpsortid

    val announcesortid: Int
        get() = Announcesortid

    var web_addsongUrl: String
        get() = Web_addsongUrl
        set(web_addsongUrl) {
            Web_addsongUrl = web_addsongUrl
        }

    var web_VipXieYiUrl: String
        get() = Web_VipXieYiUrl
        set(web_VipXieYiUrl) {
            Web_VipXieYiUrl = web_VipXieYiUrl
        }

    val helplistUrl: String
        get() = HelplistUrl

    val helpinfoUrl: String
        get() = HelpinfoUrl

    val suggestUrl: String
        get() = SuggestUrl

    val suggestlistUrl: String
        get() = SuggestlistUrl

    val winplayxieyiurl: String
        get() = Winplayxieyiurl

    val autorenewalxieyiurl: String
        get() = Autorenewalxieyiurl

    val baseUrl_XIEYI: String
        /**
         * Renamed for the same reason as baseUrl, so it does not clash with getBaseUrl_XIEYI().
         */
        @JvmName("baseUrl_XIEYI") get() = BaseUrl_XIEYI
    fun getBaseUrl_XIEYI() = BaseUrl_XIEYI

    val baseUrl_YSZC: String
        /**
         * Same JvmName rename, so it does not clash with getBaseUrl_YSZC().
         */
        @JvmName("baseUrl_YSZC") get() = BaseUrl_YSZC
    fun getBaseUrl_YSZC() = BaseUrl_YSZC

    val baseUrl_SDKLIST: String
        get() = BaseUrl_SDKLIST

    val baseUrl_PERSONINFOLIST: String
        get() = BaseUrl_PERSONINFOLIST

    private val BaseUrl_appconfig = Base_Push_Url + "api/index/vcnew/appid/" + Appid + ".html"
    val baseUrl_appconfig: String
        get() = BaseUrl_appconfig

    // 上传错误日志地址
    private val AploadErrlogUrl = Base_Push_Url + "api/Errlog/add.html"
    val aploadErrlogUrl: String
        get() = AploadErrlogUrl


    /**
     * This getter reads a field that is declared further down. Getters run only after
     * construction, so the order does not matter here.
     */
    val base_check_isdjstr: String
        get() = Base_check_isdjstr


    val share_App_Text: String
        get() = Share_App_Text

    //通用请求参数
    private var BaseClass = "c"
    private var BaseModul = "a"
    private var PageSize = "limit"
    private var Pageoffset = "offset"
    private var Page = "page"
    //通用请求参数

    private var AppName = "车载DJ音乐盒"
    var notification_channel = "11"
    val localbroadcastname = "broadcaset"
    val broadcast_downloadsong = "downloadsong"
    val broadcast_cachesong = "cachesong"
    val broadcast_searchsong = "searchsong"
    val broadcast_rewardad = "jili_viewad"
    val broadcast_playsongtask = "playsongtask"

    private val Base_check_isdjstr = "unionhost.example"
    /**
     * Base_Push_Url and Appid are already set at this point, so the message ends in
     * .../appdown/appid/2.html.
     */
    private val Share_App_Text =
        "车载DJ音乐盒,开车必听得精品好曲,你们也来试试吧,下载链接 " + Base_Push_Url + "index/index/appdown/appid/" + Appid + ".html"
    val appsha1 = "YOUR_APP_SHA1"

    val logfolder = "carmusic/crash"

    /**
     * Ad codes are copied from GlobalUtil at construction; later changes to GlobalUtil do not
     * reach an existing instance.
     */
    var pangle_gremore_appid =
        GlobalUtil.appcontrol_adcode_gremore_appid
    var pangle_gremore_appname = GlobalUtil.appcontrol_adcode_gremore_appname
    var pangle_gremore_splashid =
        GlobalUtil.appcontrol_adcode_splashcode
    var pangle_gremore_splash_ddid = "YOUR_PANGLE_SPLASH_DD_ID"
    var pangle_gremore_rewardid = GlobalUtil.appcontrol_adcode_rewardcode    //激励视频广告位
    var pangle_gremore_feedid = GlobalUtil.appcontrol_adcode_feedcode    //信息流
    var pangle_gremore_bannerid = GlobalUtil.appcontrol_adcode_bannercode    //banner广告id
    var pangle_gremore_chapingid = GlobalUtil.appcontrol_adcode_nativecode    //插屏广告id


    var gdt_appid = "YOUR_GDT_APP_ID"
    /**
     * AppName is copied at construction, so a later call to the appName setter leaves gdt_appname
     * unchanged.
     */
    var gdt_appname = AppName
    var gdt_splashid = "YOUR_GDT_SPLASH_ID" //开屏广告
    var gdt_rewardid = "YOUR_GDT_REWARD_ID"
    var gdt_feedid = "YOUR_GDT_FEED_ID"

    private val QQlogin_APP_ID = "YOUR_QQ_APP_ID"

    val qQlogin_APP_ID: String
        get() = QQlogin_APP_ID

    /**
     * These setters rename request parameter keys for this instance only. For example, setting
     * pageSize to "size" replaces the key "limit".
     */
    var baseClass: String
        get() = BaseClass
        set(baseClass) {
            BaseClass = baseClass
        }

    var baseModul: String
        get() = BaseModul
        set(baseModul) {
            BaseModul = baseModul
        }

    var pageSize: String
        get() = PageSize
        set(pageSize) {
            PageSize = pageSize
        }

    var pageoffset: String
        get() = Pageoffset
        set(pageoffset) {
            Pageoffset = pageoffset
        }

    var page: String
        get() = Page
        set(page) {
            Page = page
        }


    var appName: String
        get() = AppName

        set(appName) {
            AppName = appName
        }
}
