/*
 * Error outcome carrying an optional message and code, with data fixed at null.
 */
package com.ralrivo.zl.framwork.http.v2

class ErrorCodeCase<T>(val msg: String? = null, val code: Int? = null) : DataCase<T>(null)
