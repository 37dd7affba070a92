package com.syrefen.aikeyboard.common

import com.syrefen.aikeyboard.BuildConfig

/**
 * Base address of the H5 pages (ends with "/").
 */
object H5URLUtils {

    @JvmStatic
    fun getH5TournamentWebUrl(): String = BuildConfig.DOMAIN_H5
}
