package com.ralrivo.zl.framwork.http.model

/**
 * Wraps nullable data of any type in a VModel subclass.
 */
class DataBean<T>(var data: T?=null) : VModel()
