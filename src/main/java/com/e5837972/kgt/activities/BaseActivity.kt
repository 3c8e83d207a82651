/*
 * Shows or hides a QuickControlsFragment in the subclass layout's bottom_container, and offers a
 * short toast. showQuickControl first adopts a fragment already attached to that container, such
 * as one the fragment manager restored, so a second copy is not added.
 */
package com.e5837972.kgt.activities

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.e5837972.kgt.R
import com.e5837972.kgt.fragment.QuickControlsFragment

/**
 * Base of the screens that set their own layout (with its own toolbar and bottom_container);
 * base.BaseActivity builds on it.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Unset until a fragment is found in bottom_container or added to it; isInitialized is checked
     * before every use.
     */
    private lateinit var quickfragment: QuickControlsFragment

    /**
     * 显示/隐藏快捷控制栏
     */
    open fun showQuickControl(show: Boolean) {

        // One transaction per call; when hiding with no fragment known, it is never committed.
        val transaction = supportFragmentManager.beginTransaction()

        /**
         * 接下来需要获取QuickControlsFragment的实例对象
         */
        if (!::quickfragment.isInitialized) {
            (supportFragmentManager.findFragmentById(R.id.bottom_container) as? QuickControlsFragment)
                ?.let { quickfragment = it }
        }
        if (show) {
            if (::quickfragment.isInitialized) {
                transaction.show(quickfragment)
            } else {
                quickfragment = QuickControlsFragment.newInstance()
                transaction.add(R.id.bottom_container, quickfragment!!)
            }
            // commitAllowingStateLoss lets the change go through even after the state has been
            // saved, and such a change can be lost on restore.
            transaction.commitAllowingStateLoss()
        } else if (::quickfragment.isInitialized) {
            transaction.hide(quickfragment!!).commitAllowingStateLoss()
        }
    }

    open fun showToast(str: String) {
        Toast.makeText(this@BaseActivity, str, Toast.LENGTH_SHORT).show()
    }
}

typealias BaseActivityTwo = BaseActivity
