package com.ralrivo.zl.framwork.http

//加载失败
class LoadFailStatus<T>(val msg: String) : DataStatus<T>(null)
