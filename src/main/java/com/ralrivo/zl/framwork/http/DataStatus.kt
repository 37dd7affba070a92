/*
 * Sealed base for the load, refresh and history states, each holding optional data.
 */
package com.ralrivo.zl.framwork.http

sealed class DataStatus<T>(val data: T?)
