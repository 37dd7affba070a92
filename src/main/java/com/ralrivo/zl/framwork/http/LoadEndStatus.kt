package com.ralrivo.zl.framwork.http

//加载结束
class LoadEndStatus<T>(data: T?) : DataStatus<T>(data)
