/*
 * Success outcome passing its optional data up to DataCase.
 */
package com.ralrivo.zl.framwork.http.v2

class SuccessCase<T>(data: T? = null) : DataCase<T>(data)
