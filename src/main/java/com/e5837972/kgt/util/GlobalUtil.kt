/*
 * Holds process-wide app state and the helpers that read and change it. Login, member_refresh_info
 * and member_exitlogin all write the profile through member_info_set, and member_islogin with
 * member_groupid then drive member_showad and the VIP prompts. Network helpers launch on
 * GlobalScope with Dispatchers.IO, with member requests sending the stored member_token as a
 * "token" header, and switch to Dispatchers.Main for toasts, dialogs and activity calls. Updates
 * run updateApp, then alert_update, then downloadapk, which hands the saved file to InstallUtil.
 * The simple confirm prompts share the private alert helper.
 */
package com.e5837972.kgt.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.PlayAllAction
import com.e5837972.kgt.activities.PlaySongAction
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.downloadinfo.DownData
import com.e5837972.kgt.net.data.login.LoginData
import com.e5837972.kgt.net.data.member.MemResult
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.net.entity.Data
import com.e5837972.kgt.net.entity.member
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.player.extensions.addQueueItems
import com.e5837972.kgt.player.models.Track
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's state (member, app config, user settings) and shared helpers. Values that must outlive
 * the process are kept through Preference.
 */
object GlobalUtil {
    private const val TAG = "GlobalUtil"

    val isdebug = false
    /**
     * These are plain in-memory counters, not Preference-backed, so each starts at 0 when the
     * object is first loaded. member_exitlogin resets member_messagenum to 0.
     */
    var activitynum = 0
    var adclicknum_feedad = 0
    var member_messagenum = 0
    var member_historysongnum = 0

    val appPackage: String
        get() = XimalayaKotlin.context.packageName

    // 会员
    var member_islogin: Boolean by Preference("member_islogin", false)
    /**
     * Sent as the "token" header by member_refresh_info, member_zhuxiao and song_fav.
     * member_exitlogin sets it back to an empty string.
     */
    var member_token: String by Preference("member_token", "")
    var member_userid: Int by Preference("member_userid", 0)
    var member_username: String by Preference("member_username", "")
    var member_petname: String by Preference("member_petname", "")
    var member_password: String by Preference("member_password", "")
    var member_upic: String by Preference("member_upic", "")
    var member_mobile: String by Preference("member_mobile", "")
    /**
     * Values above 1 count as VIP: member_showad turns false and alert_getvip stays silent.
     */
    var member_groupid: Int by Preference("member_groupid", 0)
    var member_starttime: String by Preference("member_starttime", "")
    var member_endtime: String by Preference("member_endtime", "")
    /**
     * Stored as Int although the server sends points as a string. member_info_set parses it
     * through Float, so "12.7" is kept as 12.
     */
    var member_jifen: Int by Preference("member_jifen", 0)
    var member_account: Float by Preference("member_account", 0f)
    var member_qqopenid: String by Preference("member_qqopenid", "")
    var member_wxopenid: String by Preference("member_wxopenid", "")
    var member_third_userid: String by Preference("member_third_userid", "")
    var member_third_winplay_onoff: Boolean by Preference("member_third_winplay_onoff", false)
    var member_third_winplay_url: String by Preference("member_third_winplay_url", "")
    var member_third_winplay_url_canceltime: Long by Preference("member_third_winplay_url_canceltime", 0L)

    /** VIP members (group above 1, "普通会员") see no ads. */
    val member_showad: Boolean
        get() = !(member_islogin && member_groupid > 1)

    // 设备与安装
    var app_deviceid: String by Preference("app_deviceid", "")
    /**
     * Set by downloadapk to the APK's absolute path, but only once the file is fully written.
     */
    var app_update_savepath: String by Preference("app_update_savepath", "")

    /** The privacy agreement: SplashActivity keeps "isshow_xieyi" true until it is accepted. */
    private val isshow_xieyi: Boolean by Preference("isshow_xieyi", true)
    /**
     * The stored default is true, so this reads false on a fresh install until the flag is written
     * as false.
     */
    val appcontrol_isagreexieyi: Boolean
        get() = !isshow_xieyi

