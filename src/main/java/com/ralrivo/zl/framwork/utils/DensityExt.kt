package com.ralrivo.zl.framwork.utils

/**
 * dp to px with the application's display density, rounded.
 */
fun getDp2px(dp: Float): Int = (dp * Utils.app.resources.displayMetrics.density + 0.5f).toInt()

fun getDp2px(dp: Int): Int = getDp2px(dp.toFloat())

val Int.dp2px: Int
    @JvmName("dp2px") get() = getDp2px(this)
