package com.ralrivo.zl.framwork.http

//加载更多空
class LoadMoreEmptyStatus<T>(data: T? = null) : DataStatus<T>(data)
