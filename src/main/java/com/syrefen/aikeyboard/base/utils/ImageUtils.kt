package com.syrefen.aikeyboard.base.utils

import android.content.Context
import android.graphics.BitmapFactory

/**
 * Image file helpers.
 */
object ImageUtils {

    /**
     * The scale at which the image file at [path] fills the screen width (1 when it can't be read).
     */
    fun getImageScale(context: Context, path: String): Float {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        if (width <= 0) return 1f
        return context.resources.displayMetrics.widthPixels.toFloat() / width
    }
}
