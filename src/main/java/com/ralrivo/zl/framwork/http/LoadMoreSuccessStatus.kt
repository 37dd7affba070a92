package com.ralrivo.zl.framwork.http

//加载更多成功
class LoadMoreSuccessStatus<T>(data: T?) : DataStatus<T>(data)