    // app config (SplashActivity sets these from the server)
    var appcontrol_show_comment_vip: Boolean by Preference("appcontrol_show_comment_vip", false)
    /**
     * Holds lowercase brand names, each followed by "|". alert_getvip searches it for the device
     * brand plus "|", so with "abc|def|" a brand of "Def" matches.
     */
    var appcontrol_show_comment_key: String by Preference("appcontrol_show_comment_key", "")
    var appcontrol_alladcontrol: Boolean by Preference("appcontrol_alladcontrol", false)
    var appcontrol_show_noad_channel: String by Preference("appcontrol_show_noad_channel", "")
    var appcontrol_minversion: String by Preference("appcontrol_minversion", "")
    var appcontrol_showalert: String by Preference("appcontrol_showalert", "")
    var appcontrol_showalerthistory: String by Preference("appcontrol_showalerthistory", "")
    /**
     * Sent as the "channel" field of every ad_count report.
     */
    var appcontrol_ad_channel: String by Preference("appcontrol_ad_channel", "")
    /**
     * Gates only automatic update checks. An updateApp call with ischeck true runs regardless of
     * this setting.
     */
    var appcontrol_autocheckupdate: Boolean by Preference("appcontrol_autocheckupdate", false)
    var appcontrol_showad: Boolean by Preference("appcontrol_showad", false)
    var appcontrol_ad_showNativeExpressAd: Boolean by Preference("appcontrol_ad_showNativeExpressAd", false)
    var appcontrol_ad_showRewardVideoAd: Boolean by Preference("appcontrol_ad_showRewardVideoAd", false)
    var appcontrol_ad_showsplash: Boolean by Preference("appcontrol_ad_showsplash", false)
    var appcontrol_ad_showchaping: Boolean by Preference("appcontrol_ad_showchaping", false)
    var appcontrol_ad_showbanner: Boolean by Preference("appcontrol_ad_showbanner", false)
    var appcontrol_ad_maxfeedclicknum: Int by Preference("appcontrol_ad_maxfeedclicknum", 0)
    var appcontrol_ad_feednum: Int by Preference("appcontrol_ad_feednum", 0)
    var appcontrol_adcode_feedcode: String by Preference("appcontrol_adcode_feedcode", "")
    var appcontrol_adcode_bannercode: String by Preference("appcontrol_adcode_bannercode", "")
    var appcontrol_adcode_rewardcode: String by Preference("appcontrol_adcode_rewardcode", "")
    var appcontrol_adcode_nativecode: String by Preference("appcontrol_adcode_nativecode", "")
    var appcontrol_adcode_splashcode: String by Preference("appcontrol_adcode_splashcode", "")
    var appcontrol_adcode_othercode: String by Preference("appcontrol_adcode_othercode", "")
    var appcontrol_adcode_gremore_appid: String by Preference("appcontrol_adcode_gremore_appid", "")
    var appcontrol_adcode_gremore_appname: String by Preference("appcontrol_adcode_gremore_appname", "")
    var appcontrol_install_channel: String by Preference("appcontrol_install_channel", "")
    var appcontrol_winplay_onoff: Boolean by Preference("appcontrol_winplay_onoff", false)
    var appcontrol_udisk_name: String by Preference("appcontrol_udisk_name", "")
    var appcontrol_udisk_url: String by Preference("appcontrol_udisk_url", "")
    var appcontrol_viewnum: Int by Preference("appcontrol_viewnum", 0)
    var appcontrol_request_notification_num: Int by Preference("appcontrol_request_notification_num", 0)
    /**
     * alert_getvip_ByPush shows nothing once this reaches 1000. Nothing in this object increments
     * it.
     */
    var appcontrol_showcommont_clicknum: Int by Preference("appcontrol_showcommont_clicknum", 0)

