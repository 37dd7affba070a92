package com.ralrivo.zl.framwork.http

/**
 * Adds END states for loads and refreshes, but has no failure state for refresh or load-more.
 */
enum class SmartLayoutStatus {
    LOAD_SUCCESS,//加载成功

    LOAD_END,//加载结束

    LOAD_EMPTY,//加载成功且没数据

    LOAD_FAILD,//加载失败

    REFRESH_FINISH, //刷新结束

    REFRESH_END,//刷新结束

    LOAD_MORE_COMPLETE, //加载更多成功

    LOAD_MORE_END //加载更多结束
}
