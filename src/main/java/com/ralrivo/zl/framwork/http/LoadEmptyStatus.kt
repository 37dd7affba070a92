package com.ralrivo.zl.framwork.http

//加载空
class LoadEmptyStatus<T>(data: T? = null) : DataStatus<T>(data)
