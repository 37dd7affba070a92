package com.ralrivo.zl.framwork.http

//加载成功
class LoadSuccessStatus<T>(data: T? = null) : DataStatus<T>(data)
