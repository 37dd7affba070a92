package com.ralrivo.zl.framwork.utils

import android.content.Context

object ScreenUtil {

    /**
     * The status bar height in dp (0 when the system declares none).
     */
    @JvmStatic
    fun getStatusBarHeightToDp(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id == 0) return 0
        return (res.getDimensionPixelSize(id) / res.displayMetrics.density + 0.5f).toInt()
    }
}
