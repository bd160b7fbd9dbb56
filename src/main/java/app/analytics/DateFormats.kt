/*
 * Holds shared SimpleDateFormat instances and small helpers that format epoch-millisecond
 * timestamps and compare them by elapsed days, elapsed hours or calendar day. Every caller reuses
 * the same formatter objects. isSameDay compares through shortDateFormat, and isMoreThanHours logs
 * its inputs through dateTimeFormat.
 */
package app.analytics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateFormats {
    // 通用格式
    val shortDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()) // 月/日/年
    /**
     * MMM renders month names in the device's default locale, so this output's text changes with
     * the language setting, unlike the Locale.CHINA patterns.
     */
    val mediumDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()) // 月 日, 年
    val chineseDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) // 年月日格式
    val chineseDateTimeFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA) // 年月日时分
    /**
     * The day digits run straight into the hour with no separator between them.
     */
    val dateTimeNoSpaceFormat = SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.CHINA) // 年月日时分
    val dateTimeMinuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) // 年月日时分
    val monthDayTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA) // 月日时分
    val dayTimeFormat = SimpleDateFormat("dd:HH:mm", Locale.CHINA) // 日时分
    val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault()) // 时:分
    val minuteSecondFormat = SimpleDateFormat("mm:ss", Locale.getDefault()) // 分:秒
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()) // 时:分:秒
    // 添加一些其他常用格式
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val minuteFormat = SimpleDateFormat("mm", Locale.CHINA)
    val hourFormat = SimpleDateFormat("HH", Locale.CHINA)

    /**
     * 判断时间差是否超过指定天数
     */
    fun isIntervalDayElapsed(intervalDay: Int, lastTime: Long): Boolean {
        // abs makes a lastTime in the future count as elapsed too. The 1000L literal keeps the
        // product in Long, so large intervalDay values cannot overflow Int. With intervalDay 1,
        // the threshold is 86,400,000 ms, and a difference of exactly that returns false.
        val elapsed = System.currentTimeMillis() - lastTime
        val show = abs(elapsed) > intervalDay * (3600 * 24 * 1000L)
        AppLogger.d("intervalDay $elapsed show $show ")
        return show
    }

    /**
     * 判断是否是同一天
     */
    fun isSameDay(timesStart: Long, timesEnd: Long): Boolean {
        // Compares only the calendar dates as formatted in the default time zone, so 23:59 and
        // 00:01 of the next day count as different days though only two minutes apart.
        val calendarStart = Calendar.getInstance()
        calendarStart.timeInMillis = timesStart
        val calendarEnd = Calendar.getInstance()
        calendarEnd.timeInMillis = timesEnd
        return shortDateFormat.format(calendarStart.time) == shortDateFormat.format(calendarEnd.time)
    }

    /**
     * 获取格式化后的日期
     */
    fun formatShortDate(timestamp: Long): String {
        return shortDateFormat.format(Date(timestamp))
    }

    /**
     * 获取格式化后的时间
     */
    fun formatDate(timestamp: Long, format: SimpleDateFormat): String {
        return format.format(Date(timestamp))
    }


    /**
     * 判断时间差是否超过指定的小时数
     */
    fun isMoreThanHours(intervalHour: Int, timesStart: Long, timesEnd: Long): Boolean {
        // The difference is not absolute: an end before the start gives a negative value and
        // returns false. With intervalHour 2, the difference must exceed 7,200,000 ms.
        val aa = timesEnd - timesStart
        val show = aa > intervalHour * (3600 * 1000L)
        AppLogger.d("moreMinueHours ${formatDate(timesStart, dateTimeFormat)}  timesEnd ${formatDate(timesEnd, dateTimeFormat)}")
        return show
    }
}
