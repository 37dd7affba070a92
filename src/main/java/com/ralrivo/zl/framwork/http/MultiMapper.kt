/*
 * Adds a second lazy mapping path, mapMoreFrom, next to the base mapFrom.
 */
package com.ralrivo.zl.framwork.http

import io.reactivex.Observable

abstract class MultiMapper<T, R> : Mapper<T, R>() {

    fun observableMore(from: T?): Observable<R> {
        return Observable.fromCallable { mapMoreFrom(from) }
    }

    abstract fun mapMoreFrom(from: T?): R?
}
