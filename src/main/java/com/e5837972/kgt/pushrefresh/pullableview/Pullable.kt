package com.e5837972.kgt.pushrefresh.pullableview

// Content of a PullToRefreshLayout: tells whether it is at its top (pull down) or bottom (pull up)
interface Pullable {
    fun canPullDown(): Boolean
    fun canPullUp(): Boolean
}
