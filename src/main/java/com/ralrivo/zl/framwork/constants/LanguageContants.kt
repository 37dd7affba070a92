package com.ralrivo.zl.framwork.constants

/**
 * 中文
 */
const val LANGUAGE_SIMPLIFIED_CHINESE = "zh_CN"

/**
 * 英文
 */
const val LANGUGAE_ENGLISH = "en_US"
