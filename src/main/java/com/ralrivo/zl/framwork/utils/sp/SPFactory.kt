/*
 * Hands out the app's named SharedPreferences stores, each opened through the application context
 * held by Utils, in MODE_PRIVATE, under a fixed name constant, so every caller that asks for the
 * same getter reads and writes the same file.
 */
package com.ralrivo.zl.framwork.utils.sp

import android.content.Context
import android.content.SharedPreferences
import com.ralrivo.zl.framwork.constants.SP_ARTICLES
import com.ralrivo.zl.framwork.constants.SP_CACHE
import com.ralrivo.zl.framwork.constants.SP_FIX
import com.ralrivo.zl.framwork.constants.SP_PUBLISH_CONTENT

import com.ralrivo.zl.framwork.utils.Utils

/**
 * 简单的sp存储工厂，下面这些global sp环境统一UID隔离
 */
class SPFactory {

    companion object {

        @JvmStatic
        fun getFixSp(): SharedPreferences = Utils.app.getSharedPreferences(SP_FIX, Context.MODE_PRIVATE)

        @JvmStatic
        fun getArticlesSp(): SharedPreferences = Utils.app.getSharedPreferences(SP_ARTICLES, Context.MODE_PRIVATE)

        @JvmStatic
        fun getCacheSp(): SharedPreferences = Utils.app.getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE)

        @JvmStatic
        fun getPublishContentSp(): SharedPreferences = Utils.app.getSharedPreferences(SP_PUBLISH_CONTENT, Context.MODE_PRIVATE)
    }

}
