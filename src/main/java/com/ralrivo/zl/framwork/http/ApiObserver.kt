/*
 * Works like ApiBodySubscriber but takes a VModel and passes the whole model to onSuccess.
 * onComplete does nothing, so this observer is not disposed when the stream completes.
 */
package com.ralrivo.zl.framwork.http

import com.ralrivo.zl.framwork.http.model.VModel
import io.reactivex.observers.DisposableObserver

abstract class ApiObserver<T : VModel> : DisposableObserver<T>() {
    override fun onNext(result: T) {
        // A 2xx status alone is not enough; isSuccess must also be true.
        if (result.status in 200..299 && result.isSuccess) {
            onSuccess(result)
        } else {
            onFail(ApiException.handleException(result.status, result.message, null))
        }
    }

    override fun onError(e: Throwable) {
        onFail(ApiException.handleException(e))
    }

    override fun onComplete() {

    }

    abstract fun onSuccess(t: T?)

    abstract fun onFail(throwable: ApiException)
}
