/*
 * Sealed base for request outcomes, holding nullable data that the error cases set to null.
 */
package com.ralrivo.zl.framwork.http.v2

sealed class DataCase<T>(val data: T?)
