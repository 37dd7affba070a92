/*
 * Top-level helpers that turn Unix timestamps in seconds into date and time strings, count
 * calendar days between two dates, and render durations as text. Each formatter builds a new
 * SimpleDateFormat on every call with the default time zone and locale, so the functions share no
 * state. Most of the timestamp formatters return an empty string for zero instead of formatting
 * the epoch.
 */
@file:JvmName("DateFormatUtils")
@file:JvmMultifileClass

package com.syrefen.aikeyboard.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Counts calendar days from date1 to date2. It adds a full year length for each year from year1 up
 * to year2, using the Gregorian leap rule, then adds the day-of-year difference. For example, Dec
 * 31 2023 to Jan 1 2024 gives 365 + (1 - 365) = 1.
 */
fun differentDays(date1: Date, date2: Date): Int {
    val calendar1 = Calendar.getInstance() //得到日历
    calendar1.time = date1 //把当前时间赋给日历
    val calendar2 = Calendar.getInstance()
    calendar2.time = date2
    val day1: Int = calendar1.get(Calendar.DAY_OF_YEAR) //获取日期
    val day2: Int = calendar2.get(Calendar.DAY_OF_YEAR)
    var year1 = calendar1.get(Calendar.YEAR) //获取年份
    val year2 = calendar2.get(Calendar.YEAR)
    if (year1 != year2) //不同年
    {
        var timeDistance = 0
        for (i in year1 until year2) {
            timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) //闰年
            {
                366
            } else  //不是闰年
            {
                365
            }
        }
        return timeDistance + (day2 - day1)
    } else  //同一年
    {
        val dayD = day2 - day1
        println("判断day2 - day1 : $dayD")
        return dayD
    }
}

/**
 * Formats a seconds-since-epoch string as yyyy.MM.dd. A null input returns the placeholder text
 * instead.
 */
fun getDateAndWeek(time: String?): String {
    time ?: return "待定"
    val format = SimpleDateFormat("yyyy.MM.dd")

    // toInt limits the input to the Int range and throws NumberFormatException on non-numeric
    // text.
    val intTime = time.toInt()
    return format.format(Date(intTime * 1000L))
}

fun getFormatTime(time: Long): String {
    if (time == 0L) return ""
    val format = SimpleDateFormat("HH:mm")

    return format.format(Date(time * 1000L))
}

/**
 * Delegates to the two-argument overload with the yyyy.MM.dd pattern.
 */
fun getFormatDate(time: Long) = if (time == 0L) "" else getFormatDate(time, "yyyy.MM.dd")
fun getFormatDate(time: Long, format: String): String {
    if (time == 0L) return ""
    val formatter = SimpleDateFormat(format)
    return formatter.format(Date(time * 1000L))
}

fun getFormatDate2(time: Long): String {
    if (time == 0L) return ""
    val formatter = SimpleDateFormat("MM.dd")
    return formatter.format(Date(time * 1000L))
}

fun getFormatDate3(time: Long): String {
    if (time == 0L) return ""
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return formatter.format(Date(time * 1000L))
}

/**
 * Reformats a yyyyMMdd string as yyyy-MM-dd. The parse call throws ParseException when the text
 * does not match the pattern.
 */
@Throws(ParseException::class)
fun getFormatDate4(strDate:String): String {
    val formatter = SimpleDateFormat("yyyyMMdd")
    val date = formatter.parse(strDate)
    val dForm = SimpleDateFormat("yyyy-MM-dd")
    return dForm.format(date)
}

fun formatMessageTime(time: Long): String {
    if (time == 0L) return ""
    val formatter = SimpleDateFormat("MM-dd HH:mm")
    return formatter.format(Date(time * 1000L))
}

/**
 * 格式化倒计时时间
 *
 */
fun formatRemainTime(time: Long): String {
    // Splits a count of seconds into day, hour, minute and second fields and keeps only the fields
    // from the largest non-zero unit downward. For example, 3725 gives 3725/3600 = 1 hour,
    // 3725/60%60 = 2 minutes and 3725%60 = 5 seconds.
    return if (time < 60) {
        "${time}秒"
    } else if (time < 3600) {
        "${time / 60}分${time % 60}秒"
    } else if (time < 60 * 60 * 24) {
        "${time / 3600}时${time / 60 % 60}分${time % 60}秒"
    } else {
        "${time / (3600 * 24)}天${time / 3600 % 24}时${time / 60 % 60}分${time % 60}秒"
    }
}

/**
 * Uses the same split as formatRemainTime but joins the fields with " : ", with no unit labels and
 * no zero padding. For example, 125 gives "2 : 5".
 */
fun formatRemainTime2(time: Long): String {
    return if (time < 60) {
        time.toString()
    } else if (time < 3600) {
        "${time / 60} : ${time % 60}"
    } else if (time < 60 * 60 * 24) {
        "${time / 3600} : ${time / 60 % 60} : ${time % 60}"
    } else {
        "${time / (3600 * 24)} : ${time / 3600 % 24} : ${time / 60 % 60} : ${time % 60}"
    }
}

/**
 * Takes milliseconds, and the last field is hundredths of a second. For example, 65430 gives
 * 65430/60000 = 01, 65430/1000%60 = 05 and 430/10 = 43, so the result is "01:05:43". An input
 * under one minute drops the minutes field, so 5430 gives "05:43".
 */
fun formatFinishTime(time: Long): String {
    return if (time < 1000 * 60) {
        "${"%02d".format(time.div(1000))}:${"%02d".format(time % 1000 / 10)}"
    } else {
        "${"%02d".format(time.div( 1000 * 60))}:${"%02d".format(time.div(1000) % 60)}:${"%02d".format(time % 1000 / 10)}"
    }
}
