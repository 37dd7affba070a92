/*
 * mapFrom runs lazily, on subscription, and its result is emitted once.
 */
package com.ralrivo.zl.framwork.http

import io.reactivex.Observable

abstract class Mapper<T, R> {
    fun observable(from: T?): Observable<R> {
        return Observable.fromCallable { mapFrom(from) }
    }

    abstract fun mapFrom(from: T?): R?
}
