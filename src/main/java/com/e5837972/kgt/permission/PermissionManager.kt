/*
 * Checks and requests Android runtime permissions through EasyPermissions. For each media type it
 * picks the permission to test by platform version: the legacy storage permission before API 33
 * and the granular media permission from API 33 on. Requests go through the same library, so the
 * host activity receives the results.
 */
package com.e5837972.kgt.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import pub.devrel.easypermissions.EasyPermissions

object PermissionManager {

    fun checkPermission(context: Activity, perms:String): Boolean {
        return EasyPermissions.hasPermissions(context, perms)
    }
    fun checkPermission_storage(context: Activity): Boolean {
        // Before API 33 (TIRAMISU) storage access is judged by WRITE_EXTERNAL_STORAGE, and from 33
        // on by READ_MEDIA_AUDIO. The result is therefore the same as checkPermission_read_AUDIO
        // on every version.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            checkPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
        }
    }
    fun checkPermission_read_AUDIO(context: Activity): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //minsdk33，write那个过时了
            checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            checkPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
        }
    }
    /**
     * Same version split as the audio check, with READ_MEDIA_VIDEO as the permission from API 33
     * on.
     */
    fun checkPermission_read_VIDEO(context: Activity): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //minsdk33，write那个过时了
            checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            checkPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
        }
    }
    /**
     * Same version split again, with READ_MEDIA_IMAGES as the permission from API 33 on.
     */
    fun checkPermission_read_IMAGES(context: Activity): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //minsdk33，write那个过时了
            checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
        }
    }
    /**
     * tip is the explanation shown to the user. The activity's permission-result handling must
     * compare against requestCode to tell this request apart from others.
     */
    fun requestPermission(context: Activity, tip:String, requestCode: Int, perms:String) {
        EasyPermissions.requestPermissions(context, tip, requestCode, perms)
    }
}
