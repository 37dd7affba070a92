package com.syrefen.aikeyboard.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date parsing and formatting with a pattern.
 */
object DateUtil {

    /**
     * Parses [date] with [pattern]; a null or unparsable string gives the current time.
     */
    fun formatDateString(date: String?, pattern: String): Date {
        if (date.isNullOrEmpty()) return Date()
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(date) ?: Date()
        } catch (e: Exception) {
            Date()
        }
    }

    /**
     * Formats [millis] (milliseconds since the epoch) with [pattern].
     */
    fun formatDate(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
