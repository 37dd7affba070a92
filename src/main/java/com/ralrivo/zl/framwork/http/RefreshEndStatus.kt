package com.ralrivo.zl.framwork.http

//刷新结束
class RefreshEndStatus<T>(data: T?) : DataStatus<T>(data)
