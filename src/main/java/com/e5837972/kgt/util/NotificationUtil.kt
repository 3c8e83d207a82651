/*
 * Wraps Android notification handling: creating the app's channel, posting a notification, finding
 * or clearing active notifications on badge-enabled channels, and prompting the user to allow
 * notifications. Each instance holds one channel id. The notification id, channel name and
 * description live in the companion object, so a setter called on any instance changes them for
 * all instances. sendingNotice creates or updates the channel before it builds and posts.
 * CheckAndOpenNotifications picks a runtime permission dialog on API 33+ or a settings-redirect
 * dialog on API 26–32. It adds one to HlnPush.appcontrol_push_alert_num on each refusal and calls
 * HlnPush.create_channel once notifications are allowed.
 */
package com.e5837972.kgt.util

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.e5837972.commons.extensions.toast
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.permission.PermissionUtil
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.HlnPush

class NotificationUtil(chanelId: String) {
    companion object {
        /**
         * Fixed id for every post from sendingNotice, so each new notice replaces the one still
         * shown under the same id.
         */
        private var NOTIFYID = 6551
        private var CHANEL_DESCRIPTION = "通知"
        private var CHANEL_NAME = "通知消息"

        fun newInstance(chanelId: String):NotificationUtil {
            return NotificationUtil(chanelId)
        }
    }

    /**
     * These setters write companion-level values, so they affect every NotificationUtil instance,
     * not just this one.
     */
    fun setNotifyId (i:Int){NOTIFYID = i }
    fun setChanelDescription(description:String){CHANEL_DESCRIPTION = description}
    fun setChanelName(name:String){CHANEL_NAME = name}


    /**
     * Channel that both the channel-creation methods and the notification builder use; it is set
     * once from the constructor argument.
     */
    var CHANEL_ID = ""
    init {
        this.CHANEL_ID = chanelId
    }
    private  val TAG: String =  "NotificationUtil"
    /**
     * Method and field names looked up by reflection in isEnabledV19.
     */
    private val CHECK_OP_NO_THROW = "checkOpNoThrow"
    private val OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION"

