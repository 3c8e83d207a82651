/*
 * Base activity that puts every screen inside the shared activity_base layout (toolbar, main
 * content frame, bottom container) and holds the subclass's ViewBinding. onCreate installs that
 * layout, then init sets up the toolbar, calls bindView and runs prepareData, initView, initEvent
 * and initData in that order; onNewIntent runs only prepareData again. It also offers helpers for
 * a loading dialog, a background image loaded with Glide, a bottom navigation fragment, a
 * transparent status bar and runtime permissions. When the activity comes back from the
 * unknown-sources settings screen, it resumes a pending app install.
 */
package com.e5837972.kgt.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.e5837972.kgt.R
import com.e5837972.kgt.fragment.BottomFragment
import com.e5837972.kgt.fragment.QuickControlsFragment
import com.e5837972.kgt.lib.dialog.LoadingDialog
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.InstallUtil

import java.util.Timer

/**
 * T is the binding type that bindView returns; the superclass is the BaseActivity in the
 * activities package, not this class.
 */
abstract class BaseActivity<T : ViewBinding> : com.e5837972.kgt.activities.BaseActivity(), CreateInit<T> {
    private val useDynamicTheme = true // 用于标识是否使用动态主题
    private var showTransparentTop: Boolean = false // 用于标识是否显示透明顶栏
    protected lateinit var context: Context
    private var loadingDialog: LoadingDialog? = null
    private var layout_content: FrameLayout? = null
    private var layout_maincontent: RelativeLayout? = null
    lateinit var mBinding: T // 界面的绑定类
    private lateinit var fragment: BottomFragment
    lateinit var mtimer: Timer


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Installs the shared shell layout; the subclass's own view is later placed inside its
        // frameLayout through the setContentView(View) override.
        super.setContentView(R.layout.activity_base)

        context = this

