package com.syrefen.aikeyboard.base.utils

/**
 * Lets one click through per interval: true when the click may proceed.
 */
object FastClickUtil {
    private const val MIN_DELAY_TIME = 1000L
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now
            return true
        }
        return false
    }
}
