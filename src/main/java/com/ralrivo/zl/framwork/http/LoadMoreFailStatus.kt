package com.ralrivo.zl.framwork.http

//加载更多失败
class LoadMoreFailStatus<T>(val msg: String?) : DataStatus<T>(null)
