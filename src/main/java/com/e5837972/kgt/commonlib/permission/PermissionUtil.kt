/*
 * Collects permissions and two callbacks through chained calls, then start asks PermissionX for
 * the whole list in one request. The granted callback runs only when every permission is granted;
 * any refusal runs denied. Callbacks default to doing nothing, later onGranted or onDenied calls
 * replace earlier ones, and repeated permission calls add to the list.
 */
package com.e5837972.kgt.commonlib.permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** PermissionUtil.with(activity).permission(...).onGranted { }.onDenied { }.start() */
class PermissionUtil private constructor(private val activity: FragmentActivity) {
    private val permissions = mutableListOf<String>()
    private var granted: () -> Unit = {}
    private var denied: () -> Unit = {}

    fun permission(vararg permission: String): PermissionUtil {
        permissions.addAll(permission)
        return this
    }

    fun onGranted(action: () -> Unit): PermissionUtil {
        granted = action
        return this
    }

    fun onDenied(action: () -> Unit): PermissionUtil {
        denied = action
        return this
    }

    fun start() {
        PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ ->
            if (allGranted) granted() else denied()
        }
    }

    companion object {
        fun with(activity: FragmentActivity) = PermissionUtil(activity)
    }
}
