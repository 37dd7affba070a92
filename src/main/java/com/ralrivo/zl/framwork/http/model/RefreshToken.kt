package com.ralrivo.zl.framwork.http.model

/**
 * Body and reply of the token refresh call.
 */
data class RefreshToken(var token: String? = null, var refreshToken: String? = null)
