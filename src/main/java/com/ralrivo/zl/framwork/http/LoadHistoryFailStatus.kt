package com.ralrivo.zl.framwork.http

// 加载历史消息失败
class LoadHistoryFailStatus<T>(val msg: String?) : DataStatus<T>(null)
