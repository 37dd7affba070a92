/*
 * Rx observer for Retrofit responses that turns each outcome into a call to onSuccess or onFail,
 * which subclasses implement. onStart checks connectivity first. onNext sends 2xx bodies to
 * onSuccess, reads an ErrorModel from the JSON error body for statuses 400 to 500, and maps every
 * other status from its HTTP code and message. onError maps thrown errors the same way, except for
 * EOFException, which counts as success. An ErrorModel with code 1011 also posts a ReLoginEvent on
 * RxBus before onFail runs.
 */
package com.ralrivo.zl.framwork.http.v2


import com.ralrivo.zl.framwork.http.ApiException
import com.ralrivo.zl.framwork.http.model.ErrorModel
import com.ralrivo.zl.framwork.http.model.ReLoginEvent
import com.ralrivo.zl.framwork.rxbus.RxBus
import com.ralrivo.zl.framwork.utils.NetworkUtils
import com.ralrivo.zl.framwork.utils.Utils
import com.ralrivo.zl.framwork.utils.json.GsonUtils

import io.reactivex.observers.DisposableObserver

import java.io.EOFException
import java.net.ConnectException

import retrofit2.Response

abstract class ApiResponse<T> : DisposableObserver<Response<T>>() {

    abstract fun onSuccess(data: T?)

    abstract fun onFail(throwable: ApiException)

    override fun onStart() {
        // With no network this reports a ConnectException failure, disposes the request and skips
        // super.onStart.
        if (!NetworkUtils.isConnected(Utils.app)) {
            onFail(ApiException.handleException(ConnectException()))
            dispose()
        } else {
            super.onStart()
        }
    }

    override fun onComplete() {

    }


    override fun onNext(response: Response<T>) {
        // Success needs both a 2xx status and Retrofit's isSuccessful; the body may still be null,
        // so a 204 reaches onSuccess(null).
        val successful = if (response.code() in 200..299 && response.isSuccessful) {
            response
        } else null
        successful?.let {
            onSuccess(it.body())
        } ?: if (response.code() in 400..500) {
            try {
                // string() reads the error stream; an IO or JSON parse exception lands in the
                // catch and falls back to the HTTP status and message.
                val body = response.errorBody()?.string()
                val errorModel = if (body != null) {
                    GsonUtils.fromJson(body, ErrorModel::class.java)
                } else null
                if (errorModel != null) {
                    // 1011: the session is no longer valid, ask for a new login
                    if (errorModel.code == 1011) {
                        RxBus.getDefault().post(ReLoginEvent(errorModel.message))
                    }
                    // A parsed error passes code 0, the server message (or empty) and the whole
                    // ErrorModel, not the HTTP status; e.g. a 401 whose body holds code 1011 posts
                    // ReLoginEvent, then fails with code 0.
                    onFail(ApiException.handleException(0, errorModel.message
                            ?: "", errorModel))
                } else onFail(ApiException.handleException(response.code(), response.message(), null))
            } catch (e: Exception) {
                onFail(ApiException.handleException(response.code(), response.message(), null))
            }
        } else onFail(ApiException.handleException(response.code(), response.message(), null))
    }

    override fun onError(e: Throwable) {
        // An EOFException is reported as success with null data rather than as a failure.
        if (e is EOFException) {
            onSuccess(null)
        } else {
            e.printStackTrace()
            onFail(ApiException.handleException(e))
        }
    }
}
