package com.e5837972.kgt.activities.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.notice.UnReadResult
import com.e5837972.kgt.util.ChannelUtils
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.InstallUtil
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Locale

/** The home frame: bottom tab, current song, unread notices, launch report and play counts. */
class MainViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "MainViewModel"

    //底部导航当前页 0..3
    val curtabid = MutableLiveData<Int>()
    //当前播放歌曲id
    val cursongid = MutableLiveData<String>()
    //未读消息数
    val mUnReadMsg = MutableLiveData<UnReadResult>()

    fun loadUnReadMsg() {
        if (!GlobalUtil.member_islogin) return
        launchSilent {
            val url = "${BaseConfit().baseUrl}/addons/notice/api/unread"
            val header = hashMapOf("token" to GlobalUtil.member_token)
            val data: UnReadResult = HttpUtils().get(url, null, object : TypeToken<UnReadResult>() {}.type, header)
            mUnReadMsg.postValue(data)
        }
    }

    //启动上报
    fun count_app_info() {
        launchSilent {
            val params = hashMapOf<String, Any?>(
                "applistid" to BaseConfit().appid,
                "install_channel" to ChannelUtils.getChannel(app).lowercase(Locale.getDefault()).trim(),
                "version" to GlobalUtil.getVersionName(app),
                "deviceid" to GlobalUtil.app_deviceid,
                "brand" to GlobalUtil.getDeviceBrand(),
                "model" to GlobalUtil.getdeviceModel(),
                "sdk" to Build.VERSION.SDK_INT
            )
            HttpUtils().get<dataResult>(BaseConfit().installUrl, params, object : TypeToken<dataResult>() {}.type)
        }
    }

    /** An update downloaded earlier and not yet installed is offered again; an outdated one is dropped. */
    fun checkupdate(context: Context, activity: Activity) {
        val path = GlobalUtil.app_update_savepath
        if (path == "") return
        val apk = context.packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
        if (File(path).exists() && apk != null && apk.versionName != GlobalUtil.getVersionName(context)) {
            InstallUtil(activity, path).install()
        } else {
            File(path).delete()
            GlobalUtil.app_update_savepath = ""
        }
    }

    //上报播放时长（秒）
    fun song_count_playtime(songid: Int, playtime: Int) {
        if (songid <= 0) return
        launchSilent {
            val params = hashMapOf<String, Any?>("songid" to songid, "playtime" to playtime)
            val data: dataResult = HttpUtils().get(BaseConfit().baseUrl + "/api/songlist/playcount", params, object : TypeToken<dataResult>() {}.type)
            LogUtil.i(TAG, "song_count_playtime: ${data.code}")
        }
    }
}
