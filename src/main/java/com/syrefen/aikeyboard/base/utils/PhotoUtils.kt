/*
 * Launches ImagePreview for a single image URL through the given context, using the library's
 * default load strategy. The crop-mode constants are plain ints.
 */
package com.syrefen.aikeyboard.base.utils

import android.content.Context

import cc.shinichi.library.ImagePreview

class PhotoUtils {

    companion object {

        const val CROP_MODE_CIRCLE = 0
        const val CROP_MODE_SQUARE = 1
        const val CROP_MODE_LONG = 2

        fun doImagePreview(context: Context, url : String) {
            ImagePreview.instance.setContext(context).setLoadStrategy(ImagePreview.LoadStrategy.Default)
                .setImage(url)
                .start()
        }
    }


}
