package com.ralrivo.zl.framwork.http

/**
 * The MORE_* states are for paging, separate from the first page's LOAD_* states.
 */
enum class HttpStatus {
    LOAD_SUCCESS,//加载成功

    LOAD_EMPTY,//加载成功且没数据

    LOAD_ING,

    LOAD_FAILD,//加载失败

    MORE_COMPLETE, //加载更多成功

    MORE_END, //加载更多结束

    MORE_FAILD //加载更多失败
}
