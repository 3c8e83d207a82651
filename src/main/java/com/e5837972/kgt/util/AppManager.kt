/*
 * Keeps the open activities in a stack that callers add to and remove from, so they can be
 * finished by class name or all at once.
 */
package com.e5837972.kgt.util

import android.app.Activity
import java.util.Stack

/** 已打开的 Activity 栈 */
object AppManager {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** 关闭类名为 className 的 Activity */
    fun finishOneActivity(className: String) {
        // filter copies the matches first, so removing from the stack does not disturb the loop;
        // every activity of that class is closed.
        activityStack.filter { it.javaClass.name == className }.forEach {
            activityStack.remove(it)
            it.finish()
        }
    }

    fun finishAll() {
        // Finishes a copy of the stack, then empties the stack in one step.
        activityStack.toList().forEach { it.finish() }
        activityStack.clear()
    }
}
