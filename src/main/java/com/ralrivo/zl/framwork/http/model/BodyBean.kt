/*
 * Wraps a nullable body of any type in a VModel subclass.
 */
package com.ralrivo.zl.framwork.http.model

class BodyBean<T>(var body: T? = null) : VModel()
