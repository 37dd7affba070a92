/*
 * Common response envelope with optional message, numeric code, timestamp and success flag.
 */
package com.ralrivo.zl.framwork.http.model

open class BaseEntity(var message: String? = null,var code:Int?=null,var timestamp:Long?=null,var success:Boolean?=null)
