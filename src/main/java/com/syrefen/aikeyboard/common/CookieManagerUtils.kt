/*
 * Writes cookies for a page's host into the shared WebView cookie store and blanks a token cookie
 * on the tournament web host. Both methods run the same sequence: create the legacy sync manager,
 * enable cookies, set values on the parsed host, then persist with sync() below Lollipop or
 * flush() otherwise.
 */
package com.syrefen.aikeyboard.common

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.ralrivo.zl.framwork.utils.ScreenUtil
import com.ralrivo.zl.framwork.utils.Utils

/**
 * Silences lint's warning that the Lollipop version check below is obsolete for the app's minimum
 * SDK.
 */
@SuppressLint("ObsoleteSdkInt")
object CookieManagerUtils {

    fun setCookies(urlPath: String, token: String) {

        val uri = Uri.parse(urlPath)

        CookieSyncManager.createInstance(Utils.getApp())
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Cookies are keyed by host alone, so every path on that host receives them.
        val host = uri.host

        cookieManager.setCookie(host, "source=android")

        // Passes the status bar height, converted to dp, to the page as unsafeHeight.
        val statusBarHeight = ScreenUtil.getStatusBarHeightToDp(Utils.getApp())
        cookieManager.setCookie(host, "unsafeHeight=$statusBarHeight")

        cookieManager.setCookie(host, "version=1.0.4")

        // An empty token skips this cookie, leaving any token cookie set earlier unchanged.
        if (!TextUtils.isEmpty(token)) {
            cookieManager.setCookie(host, "token=$token")
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync()
        } else {
            cookieManager.flush()
        }
    }

    fun removeCookies() {
        val uri = Uri.parse(H5URLUtils.getH5TournamentWebUrl())

        CookieSyncManager.createInstance(Utils.getApp())
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val host = uri.host

        // Overwrites VAToken with an empty value instead of deleting the cookie.
        cookieManager.setCookie(host, "VAToken=")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync()
        } else {
            cookieManager.flush()
        }
    }

}