    // user settings
    var appcontrol_onoff_autoplay: Boolean by Preference("appcontrol_onoff_autoplay", false)
    var appcontrol_onoff_allplay_clear: Boolean by Preference("appcontrol_onoff_allplay_clear", true)
    var appcontrol_onoff_gxh: Boolean by Preference("appcontrol_onoff_gxh", true)
    var config_index_show_myfav: Boolean by Preference("config_index_show_myfav", false)
    var config_index_show_myhistory: Boolean by Preference("config_index_show_myhistory", false)
    var config_closead_time: Long by Preference("config_closead_time", 0L)
    var ad_onoff_splash: Boolean by Preference("ad_onoff_splash", true)
    var ad_onoff_chaping: Boolean by Preference("ad_onoff_chaping", true)
    var ad_onoff_feedad: Boolean by Preference("ad_onoff_feedad", true)
    /**
     * These are fixed page sizes, not Preference-backed: 20 items for lists, and 10 for
     * config_bbslist_pagenum.
     */
    val config_pagenum = 20
    val config_bbslist_pagenum = 10

    // 青少年模式
    var appcontrol_young_people_mode: Boolean by Preference("appcontrol_young_people_mode", false)
    var appcontrol_young_people_pwd: String by Preference("appcontrol_young_people_pwd", "")
    var appcontrol_young_people_start_time: String by Preference("appcontrol_young_people_start_time", "")
    var appcontrol_young_people_use_time: Long by Preference("appcontrol_young_people_use_time", 0L)

    /** 登录后保存会员信息 */
    fun member_login_set(data: LoginData) {
        // The token and profile are stored before member_islogin is set to true, so the flag turns
        // on only after every field is written.
        member_token = data.token
        member_info_set(data.userid, data.username, data.petname, data.upic, data.mobile, data.membergroup_groupid,
            data.starttime, data.endtime, data.jifen, data.usercount, data.qqopenid, data.wxopenid)
        member_islogin = true
    }

    /** 旧接口（c/a）返回的会员信息 */
    fun member_login_set(data: member) {
        // This overload fills only five fields. Token, group, dates, points and open ids keep
        // their previous values, and null strings are stored as empty strings.
        member_userid = data.userid
        member_username = data.username ?: ""
        member_petname = data.petname ?: ""
        member_upic = data.upic ?: ""
        member_mobile = data.mobile ?: ""
        member_islogin = true
    }

    /**
     * The single writer for the profile fields, shared by the LoginData overload,
     * member_refresh_info and member_exitlogin. Points and balance arrive as strings and are
     * parsed here.
     */
    private fun member_info_set(userid: Int, username: String, petname: String, upic: String, mobile: String, groupid: Int,
                                starttime: String, endtime: String, jifen: String, usercount: String, qqopenid: String?, wxopenid: String?) {
        member_userid = userid
        member_username = username
        member_petname = petname
        member_upic = upic
        member_mobile = mobile
        member_groupid = groupid
        member_starttime = starttime
        member_endtime = endtime
        // Parses through Float first so decimal text survives: "12.7" gives 12, while "" or "abc"
        // gives 0.
        member_jifen = jifen.toFloatOrNull()?.toInt() ?: 0
        // A usercount of "3.5" is stored as 3.5f, and empty or unparseable text stores 0f.
        member_account = usercount.toFloatOrNull() ?: 0f
        member_qqopenid = qqopenid ?: ""
        member_wxopenid = wxopenid ?: ""
    }

    /** 退出登录：清除会员信息 */
    fun member_exitlogin() {
        member_islogin = false
        member_token = ""
        member_password = ""
        // Empty strings pass through member_info_set, so ids and group become 0, and the parsed
        // points and balance become 0 as well.
        member_info_set(0, "", "", "", "", 0, "", "", "", "", "", "")
        member_third_userid = ""
        member_third_winplay_onoff = false
        member_third_winplay_url = ""
        member_third_winplay_url_canceltime = 0L
        member_messagenum = 0
    }