    /*
    * 发送通知
    * */
    fun sendingNotice(
        title: String,
        text: String,
        time: Long,
        voiceTF: Boolean,
        autoCancel: Boolean,
        cla: Class<*>?
    ): NotificationManagerCompat {
        // 给通知渠道创建一个id，用于和其它渠道区分
        createNotificationChannel(XimalayaKotlin.context)
        // 创建一个通知的构造器
        val notifyBuilder =
            NotificationCompat.Builder(
                XimalayaKotlin.context!!,
                CHANEL_ID
            )
        // 设置通知的图标
        notifyBuilder.setSmallIcon(R.mipmap.ic_launcher)
        // 设置通知自定义消失
        notifyBuilder.setAutoCancel(autoCancel)
        // 设置通知的标题
        notifyBuilder.setContentTitle(title)
        // 设置通知的内容
        notifyBuilder.setContentText(text)
        // The sound and vibration play only on the first post; later posts under the same NOTIFYID
        // update the notice silently.
        notifyBuilder.setOnlyAlertOnce(true)
        // 设置通知的时间
        if (time == 0L) {
            // Passing 0 means "now". For example, time = 0 stamps the current clock, while any
            // other value is used as the timestamp as given.
            notifyBuilder.setWhen(System.currentTimeMillis())
        } else {
            notifyBuilder.setWhen(time)
        }
        // 设置通知的声音震动，优先级较高的通知默认会有正在通知时效果
        if (voiceTF) {
            // 设置默认配置通知的样式
            notifyBuilder.setDefaults(
                NotificationCompat.DEFAULT_SOUND
                        or NotificationCompat.DEFAULT_VIBRATE
            )
        }
        // 设置点击事件
        if (cla != null) {
            // 从当前界面中跳转界面，需要用到意图
            val intent = Intent(XimalayaKotlin.context, cla)
            // 添加点击的事件
            val pendingIntent = PendingIntent.getActivity(
                XimalayaKotlin.context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            // Request code 0 plus FLAG_CANCEL_CURRENT cancels the earlier pending intent for the
            // same target before the new one is made. FLAG_IMMUTABLE keeps it valid on API 31+,
            // which requires a mutability flag.
            notifyBuilder.setContentIntent(pendingIntent)
        }
        // 通过系统消息管理器，管理通知
        val notificationManager = NotificationManagerCompat.from(
            XimalayaKotlin.context!!.applicationContext)
        // POST_NOTIFICATIONS 权限检测
        if (ActivityCompat.checkSelfPermission(
                XimalayaKotlin.context!!,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Posting needs POST_NOTIFICATIONS. Without it nothing is shown, and the method still
            // returns the manager.
            notificationManager.notify(NotificationUtil.NOTIFYID, notifyBuilder.build())
        } else {
            Log.e(TAG, "sendingNotice: " )
            return notificationManager
        }
        return notificationManager
    }

    /*
    * 创建通知渠道
    * */
    fun createNotificationChannel(context: Context?): String? {
        // Stays null when context is null or the API is below 26, so callers can tell whether a
        // channel was registered.
        var channelId: String? = null
        // NotificationChannel只能在8.0以上被创建
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 给通知渠道的创建一个id，用于和其它渠道的区分
            val channel = NotificationChannel(
                CHANEL_ID, CHANEL_NAME, 3
            )
            //描述信息
            channel.description = CHANEL_DESCRIPTION
            // 显示震动
            channel.enableVibration(true)
            // 打开通知的管理器
            val manager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // 创建渠道
            manager.createNotificationChannel(channel)
            //创建成功
            channelId = CHANEL_ID
        }
        // Registering an id that already exists is allowed; it updates the name and description of
        // the existing channel.
        return channelId
    }


    /**
     * Same channel as createNotificationChannel, but with lights and a badge. Because both share
     * CHANEL_ID, whichever creates the channel first fixes these behaviour settings, since Android
     * keeps them once the channel exists.
     */
    fun createNotificationChannel_important(context: Context?): String? {
        var channelId: String? = null
        // NotificationChannel只能在8.0以上被创建
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 给通知渠道的创建一个id，用于和其它渠道的区分
            val channel = NotificationChannel(
                CHANEL_ID, CHANEL_NAME, 3
            )
            //描述信息
            channel.description = CHANEL_DESCRIPTION
            // 显示震动
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.setShowBadge(true)
            // 打开通知的管理器
            val manager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // 创建渠道
            manager.createNotificationChannel(channel)
            //创建成功
            channelId = CHANEL_ID
        }
        return channelId
    }


    /*
     *  检查是否有通知权限
     * */
    private fun hasNotificationPermission(context: Context): Boolean {
        // False when no NotificationManager can be obtained. Otherwise it reports the app-wide
        // switch, through the platform manager on API 26+ and through NotificationManagerCompat
        // below that.
        return if (getNotificationManager(context) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getNotificationManager(context)?.areNotificationsEnabled()!!
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        } else {
            false
        }
    }

    /*
     * 得到系统通知 NotificationManager
     * @param context
     * @return
     */
    private fun getNotificationManager(context: Context?): NotificationManager? {
        // Returns null for a null context. It also returns null when the lookup or cast throws,
        // because casting a null service to the non-null type throws and the catch absorbs it.
        var notificationManager: NotificationManager? = null
        if (context != null) {
            try {
                notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            } catch (e: Throwable) {
                // Ignore
            }
        }
        return notificationManager
    }

    /*
     * 清除红点
     * */
    fun clearRedBadge(context: Context) {
        val nm = getNotificationManager(context)
        // Channels and activeNotifications are queried only on API 26+, so older versions return
        // without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        //获取所有渠道id
        val disturbChannels = getRedBadgeChannel(context)
        // With no badge-enabled channels there is nothing to clear, so the active notifications
        // are never fetched.
        if (disturbChannels.isEmpty()) {
            return
        }
        //遍历查询出来的所有的通知，找出哪些通知属于这些disturbChannels
        val activeNotifications = nm?.activeNotifications ?: return
        for (notification in activeNotifications) {
            if (disturbChannels.contains(notification.notification.channelId)) {
                // Cancels by id alone. For example, a notice with id 6551 on a channel that shows
                // badges is removed, while notices on other channels stay.
                nm.cancel(notification.id) //将指定通知移除
            }
        }
    }

