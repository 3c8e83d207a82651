/*
 * Shows the web page named in the launching intent inside a WebView with a JavaScript bridge, and
 * lets that page call native features through named handlers. onCreate reads the url and name
 * extras, sets up WeChat and QQ only when GlobalUtil reports them installed, then runs setWebView,
 * which adjusts the user agent, turns off caching, loads the page and registers the handlers.
 * Native code answers the page through callHandler when the activity resumes and when a permission
 * is granted or denied. The back key and the toolbar both step back through the page history
 * before closing. File-chooser callbacks kept in the upload fields are completed in
 * onActivityResult after an album pick.
 */
package com.e5837972.kgt.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.e5837972.kgt.databinding.ActivityH5Binding
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.wxapi.Wechatapi
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.e5837972.commons.extensions.toast
import com.smallbuer.jsbridge.core.CallBackFunction
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class H5Activity : AppCompatActivity(),
    EasyPermissions.PermissionCallbacks {
    companion object {
        private const val TAG = "H5Activity"
    }


    lateinit var binding: ActivityH5Binding
    private var islogin = false;
    var isshare = false;
    /**
     * Created and shown in onCreate, and kept in a public field so other code can reach the same
     * dialog.
     */
    var loading: LoadingDialog? = null

    private var exitTime = 0L
    var tag = "H5Activity"

    /**
     * Holds the Wechatapi object so the registration call in onCreate and any later use share one
     * reference.
     */
    var wxapi = Wechatapi




    /**
     * getweburl fills this field and setWebView loads it, so getweburl has to run first.
     */
    private var activity_weburl = ""

    /**
     * The binding must be inflated before getweburl, because getweburl writes the toolbar title. A
     * finish() call inside getweburl does not stop this method, so the rest of setup still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5Binding.inflate(layoutInflater)

        setContentView(binding.getRoot())
        getweburl()
        if(GlobalUtil.isWechatInstalled()) {
            wxapi.WeiXinRegister(this)
        }
        if(GlobalUtil.isQQInstalled()){
            Qqapi.baseset(this)
        }
        // setWebView is a lambda property, so it is invoked here like a method and reads binding
        // and activity_weburl at the moment of the call.
        setWebView();
        // Does the same as the back key: it goes back one page while history exists and otherwise
        // closes the activity.
        binding.recentHistoryToolbar.setOnClickListener {
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack()
            } else {
                finish()
            }
        }
        loading = LoadingDialog(this)
        loading!!.setLoadingText("加载中").setFailedText("加载失败").setMaxtime(8).show()

    }

    override fun onResume() {
        super.onResume()
        // isresume is set to true here and is never set back to false in this class. The page gets
        // an "onPageResume" call with an empty payload, and its reply is ignored.
        isresume = true
        binding.mWebView.callHandler("onPageResume", "", object : CallBackFunction {
            override fun onCallBack(s: String?) {

            }
        })

    }

    /**
     * An empty tips string uses the built-in text with the points and their name filled in. Any
     * other tips string is shown with each "@#" turned into a line break, so "a@#b" shows "a" and
     * "b" on two lines. Confirm starts the rewarded ad through LoadAd with the points value, then
     * closes the dialog.
     */
    fun alert_makejifen_byshipin(jifen: Int, jifenname: String, tips: String) {
        val loginalert = Dialog_confirm(this)
        if (tips == "") {
            loginalert.setTitle("提示：\n\n观看一次完整视频，可获得${jifen}${jifenname}\n\n注意：\n\n视频需完整观看才生效哦！\n\n 时长在5-35秒左右\n\n 如有需要，请按视频要求参与互动哦")
        } else {
            loginalert.setTitle(tips.replace("@#", "\n"));
        }
        loginalert.setRightbtntext("开始观看")
        loginalert.setHidden_centerbtn(true)
        loginalert.setTitle_align("left")
        loginalert.show()
        loginalert.setClickListener(object : Dialog_confirm.ClickInterface {
            override fun doCancel() {
                loginalert.dismiss()
            }

            override fun doCofirm() {
                LoadAd.load_rewordad(true, jifen,this@H5Activity)
                loginalert.dismiss()
            }

            // The center button is hidden above, so this stays empty.
            override fun doCenter() {

            }
        })
    }




    /**
     * A missing url extra becomes "", which closes the activity. The name is trimmed before it
     * replaces the toolbar title. An empty name keeps the layout's title.
     */
    fun getweburl() {
        var url = intent.getStringExtra("url") ?: ""
        var name = intent.getStringExtra("name").toString()
        if (url.isEmpty()) {
            finish()
        } else {
            activity_weburl = url
        }
        if (name != ""){
            binding.toolbarTitle.setText(name.trim())
        }
        Log.e(tag, "getweburl: " + url)
    }



    /**
     * Only shows a waiting toast. It does not load an ad.
     */
    fun show_reward_ad() {
        toast("正在加载中，请稍候")
    }

    /**
     * Replaces the first "(" through the first ")" of the default user agent with
     * BaseConfit().webAgentStr. For example, "Mozilla/5.0 (Linux; Android 10) AppleWebKit" becomes
     * "Mozilla/5.0 " + webAgentStr + " AppleWebKit". The cache is cleared and LOAD_NO_CACHE is
     * set, so every load goes to the network. JavaScript and DOM storage are enabled for the
     * bridge page. Each handler gets this activity, and the page reaches it by the string name
     * used in addHandlerLocal.
     */
    var setWebView: () -> Unit = {
        //改造原oldUserAgent生成WebUserAgent
        var oldUserAgent = binding.mWebView.settings.userAgentString;
        if (!TextUtils.isEmpty(oldUserAgent)) {
            //截取出括号里的内容，包含括号
            var oldStr = oldUserAgent.substring(
                oldUserAgent.indexOf("("),
                oldUserAgent.indexOf(")") + 1
            )
            //替换括号内的内容
            oldUserAgent =
                oldUserAgent.replace(oldStr, BaseConfit().webAgentStr, false)
        }

        binding.mWebView.settings.userAgentString = oldUserAgent;
        binding.mWebView.clearCache(true)
        binding.mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setDomStorageEnabled(true);
        binding.mWebView.setWebChromeClient(H5ChromeClient(this))
        binding.mWebView.setDownloadListener(H5DownloadListener(this))
        binding.mWebView.loadUrl(activity_weburl)
        binding.mWebView.addHandlerLocal("SetPageStyle", SetPageStyleHandler(this))
        binding.mWebView.addHandlerLocal("ClosePage", ClosePageHandler(this))
        binding.mWebView.addHandlerLocal("ShareFromH5", ShareFromH5Handler(this))
        binding.mWebView.addHandlerLocal("PayFromH5", PayFromH5Handler(this))
        binding.mWebView.addHandlerLocal("Logout", LogoutHandler(this))
        binding.mWebView.addHandlerLocal("downloadimage", DownloadImageHandler(this))
        binding.mWebView.addHandlerLocal("Rewardad", RewardAdHandler(this))
    }


    /*
       webchromeclient
   */
    var uploadMessage: ValueCallback<Uri>? = null
    /**
     * The two upload callbacks hold a pending file-chooser request, one for a single Uri and one
     * for an array of Uris. onActivityResult completes each one once and then sets it to null.
     */
    var uploadMessageAboveL: ValueCallback<Array<Uri?>>? = null
    /**
     * The only request code that onActivityResult acts on. getPhotoFromAlbum starts the picker
     * with it.
     */
    private val REQUEST_IMAGE_GET = 101
    private var mCurrentPhotoPath: String? = null
    private var mLastPhothPath: String? = null
    private val REQUEST_IMAGE_CAMERA_GET = 102
    private val REQUEST_BIG_IMAGE_CUTTING = 151
    private val REQUEST_CODE_ALBUM = 1
    private val REQUEST_CODE_CAMERA = 2
    private var mUploadMessage: ValueCallback<Uri>? = null


    /**
     * webView的keyDown方法
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back event is handled (repeatCount 0); repeats from a held key go to
        // super. The event is assumed non-null.
        Log.e(tag, "onKeyDown")
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //webview 返回
            if (event!!.repeatCount == 0) {
                if (binding.mWebView.canGoBack()) {
                    binding.mWebView.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The WebView is taken out of its parent layout before destroy(). Any exception is
            // only logged, so closing the activity goes on.
            binding.h5layout.removeView(binding.mWebView)
            binding.mWebView.removeAllViews()
            binding.mWebView.destroy()
        } catch (e: java.lang.Exception) {
            Log.e(tag, "onDestroy: " + e)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == REQUEST_IMAGE_GET) {
                // Returns at once when no chooser is waiting, for example when the result comes
                // after both callbacks were already completed and cleared.
                if (null == uploadMessage && null == uploadMessageAboveL) return
                Log.e(tag, resultCode.toString())
                // A cancelled pick still sends null to every pending callback, so the page is
                // released from its wait.
                if (resultCode != RESULT_OK) {
                    if (uploadMessage != null) {
                        uploadMessage!!.onReceiveValue(null)
                        uploadMessage = null
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL!!.onReceiveValue(null)
                        uploadMessageAboveL = null
                    }
                }
                if (resultCode == RESULT_OK) {
                    var uri: Uri? = null
                    if (requestCode == REQUEST_IMAGE_GET) {
                        // The Uri comes from the returned intent. It is null when data is null.
                        uri = data?.data
                    } else if (requestCode == REQUEST_CODE_CAMERA && !TextUtils.isEmpty(
                            mCurrentPhotoPath
                        )
                    ) {
                        val file = File(mCurrentPhotoPath)
                        uri = Uri.fromFile(file)
                        // 更新相册
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                        mLastPhothPath = mCurrentPhotoPath
                        uri = Uri.fromFile(file)
                    }
                    Log.e(tag, uri.toString())
                    if (uploadMessage != null) {
                        uploadMessage!!.onReceiveValue(uri)
                        uploadMessage = null
                    }
                    if (uploadMessageAboveL != null) {
                        // A single pick is wrapped in a one-element array. A null Uri gives an
                        // array holding null.
                        uploadMessageAboveL!!.onReceiveValue(arrayOf(uri))
                        uploadMessageAboveL = null
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Log.e(tag, "onActivityResult: ex")
        }
    }


    /**
     * 格式化字符串json
     */
    private fun formatJson(content: String): String {
        return GsonBuilder().setPrettyPrinting()
            .create()
            .toJson(JsonParser().parse(content))
    }


    private var isresume = false
    /**
     * These codes tell the storage and location results apart in the EasyPermissions callbacks.
     */
    private var requestCode_Storage = 200
    private var requestCode_Location = 300

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sorts the result into onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {

        if (requestCode == requestCode_Storage) {
            binding.mWebView.callHandler("ACTION_GETPM_STORAGE", "", CallBackFunction { s -> })
        }

        if (requestCode == requestCode_Location) {
            // Handler names must match the page exactly. The granted name here is spelled
            // "ACTION_GETPM_lOCATION", while the denied name is "ACTION_NOT_GETPM_LOCATION".
            binding.mWebView.callHandler("ACTION_GETPM_lOCATION", "", CallBackFunction { s -> })
        }

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        if (requestCode == requestCode_Storage) {
            binding.mWebView.callHandler(
                "ACTION_NOT_GETPM_STORAGE",
                "",
                object : CallBackFunction {
                    override fun onCallBack(s: String?) {

                    }
                })
        }

        if (requestCode == requestCode_Location) {
            binding.mWebView.callHandler(
                "ACTION_NOT_GETPM_LOCATION",
                "",
                object : CallBackFunction {
                    override fun onCallBack(s: String?) {

                    }
                })
        }
    }

    /**
     * When isget is false, this only reports whether storage write permission is held. When isget
     * is true and the permission is missing, it asks for it with requestCode_Storage and returns
     * false. The answer comes later through onRequestPermissionsResult on mcontext.
     */
    fun checkPermission_Storage(mcontext: Activity, isget: Boolean, detail: String): Boolean {
        val permission_storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val ishavestoragepm =
            ContextCompat.checkSelfPermission(
                mcontext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        if (!isget) {
            return ishavestoragepm
        }
        if (!ishavestoragepm) {
            //没有权限 去请求权限
            ActivityCompat.requestPermissions(
                mcontext,
                permission_storage, requestCode_Storage
            )
            return false
        } else {
            return true
        }

    }

    fun getPhotoFromAlbum(mcontext: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"
        if (intent.resolveActivity(mcontext.packageManager) != null) {
            mcontext.startActivityForResult(intent, REQUEST_IMAGE_GET)
        } else {
            Toast.makeText(mcontext, "未找到图片查看器", Toast.LENGTH_SHORT).show()
        }
    }



}
