/*
 * Shows a full-width popup inflated from a binding. The first two buttons run the listeners the
 * caller passes in; cancel only dismisses. Being focusable, it takes focus while shown.
 */
package com.e5837972.kgt.member.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.e5837972.kgt.databinding.PopSelectPhotocutBinding

/** Bottom choice of a photo source: the album, the camera, or cancel. */
class PhotoPopupWindow(context: Activity, selectListener: View.OnClickListener, cameraListener: View.OnClickListener) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    init {
        val binding = PopSelectPhotocutBinding.inflate(context.layoutInflater)
        contentView = binding.root
        isFocusable = true
        // These listeners are not wrapped, so closing the popup after select or camera is left to
        // them.
        binding.iconBtnSelect.setOnClickListener(selectListener)
        binding.iconBtnCamera.setOnClickListener(cameraListener)
        binding.iconBtnCancel.setOnClickListener { dismiss() }
    }
}
