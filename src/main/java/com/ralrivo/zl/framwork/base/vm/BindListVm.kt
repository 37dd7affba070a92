/*
 * Data-binding list view model whose observable flags, layout state and item list are bound
 * directly in layouts. The refresh/load-more listener resets or advances page and offset and then
 * hands the request to the subclass's doRefresh or doLoadMore.
 */
package com.ralrivo.zl.framwork.base.vm

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralrivo.zl.framwork.http.LayoutStatus

abstract class BindListVm<R> : BaseVm() {
    val refreshing = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    /**
     * 用于处理加载更多结束.如果当前列表没有更多，就结束请求
     */
    val canLoadMore = ObservableBoolean(true)
    /**
     * Starts as LOAD_ING and stays so until a refresh result sets another state.
     */
    val layoutState = ObservableField<LayoutStatus>(LayoutStatus.LOAD_ING)
    val list = ObservableArrayList<R>()
    protected var page = FIRST_PAGE
    protected var limit = 10
    protected var once: Boolean = true
    protected var offset = 0
    val onRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = FIRST_PAGE
            offset = 0
            doRefresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            page++
            offset = list.size
            doLoadMore()
        }

    }

    abstract fun doRefresh()
    abstract fun doLoadMore()
}
