package com.e5837972.kgt.util

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences: `var x by Preference(context, "key", default)`.
 * Without a context it uses XimalayaKotlin.context. The file is read at each access, not when the
 * delegate is made, so an Activity may pass itself before it is attached.
 */
class Preference<T>(private val context: Context?, private val name: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    constructor(name: String, default: T) : this(null, name, default)

    private val prefs: SharedPreferences
        get() {
            val c = context ?: XimalayaKotlin.context
            return c.getSharedPreferences(c.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

    @Suppress("UNCHECKED_CAST")
    private fun findPreference(name: String, default: T): T = with(prefs) {
        val res: Any? = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("Preference type not supported: $name")
        }
        res as T
    }

    private fun putPreference(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("Preference type not supported: $name")
        }.apply()
    }
}
