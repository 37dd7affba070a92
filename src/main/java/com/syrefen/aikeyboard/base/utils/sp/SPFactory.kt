/*
 * Gives static access to four private SharedPreferences stores, each opened by a fixed file name
 * through the Context held in Utils.app.
 */
package com.syrefen.aikeyboard.base.utils.sp

import android.content.Context
import android.content.SharedPreferences
import com.ralrivo.zl.framwork.utils.Utils

class SPFactory {

    companion object {

        /**
         * Reads Utils.app on each call instead of caching the store; stores with different names
         * keep separate keys.
         */
        @JvmStatic
        fun getFixSp(): SharedPreferences {
            return Utils.app.getSharedPreferences("syrefen", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getArticlesSp(): SharedPreferences {
            return Utils.app.getSharedPreferences("SP_ARTICLES", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getCacheSp(): SharedPreferences {
            return Utils.app.getSharedPreferences("cache", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getPublishContentSp(): SharedPreferences {
            return Utils.app.getSharedPreferences("SP_PUBLISH_CONTENT", Context.MODE_PRIVATE)
        }
    }
}