    /** 刷新会员信息 */
    suspend fun member_refresh_info() {
        // Returns at once when logged out, so no request is made without a member.
        if (!member_islogin) return
        try {
            val headers = HashMap<String, Any?>()
            headers["token"] = member_token
            // The body is an empty map, so the member is identified only by the token header.
            val result = HttpUtils().post<MemResult>(BaseConfit().baseUrl + "/api/member/info", HashMap<String, Any?>(),
                object : TypeToken<MemResult>() {}.type, headers)
            val info = result.data
            // Profile fields change only for code 1 with non-null data. Any other reply, or an
            // exception, leaves the stored member untouched, and errors are only logged.
            if (result.code == 1 && info != null) {
                member_info_set(info.userid, info.username, info.petname, info.upic, info.mobile, info.membergroup_groupid,
                    info.starttime, info.endtime, info.jifen, info.usercount, info.qqopenid, info.wxopenid)
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "member_refresh_info: $e")
        }
    }

    /** 注销账号 */
    fun member_zhuxiao(activity: Activity) {
        // The request runs on IO. msg takes the server message, or the exception message with
        // "注销失败" as the fallback when that message is null.
        GlobalScope.launch(Dispatchers.IO) {
            val msg = try {
                val headers = HashMap<String, Any?>()
                headers["token"] = member_token
                val result = HttpUtils().post<dataResult>(BaseConfit().baseUrl + "/api/member/zhuxiao", HashMap<String, Any?>(),
                    object : TypeToken<dataResult>() {}.type, headers)
                // Only code 1 logs the member out, and the Main block below checks exactly that
                // result.
                if (result.code == 1) member_exitlogin()
                result.msg
            } catch (e: Exception) {
                e.message ?: "注销失败"
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                // The activity closes only when member_islogin is now false, which follows from
                // member_exitlogin after a successful cancel. On failure it stays open and shows
                // the toast.
                if (!member_islogin) activity.finish()
            }
        }
    }

    // The alerts start their screens by class name, so the app state here builds without the UI.

    /** 提示登录 */
    fun alert_login(context: Context) {
        alert(context, "您还没有登录，请先登录", "去登录") {
            context.startActivity(Intent().setClassName(context, "com.e5837972.kgt.login.LoginActivity"))
        }
    }

    /** 好评送VIP：配置开启、机型在名单内、未开通VIP、尚未提交好评截图时提示 */
    fun alert_getvip(context: Context) {
        // Nothing is shown when the config switch is off, the user is logged out, or the member is
        // already VIP (group above 1).
        if (!appcontrol_show_comment_vip || !member_islogin || member_groupid > 1) return
        // The brand is lowercased and followed by "|" before the search, so a brand of "Abc"
        // matches when the config contains "abc|".
        if (appcontrol_show_comment_key.indexOf(getDeviceBrand().lowercase(Locale.getDefault()) + "|") == -1) return
        alert_getvip_ByPush(context)
    }

