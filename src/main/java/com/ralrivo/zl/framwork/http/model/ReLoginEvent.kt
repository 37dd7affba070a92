package com.ralrivo.zl.framwork.http.model

/**
 * Event carrying an optional message; ApiResponse posts it when an error body has code 1011.
 */
class ReLoginEvent(var msg: String? = null)
