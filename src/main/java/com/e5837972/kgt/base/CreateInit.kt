package com.e5837972.kgt.base

import android.content.Intent

import androidx.viewbinding.ViewBinding

/**
 * Setup hooks for a screen; prepareData may receive null and bindView may return null.
 */
interface CreateInit<T: ViewBinding> {
    /**
     * 用于传递 Intent 过来的数据，可为 null
     */
    fun prepareData(intent: Intent?)

    /**
     * 绑定 View
     */
    fun bindView(): T?

    /**
     * 初始化某些数据
     */
    fun initData()

    /**
     * 初始化 View
     */
    fun initView()

    /**
     * 绑定事件
     */
    fun initEvent()
}
