/*
 * Holds only a log tag and adds nothing to BaseViewModel.
 */
package com.e5837972.kgt.fragment.vm

import android.app.Application

import com.e5837972.kgt.base.BaseViewModel

class BottomViewModel(val app: Application) : BaseViewModel(app) {
    val TAG ="BottomViewModel"
}
