/*
 * LiveData-based paging in which apiService returns a retrofit Response wrapping T, and each
 * request is subscribed through ApiResponse. Refresh posts mapper's DataStatus or a
 * LoadFailStatus; load-more posts mapperMore's status or a LoadMoreFailStatus. Each disposable is
 * registered with addSubscription.
 */
package com.ralrivo.zl.framwork.base.vm

import androidx.lifecycle.MutableLiveData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.DataStatus
import com.ralrivo.zl.framwork.http.LoadFailStatus
import com.ralrivo.zl.framwork.http.LoadMoreFailStatus
import com.ralrivo.zl.framwork.http.model.VModel
import com.ralrivo.zl.framwork.http.v2.ApiResponse
import io.reactivex.Observable
import retrofit2.Response

abstract class V2ListVm<T : VModel, R> : BaseListVm() {
    /**
     * A single stream carries both refresh and load-more results; observers tell them apart by the
     * DataStatus subtype, and onLoadMore reads its last value to advance offset.
     */
    val resourceLiveData: MutableLiveData<DataStatus<List<R>>> = MutableLiveData()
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

    fun doRefresh() {
        apiService().subscribeWith(object : ApiResponse<T>() {
            override fun onSuccess(t: T?) {
                // Returning on a null body posts nothing, so observers keep the previous status.
                resourceLiveData.value = mapper(t ?: return)
            }

            override fun onFail(throwable: ApiException) {
                resourceLiveData.value = LoadFailStatus(throwable.msg)
            }
        }).apply(::addSubscription)
    }

    fun doLoadMore() {
        apiService().subscribeWith(object : ApiResponse<T>() {
            override fun onSuccess(t: T?) {
                resourceLiveData.value = mapperMore(t ?: return)
            }

            override fun onFail(throwable: ApiException) {
                resourceLiveData.value = LoadMoreFailStatus(throwable.msg)
            }
        }).apply(::addSubscription)
    }

    /**
     * Called anew for each refresh and load-more, so it can build the request from the current
     * page and offset.
     */
    abstract fun apiService(): Observable<Response<T>>
    abstract fun mapper(t: T): DataStatus<List<R>>
    abstract fun mapperMore(t: T): DataStatus<List<R>>
}
