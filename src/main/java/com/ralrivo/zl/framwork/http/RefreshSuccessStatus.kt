package com.ralrivo.zl.framwork.http

//刷新成功
class RefreshSuccessStatus<T>(data: T? = null) : DataStatus<T>(data)