    /*
* 获取通知中开启了DOT小圆点的通道
* */
    private fun getRedBadgeChannel(context: Context): List<String> {
        // Collects the ids of channels whose canShowBadge is true. For example, channels A (badge
        // on) and B (badge off) give [A]. The list is empty when there is no manager or the API is
        // below 26.
        val disturbChannels: MutableList<String> = ArrayList()
        val notificationManager = getNotificationManager(context)
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channels = notificationManager.notificationChannels ?: return disturbChannels
                for (channel in channels) {
                    if (channel.canShowBadge()) {  //使用红点的
                        val channelId = channel.id
                        disturbChannels.add(channelId)
                    }
                }
            }
        }
        return disturbChannels
    }

    /*
     * 判断是否有红点
     * */
    fun hasRedMessage(context: Context): Boolean {
        // Uses the same channel filter as clearRedBadge, but stops at the first match instead of
        // cancelling anything.
        val nm = getNotificationManager(context)
        if (nm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //获取所有渠道id
                val disturbChannels = getRedBadgeChannel(context)
                if (disturbChannels.isEmpty()) {
                    return false
                }
                //遍历查询出来的所有的通知，找出哪些通知属于这些disturbChannels
                val activeNotifications = nm.activeNotifications ?: return false
                for (notification in activeNotifications) {
                    if (disturbChannels.contains(notification.notification.channelId)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /*
    * 获取当前所有通知
    * */
    fun getNotificationList(context: Context?): Array<StatusBarNotification?>? {
        // Stays null when no manager is found or the reflective call throws; the exception is only
        // logged.
        var startedNotifs: Array<StatusBarNotification?>? = null
        try {
            val notificationManager = getNotificationManager(context)
            if (notificationManager != null) {
                // getDeclaredMethod searches only the manager's exact runtime class, not its
                // superclasses.
                val method = notificationManager.javaClass
                    .getDeclaredMethod("getActiveNotifications")
                val obj = method.invoke(notificationManager)
                return obj as Array<StatusBarNotification?>
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        return startedNotifs
    }

    /**
     * 取通知权限，并弹出取权提示
     * */
    fun CheckAndOpenNotifications(ac: FragmentActivity, limitnum: Boolean) {
        // The permission dialog path runs only on API 33+ and while fewer than three refusals are
        // counted (count <= 2). Otherwise control falls to the else branch, which checks the
        // app-wide switch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && HlnPush.appcontrol_push_alert_num <= 2) {
            if (ContextCompat.checkSelfPermission(
                    ac,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            )
            {
                // When limitnum is set and GlobalUtil.appcontrol_viewnum is below 2, no dialog is
                // shown yet. For example, viewnum 1 with limitnum true shows nothing, while
                // viewnum 2 shows the dialog.
                if (GlobalUtil.appcontrol_viewnum < 2 && limitnum){

                } else {
                    AlertDialog.Builder(ac)
                        .setMessage(ac.getString(R.string.info_request_notications))
                        .setTitle(ac.getString(R.string.request_permission))
                        .setCancelable(false)
                        .setPositiveButton(
                            ac.getString(R.string.confirm)
                        ) { di: DialogInterface, i: Int ->
                            PermissionUtil.with(ac)
                                .permission(Manifest.permission.POST_NOTIFICATIONS)
                                .onGranted {
                                    // Once the system grants the permission, the push channel is
                                    // set up straight away.
                                    HlnPush.create_channel()
                                }
                                .onDenied {
                                    // A system-level denial counts as one refusal. After the count
                                    // passes 2, later calls skip this dialog path.
                                    HlnPush.appcontrol_push_alert_num = HlnPush.appcontrol_push_alert_num + 1
                                    ac.toast(ac.getString(R.string.deny_notications_service))
                                } .start()
                        }
                        .setNegativeButton(
                            ac.getString(R.string.cancel)
                        ) { di: DialogInterface, i: Int ->
                            HlnPush.appcontrol_push_alert_num =
                                HlnPush.appcontrol_push_alert_num + 1
                            di.dismiss()
                        }
                        .show()
                }
            } else {
                // The permission is already held, so only the channel setup is needed.
                HlnPush.create_channel()
            }
        } else {
            // 低于33，或已多次拒绝授权
            val enabled = hasNotificationPermission(ac.baseContext)
            if (enabled) {
                HlnPush.create_channel()
            } else {
                checkandalert_26to33(ac)
            }
        }
    }
    /**
     * Shows no dialog and calls HlnPush.create_channel only when notifications are already
     * allowed, so it can run on every resume without prompting.
     */
    fun CheckAndOpenNotifications_onresume(ac: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(ac,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            ) {
                HlnPush.create_channel()
            }
        } else {
            if (hasNotificationPermission(ac.baseContext)) {
                HlnPush.create_channel()
            }
        }
    }
    /*
    * 提醒弹窗，提醒打开通知权限
    * */
    fun checkandalert_26to33(ac: FragmentActivity) {
        Log.e(TAG, "checkandalert_26to33: " )
        // Android versions below 26 and from 33 on get no dialog here. For 26–32 the confirm
        // button leads to the system notification settings rather than a runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O&&Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            AlertDialog.Builder(ac)
                .setMessage(ac.getString(R.string.info_request_notications))
                .setTitle(ac.getString(R.string.request_permission))
                .setCancelable(false)
                .setPositiveButton(
                    ac.getString(R.string.confirm)
                ) { di: DialogInterface, i: Int ->
                    openNotificationSettingsForApp(ac)
                }
                .setNegativeButton(
                    ac.getString(R.string.cancel)
                ) { di: DialogInterface, i: Int ->
                    HlnPush.appcontrol_push_alert_num =
                        HlnPush.appcontrol_push_alert_num + 1
                    // Cancelling raises the same refusal counter used by
                    // CheckAndOpenNotifications, though that counter only gates the API 33+ path.
                    di.dismiss()
                }
                .show()
        }
    }

    /**
     * 判断系统通知栏是否打开了 APP 通知渠道
     * */
    fun isNotifyEnabled(context: android.content.Context): Boolean {
        // Reads the system per-app switch; below API 26 a failed reflective lookup returns true,
        // from 26 on it falls back to NotificationManagerCompat.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isEnableV26(context)
        } else {
            isEnabledV19(context)
        }
    }

    /**
     * 8.0以下的判断系统通知栏是否打开了 APP 通知渠道
     * */
    private fun isEnabledV19(context: android.content.Context): Boolean {
        // Asks AppOpsManager, through reflection, whether the notification op is allowed for this
        // app's uid and package.
        val mAppOps =
            context.getSystemService(android.content.Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        var appOpsClass: Class<*>?
        try {
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String::class.java
            )
            //AppOpsManager.OP_POST_NOTIFICATION
            val opPostNotificationValue =
                appOpsClass.getDeclaredField(OP_POST_NOTIFICATION)
            // The field is static, so the object passed to get is ignored and the call returns the
            // op's int value.
            val value = opPostNotificationValue[Int::class.java] as Int
            return checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) as Int ==
                    AppOpsManager.MODE_ALLOWED
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so a failed reflective lookup is treated as "enabled".
        return true
    }

    /**
     * 8.0或以上判断系统通知栏是否打开了 APP 通知渠道
     * */
    private fun isEnableV26(context: android.content.Context): Boolean {
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        return try {
            val someManager =
                context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            // getService is a hidden accessor, so setAccessible is needed before the call. Its
            // result is then queried per package and uid.
            val method = someManager.javaClass.getDeclaredMethod("getService")
            method.isAccessible = true
            val iNotificationManager = method.invoke(someManager)
            val method1 = iNotificationManager.javaClass.getDeclaredMethod(
                "areNotificationsEnabledForPackage", String::class.java, Int::class.java
            )
            method1.isAccessible = true
            method1.invoke(iNotificationManager, pkg, uid) as Boolean
        } catch (e: java.lang.Exception) {
            // Any reflection failure falls back to the public app-wide check.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * 打开APP通知渠道
     * */
    fun openNotificationSettingsForApp(context: android.content.Context) {
        // If notifications are already enabled, no settings screen opens.
        if (isNotifyEnabled(context)) {
            return
        }
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The "app_package"/"app_uid" pair and the android.provider.extra.APP_PACKAGE extra are
        // both supplied, so settings screens that read either form find the package.
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
    }
}
