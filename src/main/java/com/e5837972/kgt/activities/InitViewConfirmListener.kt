/*
 * Dialog click handler in which cancel and confirm both just dismiss the dialog and the center
 * button does nothing.
 */
package com.e5837972.kgt.activities

import com.e5837972.kgt.util.Dialog_confirm

class InitViewConfirmListener(private val alertTs: Dialog_confirm) :
    Dialog_confirm.ClickInterface {
    override fun doCancel() {
        alertTs.dismiss()
    }

    override fun doCofirm() {
        alertTs.dismiss()
    }

    override fun doCenter() {
    }
}
