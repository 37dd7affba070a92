package com.ralrivo.zl.framwork.http

//刷新空
class RefreshEmptyStatus<T>(data: T? = null) : DataStatus<T>(data)
