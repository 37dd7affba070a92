package com.ralrivo.zl.framwork.http

//加载更多结束
class LoadMoreEndStatus<T>(data: T?) : DataStatus<T>(data)
