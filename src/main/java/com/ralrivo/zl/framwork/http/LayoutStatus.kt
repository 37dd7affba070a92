package com.ralrivo.zl.framwork.http

/**
 * Holds the same four names as the first four HttpStatus states, with no paging states.
 */
enum class LayoutStatus {
    LOAD_SUCCESS,//加载成功

    LOAD_EMPTY,//加载成功且没数据

    LOAD_ING,

    LOAD_FAILD,//加载失败
}
