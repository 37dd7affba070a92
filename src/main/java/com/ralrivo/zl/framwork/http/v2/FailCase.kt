/*
 * Failure outcome with a required but nullable message and null data.
 */
package com.ralrivo.zl.framwork.http.v2

class FailCase<T>(val msg: String?) : DataCase<T>(null)