        init()
    }



    protected open fun init() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        layout_maincontent = findViewById<RelativeLayout>(R.id.baseLayout)


        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_return)
        toolbar.setTitleTextColor(getColor(R.color.normal_title_color))
        // The binding is stored before prepareData and the init hooks below run, so those hooks
        // can use mBinding.
        mBinding = bindView() as T
        layout_content = findViewById(R.id.frameLayout)
        // setSupportActionBar ran above, so supportActionBar is non-null here.
        supportActionBar!!.setHomeButtonEnabled(true)

        prepareData(intent)

        initView()

        initEvent()

        initData()
    }

    /**
     * A reused instance only re-reads the new intent; views and listeners stay as init set them.
     */
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        prepareData(intent)
    }

    /**
     * 隐藏titlebar
     */
    fun hideTitleBar()
    {
        supportActionBar!!.hide()
    }


    /**
     * 设置标题
     */
    fun setTitle( title:String?)
    {
        supportActionBar!!.title = title
    }

    fun setPageBackGround( imgurl:String)
    {
        // Loads the URL as a Bitmap and, once it is ready, sets it as the background of
        // baseLayout.
        Glide.with(BaseActivity@this)
            .asBitmap()
            .load(imgurl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                     val drawable: Drawable = BitmapDrawable(resource)
                    layout_maincontent!!.background = drawable
                }
            })


    }

    /**
     *bottom
     */
    open fun showBottomButtonControl(show: Boolean, page:Int) {

        // With show true, each call creates and adds a new BottomFragment; with show false, only
        // the most recently created one is hidden, and nothing happens if none was ever created.
        val transaction = supportFragmentManager.beginTransaction()

        /**
         * 接下来需要获取BottomFragment的实例对象
         */
        if (show) {
            fragment = BottomFragment.newInstance()
            transaction.add(R.id.bottom_container, fragment!!)
                .commitAllowingStateLoss()
            //延迟600ms后设置当前页
            findViewById<Toolbar>(R.id.toolbar).postDelayed({
                fragment.setCurrentPage(page)
            }, 600)
        } else {
            if (::fragment.isInitialized) transaction.hide(fragment).commitAllowingStateLoss()
        }
    }

    override fun setContentView(view: View) {
        // Whatever the content frame holds is replaced; layout_content is assigned only in init,
        // so this override works only after init has run.
        layout_content!!.removeAllViews()
        layout_content!!.addView(view)
    }

    /**
     * 沉浸式状态栏
     */
    protected fun immersionStatusBar() {
        // Lets content draw under the status bar and makes the bar transparent, so the layout
        // extends to the top edge.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's navigation icon arrives as android.R.id.home and closes the activity; the
        // superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * 显示/关闭加载动画
     *
     * @param show 是否显示
     */
    protected fun showLoading(show: Boolean, tip: String? = null) {
        // The dialog is created on first use and reused after that, so a call with show false
        // before any show creates it just to dismiss it.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(this)
        if (show) {
            // A null or empty tip falls back to the default waiting text.
            if (!tip.isNullOrEmpty()) {
                loadingDialog!!.setTip(tip)
            } else {
                loadingDialog!!.setTip("请稍后...")
            }
            loadingDialog!!.show()
        } else {
            loadingDialog!!.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the unknown-sources request code on N or later. The install starts only if
        // an update path was saved and the app can now request package installs; otherwise the
        // user gets a toast asking them to enable the permission.
        if (requestCode == InstallUtil.UNKNOWN_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if (GlobalUtil.app_update_savepath != ""){
                if (packageManager.canRequestPackageInstalls()) {
                    val installUtil = InstallUtil(this, GlobalUtil.app_update_savepath)
                    installUtil.install()
                } else {
                    // 提示用户打开未知来源权限
                    showToast("更新应用请按提示打开未知来源权限")
                }
            }
        }
    }


    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 定义常量（可选）
     */
    private val GENERIC_PERM_HANDLER = 100

    /**
     * Activity 中申请权限的方法
     * @param activity 当前的 Activity（可空）
     * @param permission 需要申请的权限
     * @param requestCode 请求码
     */
     fun requestPermission(activity: Activity?, permission: String, requestCode: Int) {
        // With a null activity no request is made and no result callback follows.
        activity?.let {
            ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode)
        }
    }


    /**
     * 处理权限请求的结果
     *
     * @param activity 当前的 Activity（可空）
     * @param fragment 当前的 Fragment（可空）
     * @param requestCode 请求码
     * @param permissions 请求的权限数组
     * @param grantResults 授权结果数组
     */
     fun handlePermissionResult(
        activity: Activity?,
        fragment: Fragment?,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onDeniedPermanently: () -> Unit
    ) {
        // 检查权限是否被授予
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 权限被授予，执行回调
            onGranted()
        } else {
            // 权限被拒绝
            if (shouldShowRequestPermissionRationale(activity, fragment, permissions[0])) {
                // 用户拒绝，但未永久拒绝，可以提示用户解释为什么需要该权限
                onDenied()
            } else {
                // 用户永久拒绝授权，引导用户手动开启权限
                onDeniedPermanently()
            }
        }
    }

    /**
     * 检查是否应该显示权限的理由
     *
     * @param activity 当前的 Activity（可空）
     * @param fragment 当前的 Fragment（可空）
     * @param permission 权限名称
     * @return 如果应该显示解释权限用途理由，则返回 true，否则返回 false
     */
    private fun shouldShowRequestPermissionRationale(
        activity: Activity?,
        fragment: Fragment?,
        permission: String
    ): Boolean {
        // The activity is used in preference to the fragment; with both null the result is false,
        // which handlePermissionResult treats as a permanent denial and so calls
        // onDeniedPermanently.
        return when {
            activity != null -> ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            fragment != null -> fragment.shouldShowRequestPermissionRationale(permission)
            else -> false
        }
    }
    /**
     * 引导用户到应用设置页面以手动开启权限
     *
     * @param context 应用的上下文
     */
     fun openAppSettings(context: Context) {
        // Opens the system details page for this app's own package, where permissions can be
        // switched on by hand.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    var checkedDocumentPath = ""
    var configItemsToExport = LinkedHashMap<String?, Any?>()
    var isAskingPermissions = false
    var actionOnPermission: ((granted: Boolean) -> Unit)? = null

}
