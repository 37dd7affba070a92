/*
 * Generic wrapper holding a nullable list of items, null until assigned.
 */
package com.ralrivo.zl.framwork.http.model

class BaseListBean<T>{
    var list:List<T>? = null
}
