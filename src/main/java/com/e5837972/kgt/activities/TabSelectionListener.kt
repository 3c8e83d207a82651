/*
 * Tab listener whose selected, unselected and reselected callbacks are all empty, so attaching it
 * changes nothing.
 */
package com.e5837972.kgt.activities

import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

}
