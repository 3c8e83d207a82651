/*
 * Reads the app's current language code and uses reflection on hidden framework classes to change
 * the system-wide configuration locale. updateLanguage fetches the activity manager, edits its
 * Configuration and pushes it back, then tells the backup manager that settings data changed.
 * Every failure in that sequence is caught and only its stack trace is printed.
 */
package com.e5837972.kgt.util

import android.app.backup.BackupManager
import android.content.Context
import android.content.res.Configuration
import com.e5837972.commons.helpers.isNougatPlus
import java.util.Locale

object LanguageUtils {
    fun metalanguage(mContext: Context): String {
        var language: String
        try{
            // Nougat introduced LocaleList, whose first entry is the preferred locale, while older
            // releases expose a single locale; any exception falls back to "zh".
            language =  if (isNougatPlus()) {
                mContext.applicationContext.resources.configuration.locales[0].language
            } else {
                mContext.applicationContext.resources.configuration.locale.language
            }
        }catch (e:Exception){
            language = "zh";
        }


        return language
    }
    fun updateLanguage(locale: Locale) {
        try {
            var clazz = Class.forName("android.app.IActivityManager");
            var clazz2 = Class.forName("android.app.ActivityManagerNative");
            var method = clazz2.getDeclaredMethod("getDefault");

            // getDefault is static, so the receiver argument passed to invoke is ignored.
            var iActivityManager = method.invoke(clazz2);

            var method3 = clazz.getDeclaredMethod("getConfiguration");

            var config = method3.invoke(iActivityManager) as Configuration

            if (isNougatPlus()) {
                config.setLocale(locale)
            } else {
                config.locale = locale
            }
            val userSetLocale = Class.forName("android.content.res.Configuration").getField(
                "userSetLocale"
            )
            // Marks the locale as one the user chose explicitly rather than a default.
            userSetLocale.set(config,true);
            val clzConfig = arrayOfNulls<Class<*>>(1)
            clzConfig[0] = Configuration::class.java;
            val method2 = clazz.getDeclaredMethod("updateConfiguration",*clzConfig)

            // The change applies system-wide, and any exception raised by the reflective call,
            // such as a missing permission, ends up in the catch below.
            method2.invoke(iActivityManager,config)

            // Tells the backup manager that the settings provider's data changed, so the new
            // locale can be included in a backup.
            BackupManager.dataChanged("com.android.providers.settings")

        } catch (e:Exception) {

            e.printStackTrace();
        }

    }
}
