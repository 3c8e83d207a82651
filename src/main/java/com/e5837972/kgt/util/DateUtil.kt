/*
 * Formats and parses date-time strings with SimpleDateFormat in the default locale, using
 * "yyyy-MM-dd HH:mm:ss" unless a caller passes another pattern. Parse failures become null, 0 or
 * the input string rather than exceptions. The two relative-time helpers build on parseStrToDate
 * and then choose an output text.
 */
package com.e5837972.kgt.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    private const val DATETIME = "yyyy-MM-dd HH:mm:ss"

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    val nowDateTime: String
        @JvmName("nowDateTime") get() = transToString(System.currentTimeMillis())

    fun getNowDateTime(): String = nowDateTime

    /** 当前日期 yyyy-MM-dd */
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /** yyyy-MM-dd HH:mm:ss -> 毫秒，无法解析时为 0 */
    fun transToTimeStamp(date: String): Long = parseStrToDate(date, DATETIME)?.time ?: 0L

    /** 毫秒 -> yyyy-MM-dd HH:mm:ss */
    fun transToString(time: Long): String = SimpleDateFormat(DATETIME, Locale.getDefault()).format(Date(time))

    fun parseStrToDate(date: String, format: String): Date? = try {
        // An empty format falls back to DATETIME, and only ParseException is turned into null.
        SimpleDateFormat(format.ifEmpty { DATETIME }, Locale.getDefault()).parse(date)
    } catch (e: ParseException) {
        null
    }

    fun validateIsDate(date: String): Boolean = parseStrToDate(date, DATETIME) != null

    fun getYear(date: Date?): Int = field(date, Calendar.YEAR)

    /**
     * Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
     */
    fun getMonth(date: Date?): Int = field(date, Calendar.MONTH) + 1

    fun getDay(date: Date?): Int = field(date, Calendar.DAY_OF_MONTH)

    private fun field(date: Date?, field: Int): Int {
        val c = Calendar.getInstance()
        // A null date reads the field from the current time.
        c.time = date ?: Date()
        return c.get(field)
    }

    /** 距今：刚刚、x分钟前、x小时前、x天前，更早的显示日期 */
    fun getTimeDiv(date: String, format: String): String {
        val d = parseStrToDate(date, format) ?: return date
        // diff is in whole seconds. For example, 5400 s is below 86400 and gives 5400 / 3600 =
        // "1小时前". Anything from 30 days (2592000 s) on shows the plain date.
        val diff = (System.currentTimeMillis() - d.time) / 1000
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            diff < 86400 * 30 -> "${diff / 86400}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d)
        }
    }

    /** 聊天时间：今天 HH:mm，昨天 HH:mm，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm */
    fun getChatTimeDiv(date: String, format: String): String {
        val d = parseStrToDate(date, format) ?: return date
        val now = Calendar.getInstance()
        val c = Calendar.getInstance()
        c.time = d
        val days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR)
        val pattern = when {
            // The year test runs first, so a date from last year shows the full date even if it
            // was yesterday. Within the same year, days is the difference of day-of-year.
            now.get(Calendar.YEAR) != c.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            days == 0 -> "HH:mm"
            days == 1 -> "昨天 HH:mm"
            else -> "MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(d)
    }
}
