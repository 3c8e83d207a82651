package com.e5837972.kgt.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The play queue sheet (written with the player). */
class QueuelistFragment : BottomSheetDialogFragment() {
    companion object {
        fun newInstance() = QueuelistFragment()
    }
}
