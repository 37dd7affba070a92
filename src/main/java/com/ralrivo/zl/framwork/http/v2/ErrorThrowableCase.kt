/*
 * Error outcome wrapping an optional ApiException, with data fixed at null.
 */
package com.ralrivo.zl.framwork.http.v2

import com.ralrivo.zl.framwork.http.ApiException

class ErrorThrowableCase<T>(val throwable: ApiException? = null) : DataCase<T>(null)
