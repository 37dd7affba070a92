package com.ralrivo.zl.framwork.constants

/**
 * 开发环境
 */
const val PATH_DEV = "debug"

/**
 * 测试环境
 */
const val PATH_TEST = "vptest"

/**
 * 本地环境
 */
const val PATH_LOCAL = "local"

/**
 * 线上环境
 */
const val PATH_RELEASE = "release"

/**
 * Okhttp缓存文件夹
 */
const val PATH_OKHTTP_CACHE = "okhttp_cache"

/**
 * ObjectBox缓存文件夹
 */
const val PATH_OBJECTBOX_CACHE = "objectbox_cache"
