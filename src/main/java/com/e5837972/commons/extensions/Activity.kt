/*
 * Attaches a view and an optional title to an AlertDialog and shows it, closable by an outside
 * touch. It does nothing for a destroyed or finishing activity, and titleId 0 means no title.
 */
package com.e5837972.commons.extensions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog

fun Activity.setupDialogStuff(view: View, dialog: AlertDialog, titleId: Int = 0) {
    if (isDestroyed || isFinishing) {
        return
    }
    dialog.apply {
        setView(view)
        if (titleId != 0) {
            setTitle(titleId)
        }
        setCanceledOnTouchOutside(true)
        show()
    }
}
