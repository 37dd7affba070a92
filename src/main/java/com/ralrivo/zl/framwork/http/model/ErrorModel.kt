/*
 * Error payload that ApiResponse parses from error bodies; only code is non-null and immutable.
 */
package com.ralrivo.zl.framwork.http.model

data class ErrorModel(var success:Boolean?,val code:Int, var message: String?, var params: List<Any>?, var extra_param: Any?)
