package com.ralrivo.zl.framwork.http

//刷新失败
class RefreshFailStatus<T> : DataStatus<T>(null)
