/*
 * Takes a BodyBean envelope from an RxJava stream and sends its unwrapped body to onSuccess, or an
 * ApiException to onFail.
 */
package com.ralrivo.zl.framwork.http

import com.ralrivo.zl.framwork.http.model.BodyBean
import io.reactivex.observers.DisposableObserver

abstract class ApiBodySubscriber<T> : DisposableObserver<BodyBean<T>>() {
    override fun onNext(result: BodyBean<T>) {
        // Both tests must pass: for example, status 200 with isSuccess false goes to onFail.
        if (result.status in 200..299 && result.isSuccess) {
            onSuccess(result.body)
        } else {
            onFail(ApiException.handleException(result.status, result.message, null))
        }
    }

    /**
     * Completing the stream disposes this observer.
     */
    override fun onComplete() {
        dispose()
    }

    override fun onError(e: Throwable) {
        onFail(ApiException.handleException(e))
    }


    abstract fun onSuccess(t: T?)

    abstract fun onFail(throwable: ApiException)
}
