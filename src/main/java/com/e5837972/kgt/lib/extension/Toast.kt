/*
 * Shows short toasts from a context, a nullable context or a fragment; the last two do nothing
 * when no context is available.
 */
package com.e5837972.kgt.lib.extension

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(msg: String?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOn")
fun toast(context: Context?, msg: String?) {
    context?.toast(msg)
}

fun toast(fragment: Fragment, msg: String?) {
    fragment.context?.toast(msg)
}
