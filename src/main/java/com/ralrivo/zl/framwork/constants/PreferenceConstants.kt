/*
 * String names that pick which preference store a value is kept in.
 */
package com.ralrivo.zl.framwork.constants

const val SP_PUBLISH_CONTENT = "SP_PUBLISH_CONTENT"

const val SP_ARTICLES = "SP_ARTICLES"

/** xml文件名*/
const val SP_FIX = "syrefen"

/** 缓存*/
const val SP_CACHE = "cache"