    fun alert_getvip_ByPush(context: Context) {
        // Only the click counter is checked here. The config, login and brand checks of
        // alert_getvip are skipped when this is called directly.
        if (appcontrol_showcommont_clicknum >= 1000) return
        alert(context, "给我们五星好评并上传好评截图，审核通过即送VIP会员", "去好评") {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                // A failure to open the store is only logged, so the upload screen below still
                // opens.
                LogUtil.e(TAG, "alert_getvip: $e")
            }
            context.startActivity(Intent().setClassName(context, "com.e5837972.kgt.member.activities.MemberUploadPhotoActivity"))
        }
    }

    fun alert_closead_byvip(context: Context) {
        alert(context, "开通VIP会员，畅听无广告", "开通VIP") {
            context.startActivity(Intent().setClassName(context, "com.e5837972.kgt.activities.PayActivity"))
        }
    }

    fun alert_closead_byshipin(context: Context) {
        alert(context, "观看一段视频，即可获得6小时去广告特权", "看视频") {
            // The second argument is 0 here, while alert_makejifen_byshipin passes the point
            // count.
            LoadAd.load_rewordad(true, 0, context)
        }
    }

    fun alert_makejifen_byshipin(context: Context, jifen: Int) {
        alert(context, "观看一段视频，即可获得${jifen}积分", "看视频") {
            LoadAd.load_rewordad(true, jifen, context)
        }
    }

    /**
     * The shared two-button prompt: the center button is hidden, the left "取消" only dismisses, and
     * the right button dismisses and then runs confirm.
     */
    private fun alert(context: Context, title: String, confirmtext: String, confirm: () -> Unit) {
        val dialog = Dialog_confirm(context)
        dialog.setTitle(title)
        dialog.setRightbtntext(confirmtext)
        dialog.setLeftbtntext("取消")
        dialog.setHidden_centerbtn(true)
        dialog.setClickListener(object : Dialog_confirm.ClickInterface {
            // Left empty because the center button is hidden.
            override fun doCenter() {}
            override fun doCancel() {
                dialog.dismiss()
            }

            override fun doCofirm() {
                dialog.dismiss()
                confirm()
            }
        })
        dialog.show()
    }

    /** 收藏歌曲 */
    fun song_fav(songid: Int, context: Context) {
        // Posts songid with the token header on IO. It then toasts on Main either the server
        // message or the exception message, with "收藏失败" as the fallback.
        GlobalScope.launch(Dispatchers.IO) {
            val msg = try {
                val params = HashMap<String, Any?>()
                params["songid"] = songid
                val headers = HashMap<String, Any?>()
                headers["token"] = member_token
                HttpUtils().post<dataResult>(BaseConfit().baseUrl + "/api/songfavlist/add", params,
                    object : TypeToken<dataResult>() {}.type, headers).msg
            } catch (e: Exception) {
                e.message ?: "收藏失败"
            }
            withContext(Dispatchers.Main) { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    /** 交给下载服务（action com.e5837972.kgt.downloadtaskadd） */
    fun song_downloadtask(context: Context, url: String, data: DownData) {
        // The url plus four DownData fields travel as extras under this action string.
        val intent = Intent("com.e5837972.kgt.downloadtaskadd")
        intent.putExtra("url", url)
        intent.putExtra("songid", data.songid)
        intent.putExtra("songname", data.songname)
        intent.putExtra("petname", data.petname)
        intent.putExtra("songtype", data.songtype)
        // setPackage limits the intent to this app, which Android requires for starting a service
        // without an explicit component.
        intent.setPackage(appPackage)
        // From Android 8 on, a service started with startForegroundService must call
        // startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
    }

    /** Songinfo -> player Track: the player's id is the negative song id (DJ songs), trackId the song id. */
    private fun songtotrack(s: Songinfo) =
        Track(0, -s.songid, s.songname, s.djinfo.petname, s.songurl, s.songtime, s.songname, s.djinfo.upic, 0, s.songid, -s.songid, 0)

    fun playsinglesong(data: Songinfo, showtips: Boolean = true) {
        val track = songtotrack(data)
        XimalayaKotlin.context.addQueueItems(listOf(track), PlaySongAction(track.mediaStoreId))
        // showtips false skips only the toast; the track is queued either way.
        if (showtips) Toast.makeText(XimalayaKotlin.context, "已加入播放队列", Toast.LENGTH_SHORT).show()
    }

    fun playmutisong(list: List<Songinfo>): Boolean {
        // An empty list returns false without touching the queue.
        if (list.isEmpty()) return false
        val tracks = list.map { songtotrack(it) }
        val trackid = Ref.IntRef()
        // The first track's mediaStoreId goes to PlayAllAction inside a Ref.IntRef. For example,
        // with three songs all three are queued and the ref holds the first one's mediaStoreId.
        trackid.element = tracks[0].mediaStoreId
        XimalayaKotlin.context.addQueueItems(tracks, PlayAllAction(trackid))
        return true
    }

    /** 检查更新：ischeck 为手动检查，否则按配置 autocheckupdate；低于 minversion 时强制更新 */
    fun updateApp(context: Context, activity: Activity, showtips: Boolean, ischeck: Boolean) {
        // A manual check (ischeck true) always proceeds. Otherwise the server-driven
        // appcontrol_autocheckupdate must be on.
        if (!ischeck && !appcontrol_autocheckupdate) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = HashMap<String, Any?>()
                params["applistid"] = BaseConfit().appid
                // The channel is lowercased and trimmed before it is sent.
                params["install_channel"] = ChannelUtils.getChannel(context).lowercase(Locale.getDefault()).trim()
                params["version"] = getVersionName(context)
                val result = HttpUtils().get<dataResult>(BaseConfit().baseUrl_appconfig, params, object : TypeToken<dataResult>() {}.type)
                // result.data is written back to JSON and read again as Data, which turns the
                // generic payload into the typed object. A JSON null gives a null data.
                val data = Gson().fromJson(Gson().toJson(result.data), Data::class.java)
                val version = getVersionName(context)
                // A new version needs code 1, a non-null Data, a non-empty Android URL and a
                // server version strictly above the installed one. For example, 1.0.10 against an
                // installed 1.0.9 qualifies.
                val hasnew = result.code == 1 && data != null && !data.updateurl_android.isNullOrEmpty() &&
                        compareVersion(data.updateversion_android, version) > 0
                withContext(Dispatchers.Main) {
                    if (hasnew) {
                        // The update is forced when the installed version is below minversion. For
                        // example, installed 1.2.0 with minversion 1.3 compares 3 > 2 at the
                        // second part.
                        alert_update(activity, data, compareVersion(data.minversion, version) > 0)
                    } else if (showtips) {
                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, so no toast appears even when showtips is set.
                LogUtil.e(TAG, "updateApp: $e")
            }
        }
    }

    private fun alert_update(activity: Activity, data: Data, force: Boolean) {
        val dialog = Dialog_confirm(activity)
        // "@#" in the readme marks line breaks.
        dialog.setTitle("发现新版本 " + data.updateversion_android + "\n\n" + data.update_readme.replace("@#", "\n"))
        dialog.setRightbtntext("立即更新")
        dialog.setLeftbtntext("以后再说")
        dialog.setTitle_align("left")
        dialog.setHidden_centerbtn(true)
        // A forced update hides "以后再说" and makes the dialog non-cancelable, leaving "立即更新" as the
        // only way out.
        dialog.setHidden_leftbtn(force)
        dialog.setCancelable(!force)
        dialog.setClickListener(object : Dialog_confirm.ClickInterface {
            override fun doCenter() {}
            override fun doCancel() {
                dialog.dismiss()
            }

            override fun doCofirm() {
                dialog.dismiss()
                Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show()
                downloadapk(activity, data.updateurl_android, data.updateversion_android)
            }
        })
        dialog.show()
    }

    private fun downloadapk(activity: Activity, url: String, version: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // getExternalFilesDir returns null when external storage is unavailable, and the
                // app's internal files directory is used instead.
                val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
                // The file is named by version, so downloading the same version again overwrites
                // the earlier file.
                val file = File(dir, "update_$version.apk")
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                    // A non-success status has already thrown into the catch below. The body
                    // stream is copied in full before use closes the response.
                    file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                }
                // The path is saved only after the file is complete.
                app_update_savepath = file.absolutePath
                withContext(Dispatchers.Main) {
                    val installUtil = InstallUtil(activity, file.absolutePath)
                    // The install variant is chosen by SDK level: Android 8 and up, then Android
                    // 7, then anything older.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> installUtil.startInstallO()
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> installUtil.startInstallN()
                        else -> installUtil.startInstall()
                    }
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "downloadapk: $e")
                // Any failure, including a non-success HTTP status, ends with the "下载更新失败" toast
                // on Main.
                withContext(Dispatchers.Main) { Toast.makeText(activity, "下载更新失败", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /** "1.0.10" > "1.0.9" */
    private fun compareVersion(v1: String?, v2: String?): Int {
        // Each dot-separated part becomes an Int, with non-numeric parts and a null string read as
        // 0. For example, "1.2b" becomes [1, 0].
        val a = (v1 ?: "").trim().split(".").map { it.toIntOrNull() ?: 0 }
        val b = (v2 ?: "").trim().split(".").map { it.toIntOrNull() ?: 0 }
        // The shorter list is padded with 0, so "1.2" and "1.2.0" compare equal. The first
        // differing part decides: [1,0,10] against [1,0,9] returns positive at index 2.
        for (i in 0 until maxOf(a.size, b.size)) {
            val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** 上传崩溃日志（CrashHandler 写在 BaseConfit.logfolder），上传成功后删除 */
    suspend fun log_check_upload(context: Context) {
        // A missing folder makes listFiles return null, which ends the call without any request.
        val files = File(context.getExternalFilesDir(null) ?: context.filesDir, BaseConfit().logfolder).listFiles() ?: return
        for (file in files) {
            try {
                val params = HashMap<String, Any?>()
                params["applistid"] = BaseConfit().appid
                params["devicestr"] = BaseConfit().devicestr
                params["filename"] = file.name
                // Each file is read whole and sent in its own request.
                params["content"] = file.readText()
                val result = HttpUtils().post<dataResult>(BaseConfit().aploadErrlogUrl, params, object : TypeToken<dataResult>() {}.type)
                // A file is deleted only after a code 1 reply, so failed uploads stay for the next
                // call. An exception on one file does not stop the loop.
                if (result.code == 1) file.delete()
            } catch (e: Exception) {
                LogUtil.e(TAG, "log_check_upload: $e")
            }
        }
    }

    /** 广告统计 */
    fun ad_count(adname: String, shownum: Int, clicknum: Int, closenum: Int, completenum: Int, errornum: Int, errmsg: String) {
        // Fire-and-forget: the reply is ignored and errors are only logged.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val params = HashMap<String, Any?>()
                params["applistid"] = BaseConfit().appid
                params["adname"] = adname
                params["shownum"] = shownum
                params["clicknum"] = clicknum
                params["closenum"] = closenum
                params["completenum"] = completenum
                params["errornum"] = errornum
                params["errmsg"] = errmsg
                params["channel"] = appcontrol_ad_channel
                params["devicestr"] = BaseConfit().devicestr
                HttpUtils().post<dataResult>(BaseConfit().adTotalUrl, params, object : TypeToken<dataResult>() {}.type)
            } catch (e: Exception) {
                LogUtil.e(TAG, "ad_count: $e")
            }
        }
    }

    // App Control
    /**
     * The installed package must be signed with the certificate whose SHA1 is BaseConfit.appsha1,
     * and the config server must be the app's own host (BaseConfit.base_check_isdjstr). The result
     * is returned and logged.
     */
    fun appcheck(): Boolean {
        val config = BaseConfit()
        // Colons are removed from the configured fingerprint and the match ignores case, so
        // "ab:cd" equals a computed "ABCD".
        val sha1ok = getAppSha1(XimalayaKotlin.context).equals(config.appsha1.replace(":", ""), ignoreCase = true)
        // A substring test: base_Push_Url only has to contain base_check_isdjstr.
        val hostok = config.base_Push_Url.contains(config.base_check_isdjstr)
        if (!sha1ok || !hostok) LogUtil.e(TAG, "appcheck: sha1 $sha1ok, host $hostok")
        return sha1ok && hostok
    }

    @Suppress("DEPRECATION")
    private fun getAppSha1(context: Context): String {
        return try {
            // Android 9 and later read signers through GET_SIGNING_CERTIFICATES, and older
            // versions through the deprecated GET_SIGNATURES. Only the first signer is hashed.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners
            } else {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            val cert = signatures?.firstOrNull() ?: return ""
            // Each digest byte becomes two uppercase hex digits with no separator, so a byte of -1
            // gives "FF". Any exception, or no signer, yields an empty string.
            MessageDigest.getInstance("SHA1").digest(cert.toByteArray()).joinToString("") { "%02X".format(it) }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * True only when every permission from storage_permissions is granted.
     */
    fun permission_check_storage(context: Context): Boolean =
        storage_permissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun permission_request_storage(context: Context, tips: String) {
        // PermissionX.init here takes a FragmentActivity, so any other context returns without
        // asking.
        val activity = context as? FragmentActivity ?: return
        // tips is shown in the rationale dialog, and a permanent denial offers the settings
        // dialog. The request callback ignores the result, so callers re-check with
        // permission_check_storage.
        PermissionX.init(activity)
            .permissions(storage_permissions())
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, tips, activity.getString(R.string.confirm), activity.getString(R.string.cancel))
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, activity.getString(R.string.permission_request_storage_confirm),
                    activity.getString(R.string.confirm), activity.getString(R.string.cancel))
            }
            .request { _, _, _ -> }
    }

    /**
     * Android 13 and later ask only for READ_MEDIA_AUDIO; older versions ask for both write and
     * read external storage.
     */
    private fun storage_permissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.READ_MEDIA_AUDIO)
        else listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    fun getVersionName(context: Context): String = try {
        // versionName may be null. That case and a lookup failure both give an empty string, which
        // compareVersion reads as 0.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    val deviceBrand: String
        @JvmName("deviceBrand") get() = Build.BRAND ?: ""

    fun getDeviceBrand(): String = deviceBrand

    fun getdeviceModel(): String = Build.MODEL ?: ""

    fun getString(resid: Int): String = XimalayaKotlin.context.getString(resid)

    /** Fresco 的资源地址 */
    fun getresourcespath(resid: Int): String = "res://$appPackage/$resid"

    /**
     * Converts dp to Float and delegates to UIUtils.
     */
    fun dip2px(context: Context, dp: Int): Int = UIUtils.dip2px(context, dp.toFloat())

    /** 12345 -> 1.2万; kBool: 1000 以上用 k */
    fun formatNum(num: String, kBool: Boolean): String {
        // Unparseable text gives "0". Otherwise "12345" gives "1.2万", "1500" gives "1.5k" only
        // with kBool and "1500" without, and "99.9" is truncated to "99".
        val n = num.toDoubleOrNull() ?: return "0"
        return when {
            // The format uses the default locale, so the decimal separator follows the device
            // settings.
            n >= 100000000 -> String.format(Locale.getDefault(), "%.1f亿", n / 100000000)
            n >= 10000 -> String.format(Locale.getDefault(), "%.1f万", n / 10000)
            kBool && n >= 1000 -> String.format(Locale.getDefault(), "%.1fk", n / 1000)
            else -> n.toLong().toString()
        }
    }

    fun convertFileSize(size: Number): String {
        val s = size.toLong()
        return when {
            // The thresholds are powers of 1024: 1536 gives "1.50KB", while 1023 stays "1023B".
            s >= 1024L * 1024 * 1024 -> String.format(Locale.getDefault(), "%.2fGB", s / (1024.0 * 1024 * 1024))
            s >= 1024L * 1024 -> String.format(Locale.getDefault(), "%.2fMB", s / (1024.0 * 1024))
            s >= 1024L -> String.format(Locale.getDefault(), "%.2fKB", s / 1024.0)
            else -> "${s}B"
        }
    }

    /** 秒 -> mm:ss */
    fun playtimetostr(seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)

    /** 歌名中转义的字符还原 */
    fun rep_songname(name: String): String =
        name.replace("&amp;", "&").replace("&quot;", "\"").replace("&#039;", "'")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").trim()

    fun isQQInstalled(): Boolean = isInstalled("com.tencent.mobileqq")

    fun isWechatInstalled(): Boolean = isInstalled("com.tencent.mm")

    /**
     * Returns false when the package is missing or, on Android 11 and later, not visible to this
     * app under package-visibility rules.
     */
    private fun isInstalled(pkg: String): Boolean = try {
        XimalayaKotlin.context.packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
