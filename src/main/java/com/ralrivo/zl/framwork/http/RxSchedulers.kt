package com.ralrivo.zl.framwork.http

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread. T and R are
     * separate so a stream can be handed on under a type that differs only in nullability of its
     * type arguments; nothing is converted.
     */
    @JvmStatic
    fun <T, R> applySchedulers(): ObservableTransformer<T, R> = ObservableTransformer { upstream ->
        @Suppress("UNCHECKED_CAST")
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) as Observable<R>
    }
}
