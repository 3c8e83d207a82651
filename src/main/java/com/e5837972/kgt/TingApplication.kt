/*
 * Sets up process-wide state for the app: it installs MultiDex before `onCreate`, then initializes
 * `XimalayaKotlin` and gives each process its own WebView data directory. Next it starts a log
 * upload off the main thread when `GlobalUtil.appcontrol_isagreexieyi` is set, and installs
 * `CrashHandler`. A lifecycle callback counts started activities to detect when the app moves to
 * the foreground or background. Those transitions are mirrored into `GlobalUtil.activitynum` and
 * posted on EventBus as `Events.autoloadnativead`. Under memory pressure it empties the Fresco
 * image pipeline's memory caches.
 */
package com.e5837972.kgt

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.multidex.MultiDex

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.log.CrashHandler
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.util.AppManager
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.facebook.imagepipeline.core.ImagePipelineFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class TingApplication : Application() {
    private val TAG="TingApplication"
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before `onCreate`, so that classes in secondary dex
        // files can load during startup.
        MultiDex.install(base)
    }
    /**
     * On Android 9 and later, WebView will not share one data directory between processes of the
     * same app, so the directory is suffixed with the process name. Any exception, such as calling
     * the setter after a WebView already exists in this process, is only logged.
     */
    fun dealH5DataDirectory(context: Context?) {
        //android9.0以上系统按进程名设置WebView数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context != null) {
            try {
                val processName: String? = getCurrentProcessName(context)
                if (processName != null) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                LogUtil.e(e.toString())
            }
        }
    }

    /**
     * Finds the entry in the running app processes whose pid matches this process. It returns null
     * when there is no match.
     */
    fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }
    /**
     * Posts on the main looper. It delays the foreground event and can cancel that event if the
     * app goes to the background first.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Counts activities that are started but not yet stopped; zero means the app is in the
     * background.
     */
    var activitynum=0
    override fun onCreate() {
        super.onCreate()
        XimalayaKotlin.initialize(this)
        dealH5DataDirectory(this)
        if (GlobalUtil.appcontrol_isagreexieyi){
            // Runs in `GlobalScope` on the IO dispatcher, so `onCreate` does not wait for the
            // upload and no activity owns it.
            GlobalScope.launch(Dispatchers.IO) {
                GlobalUtil.log_check_upload(this@TingApplication)
            }
        }
        CrashHandler().init(applicationContext)
        registerActivityLifecycleCallbacks(object :ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                activitynum++
                //进入应用前台
            try {
                // Only the step from 0 to 1 counts as entering the foreground. Example: with A
                // started (1), opening B starts B (2) and then stops A (1), so no event is posted.
                if(activitynum == 1) {
                    GlobalUtil.activitynum=1
                    LogUtil.e("TingApplication","应用进入前台")
                    // The foreground event is posted one second later. If the count falls back to
                    // 0 within that second, `onActivityStopped` cancels it.
                    handler.postDelayed({
                        EventBus.getDefault().post(Events.autoloadnativead(1))
                    }, 1000)
                }
            }catch (e:Exception){
                Log.e(TAG, "onActivityStopped: $e" )
            }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                activitynum--
                try {
                    if (activitynum==0) {
                        // Clears every pending callback on this handler, including an undelivered
                        // foreground event. This keeps a quick background switch from posting the
                        // foreground event after the background one.
                        handler.removeCallbacksAndMessages(null)
                        GlobalUtil.activitynum=0
                        EventBus.getDefault().post(Events.autoloadnativead(0))
                        LogUtil.e("TingApplication","应用进入后台")
                    }
                }catch (e:Exception){
                    Log.e(TAG, "onActivityStopped: $e" )
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                AppManager.removeActivity(activity)
            }

        })
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Clears caches only at `TRIM_MEMORY_MODERATE` or higher; UI-hidden, background and
        // running-low levels are ignored. Failures from the image pipeline are logged instead of
        // thrown.
        if(level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE){
            try {
                ImagePipelineFactory.getInstance().imagePipeline.clearMemoryCaches()
            }catch (e:Exception){
                Log.e(TAG,e.toString())
            }

        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            // Clears caches on every low-memory call, with no level check.
            ImagePipelineFactory.getInstance().imagePipeline.clearMemoryCaches()
        }catch (e:Exception){
            Log.e(TAG,e.toString())
        }
    }
}
