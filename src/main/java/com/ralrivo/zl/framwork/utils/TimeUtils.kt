package com.ralrivo.zl.framwork.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * How long ago millis was: "刚刚" within a second, "N秒前", "N分钟前" within an hour, then
     * "今天HH:mm", "昨天HH:mm", else "yyyy-MM-dd". A time in the future is shown as
     * "yyyy-MM-dd HH:mm".
     */
    @JvmStatic
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        val now = System.currentTimeMillis()
        val span = now - millis
        if (span < 0) return format(millis, "yyyy-MM-dd HH:mm")
        if (span < 1000) return "刚刚"
        if (span < 60_000) return "${span / 1000}秒前"
        if (span < 3_600_000) return "${span / 60_000}分钟前"
        val today = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return when {
            millis >= today -> "今天" + format(millis, "HH:mm")
            millis >= today - 86_400_000 -> "昨天" + format(millis, "HH:mm")
            else -> format(millis, "yyyy-MM-dd")
        }
    }

    private fun format(millis: Long, pattern: String) =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
