package com.ralrivo.zl.framwork.http

// 加载历史消息成功
class LoadHistorySuccessStatus<T>(data: T?) : DataStatus<T>(data)
