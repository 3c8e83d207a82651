/*
 * Connects H5Activity's WebView to native features. Each BridgeHandler parses the page's data
 * string and acts through the activity's public members: binding, wxapi, isshare, loading,
 * uploadMessageAboveL and its helpers. H5ChromeClient closes the loading view at full progress and
 * sends file inputs to the photo album. H5DownloadListener hands download links to an ACTION_VIEW
 * intent.
 */
package com.e5837972.kgt.activities

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.e5837972.commons.extensions.toast
import com.e5837972.kgt.jsbridge.dataclass.PageStyle
import com.e5837972.kgt.net.entity.H5rewardad
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.Gson
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import org.json.JSONObject

// Handlers of the page's bridge calls in H5Activity; each answers the page with "ok" once done.

class SetPageStyleHandler(private val activity: H5Activity) : BridgeHandler() {
    /**
     * data is JSON mapped onto PageStyle: actiontitle labels the more button and displayaction
     * shows or hides it. actionCallback names the page handler that a tap calls with an empty
     * payload, and its reply is ignored.
     */
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        val style = Gson().fromJson(data, PageStyle::class.java)
        activity.binding.moreBtn.text = style.actiontitle
        activity.binding.moreBtn.visibility = if (style.displayaction) View.VISIBLE else View.GONE
        activity.binding.moreBtn.setOnClickListener {
            activity.binding.mWebView.callHandler(style.actionCallback, "", CallBackFunction { })
        }
        function.onCallBack("ok")
    }
}

class ClosePageHandler(private val activity: H5Activity) : BridgeHandler() {
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        function.onCallBack("ok")
        activity.finish()
    }
}

/** data: {"sharetype": wechat|friendcircle|qq|qzone, "title", "content", "url"} */
class ShareFromH5Handler(private val activity: H5Activity) : BridgeHandler() {
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        // Malformed data makes JSONObject throw before the page is answered.
        val json = JSONObject(data)
        val type = json.optString("sharetype")
        val title = json.optString("title")
        val content = json.optString("content")
        val url = json.optString("url")
        // Raised for every share type, before the share call.
        activity.isshare = true
        // Any sharetype other than "qq" or "qzone", including a missing one (optString gives ""),
        // goes to wxapi.shareWeb with the raw type and no thumbnail bitmap.
        when (type) {
            "qq" -> Qqapi.qqShare(activity, title, content, url)
            "qzone" -> Qqapi.qqQzoneShare(activity, title, content, url)
            else -> activity.wxapi.shareWeb(activity, type, url, title, content, null as Bitmap?)
        }
        function.onCallBack("ok")
    }
}

class PayFromH5Handler(private val activity: H5Activity) : BridgeHandler() {
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        // A guest gets the login prompt instead of the pay screen; the page gets "ok" either way
        // and cannot tell which happened.
        if (!GlobalUtil.member_islogin) {
            GlobalUtil.alert_login(activity)
        } else {
            activity.startActivity(Intent(activity, PayActivity::class.java))
        }
        function.onCallBack("ok")
    }
}

class LogoutHandler(private val activity: H5Activity) : BridgeHandler() {
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        GlobalUtil.member_exitlogin()
        function.onCallBack("ok")
        activity.finish()
    }
}

/** data: the image's url */
class DownloadImageHandler(private val activity: H5Activity) : BridgeHandler() {
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        // When checkPermission_Storage returns false, nothing is saved, but the page is still
        // answered.
        if (!activity.checkPermission_Storage(activity, true, "保存图片需要存储权限")) {
            function.onCallBack("ok")
            return
        }
        // data is used as the URL as it is. The saved file takes the URL's last path segment as
        // its name, so .../a/b/cat.png becomes Pictures/cat.png, or image.jpg when the URL has no
        // path. The notification shows while the download runs and after it completes.
        val uri = Uri.parse(data)
        val request = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.lastPathSegment ?: "image.jpg")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        activity.toast("图片已开始保存")
        function.onCallBack("ok")
    }
}

class RewardAdHandler(private val activity: H5Activity) : BridgeHandler() {
    override fun handler(context: Context, data: String, function: CallBackFunction) {
        // data maps onto H5rewardad; a null tips becomes "", and jifennum and jifenname go to
        // alert_makejifen_byshipin unchanged.
        val ad = Gson().fromJson(data, H5rewardad::class.java)
        activity.alert_makejifen_byshipin(ad.jifennum, ad.jifenname, ad.tips ?: "")
        function.onCallBack("ok")
    }
}

class H5ChromeClient(private val activity: H5Activity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // loading may be null; it is closed only when progress reaches exactly 100.
        if (newProgress == 100) activity.loading?.close()
    }

    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri?>>?, params: FileChooserParams?): Boolean {
        // The callback is kept on the activity for a later answer. Returning true tells the
        // WebView the chooser is handled here, so the callback has to be invoked eventually.
        activity.uploadMessageAboveL = callback
        activity.getPhotoFromAlbum(activity)
        return true
    }
}

class H5DownloadListener(private val activity: H5Activity) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // The WebView downloads nothing itself: only the URL is passed on, and the agent,
        // disposition, mimetype and length are ignored.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
