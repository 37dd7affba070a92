/*
 * List view model that publishes results through LiveData instead of bindable fields. Refresh and
 * load-more both call apiService through an ApiObserver, convert a non-null response with mapper
 * or mapperMore, and post the resulting DataStatus to resourceLiveData. Failures become
 * LoadFailStatus or LoadMoreFailStatus carrying the exception's msg. The listener resets or
 * advances the inherited page and offset before each request, so apiService can read them when it
 * builds its call.
 */
package com.ralrivo.zl.framwork.base.vm

import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.ApiObserver
import com.ralrivo.zl.framwork.http.DataStatus
import com.ralrivo.zl.framwork.http.LoadFailStatus
import com.ralrivo.zl.framwork.http.LoadMoreFailStatus
import com.ralrivo.zl.framwork.http.model.VModel
import io.reactivex.Observable

abstract class V1ListVm<T : VModel, R> : BaseListVm() {

    fun doRefresh() {
        apiService().subscribeWith(object : ApiObserver<T>() {
            override fun onSuccess(t: T?) {
                // A null response returns from onSuccess without posting anything, leaving the
                // previous value in place.
                resourceLiveData.value = mapper(t ?: return)
            }

            override fun onFail(throwable: ApiException) {
                resourceLiveData.value = LoadFailStatus(throwable.msg)
            }
        }).apply(::addSubscription)
    }

    fun doLoadMore() {
        apiService().subscribeWith(object : ApiObserver<T>() {
            override fun onSuccess(t: T?) {
                resourceLiveData.value = mapperMore(t ?: return)
            }

            override fun onFail(throwable: ApiException) {
                resourceLiveData.value = LoadMoreFailStatus(throwable.msg)
            }
        }).apply(::addSubscription)
    }

    abstract fun apiService(): Observable<T>

    abstract fun mapper(t: T): DataStatus<List<R>>

    abstract fun mapperMore(t: T): DataStatus<List<R>>

    val onRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = FIRST_PAGE
            offset = 0
            doRefresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            page++
            offset += resourceLiveData.value?.data?.size ?: 0
            doLoadMore()
        }

    }

    val resourceLiveData: MutableLiveData<DataStatus<List<R>>> = MutableLiveData()
}
