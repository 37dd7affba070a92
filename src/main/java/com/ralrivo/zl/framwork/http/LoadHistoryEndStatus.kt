package com.ralrivo.zl.framwork.http

// 加载历史消息结束
class LoadHistoryEndStatus<T>(data: T?) : DataStatus<T>(data)
