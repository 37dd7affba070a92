/*
 * Fills BindListVm's list from a network Observable: apiService supplies the raw response, and the
 * MultiMapper turns it into a DataStatus. Refresh and load-more each subscribe and register the
 * disposable with addSubscription, so onCleared can clear it. Refresh replaces the list and sets
 * layoutState; load-more appends to the list and updates loading and canLoadMore.
 */
package com.ralrivo.zl.framwork.base.vm

import com.ralrivo.zl.framwork.http.DataStatus
import com.ralrivo.zl.framwork.http.LayoutStatus
import com.ralrivo.zl.framwork.http.LoadEmptyStatus
import com.ralrivo.zl.framwork.http.LoadFailStatus
import com.ralrivo.zl.framwork.http.LoadMoreEndStatus
import com.ralrivo.zl.framwork.http.LoadMoreFailStatus
import com.ralrivo.zl.framwork.http.LoadMoreSuccessStatus
import com.ralrivo.zl.framwork.http.LoadSuccessStatus
import com.ralrivo.zl.framwork.http.MultiMapper
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

abstract class SampleBindListVm<T, R>(private val mapper: MultiMapper<T, DataStatus<List<R>>>) :
    BindListVm<R>() {

    override fun doRefresh() {
        // doAfterTerminate clears refreshing after either onComplete or onError; it does not run
        // if the subscription is disposed first.
        apiService().flatMap { t: T -> mapper.observable(t) }.doAfterTerminate {
            refreshing.set(false)
        }.subscribeWith(object : DisposableObserver<DataStatus<List<R>>>() {
            override fun onComplete() {
            }

            override fun onNext(t: DataStatus<List<R>>) {
                // The list is cleared for every emitted status, so a fail or empty result also
                // removes the items shown before.
                list.clear()
                when (t) {
                    is LoadFailStatus -> {
                        layoutState.set(LayoutStatus.LOAD_FAILD)
                    }
                    is LoadEmptyStatus -> {
                        layoutState.set(LayoutStatus.LOAD_EMPTY)
                    }
                    is LoadSuccessStatus -> {
                        layoutState.set(LayoutStatus.LOAD_SUCCESS)
                        list.addAll(t.data!!)
                        // Re-enabled so a list that earlier reached its end can page again after a
                        // refresh.
                        canLoadMore.set(true)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // An error keeps items already shown and switches to the failure layout only when
                // nothing is displayed.
                if (list.isEmpty()) {
                    layoutState.set(LayoutStatus.LOAD_FAILD)
                }
            }

        }).apply {
            addSubscription(this)
        }

    }


    override fun doLoadMore() {
        // Load-more maps through observableMore and resets loading inside its own callbacks rather
        // than with doAfterTerminate.
        apiService().flatMap { t: T -> mapper.observableMore(t) }
            .subscribeWith(object : DisposableObserver<DataStatus<List<R>>>() {
                override fun onComplete() {

                }

                override fun onNext(t: DataStatus<List<R>>) {
                    when (t) {
                        is LoadMoreFailStatus -> {
                            loading.set(false)
                        }
                        is LoadMoreEndStatus -> {
                            // The last page may still carry items; they are appended only when
                            // non-empty, and further load-more is then disabled.
                            t.data?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
                            canLoadMore.set(false)
                            loading.set(false)
                        }
                        is LoadMoreSuccessStatus -> {
                            loading.set(false)
                            list.addAll(t.data!!)
                        }
                    }


                }

                override fun onError(e: Throwable) {
                    loading.set(false)
                }

            }).apply {
                addSubscription(this)
            }
    }

    abstract fun apiService(): Observable<T>
}
