/*
 * Callback run after a login completes successfully.
 */
package com.syrefen.aikeyboard.base.utils

interface LoginSuccessListener {
    /**
     * 登录成功后执行
     */
    fun onLoginSuccess()
}
