/*
 * Wraps an APK path and an Activity to check and launch installation of that package.
 * getUninatllApkInfo only tests whether the package manager can parse the archive, and install
 * records the path in GlobalUtil before passing it to ApkInstallUtils.install. The start methods
 * open the system installer with either a raw file URI or a FileProvider content URI.
 * startInstallO uses the content URI only once the app may request installs; otherwise it shows a
 * dialog that sends the user to the unknown-sources settings screen.
 */
package com.e5837972.kgt.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class InstallUtil(val mAct: Activity,private val mPath:String){

     fun getUninatllApkInfo(): Boolean {
         var flag: Boolean
         try {
             val packManager = mAct.packageManager
             // getPackageArchiveInfo returns null when the file cannot be read as a package, and
             // any thrown exception is also reported as false.
             val packInfo = packManager.getPackageArchiveInfo(mPath, PackageManager.GET_ACTIVITIES)
             flag = packInfo != null
         } catch (e: Exception) {
             flag = false
         }
         return flag
     }

    fun install() {
        try {
            // An empty path leaves the previously saved update path unchanged.
            if (mPath != ""){
                GlobalUtil.app_update_savepath = mPath;
            }
            ApkInstallUtils.install(XimalayaKotlin.context.applicationContext, mPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun startInstall() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse("file://$mPath"), "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mAct.startActivity(intent)
    }

    fun startInstallN() {
        val data: Uri
        val intent: Intent
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // mPath, or getUriForFile throws IllegalArgumentException.
        data = FileProvider.getUriForFile(mAct.applicationContext,  "com.e5837972.kgt.provider", File(mPath))
        intent = Intent(Intent.ACTION_VIEW)
        intent.setAction("android.intent.action.INSTALL_PACKAGE")
        // setFlags replaces every flag, so the read grant has to be added after it for the
        // installer to open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        mAct.startActivity(intent)
    }

    fun startInstallO() {
         // This check is available from Android 8.0 and is true only once the user has let this
         // app install unknown apps.
         if(mAct.packageManager.canRequestPackageInstalls()){
             startInstallN()
         }else{
             val alert =  Dialog_confirm(mAct);
             alert.setTitle("安装应用需要打开未知来源权限，请去设置中开启权限");
             alert.setHidden_centerbtn(true);
             alert.show();
             alert.setClickListener(object : Dialog_confirm.ClickInterface {
                 override fun doCancel() {
                     alert.dismiss();
                 }

                 override fun doCofirm() {
                     val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                     // The Activity receives UNKNOWN_CODE in onActivityResult when the user comes
                     // back from settings, and any retry of the install is left to it.
                     mAct.startActivityForResult(intent, UNKNOWN_CODE)
                     alert.dismiss();

                 }

                 override fun doCenter() {

                 }

             });
         }
    }

    companion object {
        /**
         * Request code sent with the settings intent; because it is a var, it can be changed
         * before startInstallO runs.
         */
        var UNKNOWN_CODE = 2018
    }
}
