/*
 * Base view model that holds a weak reference to a context and collects Rx subscriptions. Both are
 * released together in onCleared, which runs when the framework clears the view model or when
 * dettach is called by hand.
 */
package com.ralrivo.zl.framwork.base.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ralrivo.zl.framwork.utils.Utils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class BaseVm :ViewModel(){
    private var weakReference: WeakReference<Context>? = null
    /**
     * Falls back to the application context from Utils when attach was never called or the
     * referenced context has already been collected.
     */
    fun getContext(): Context = weakReference?.get() ?: Utils.getApp()
    fun attach(mContext: Context) {
        weakReference = WeakReference(mContext)
    }

    protected fun addSubscription(subscribe: Disposable) {
        if (mSubscriptions == null) {
            mSubscriptions = CompositeDisposable()
        }
        mSubscriptions?.add(subscribe)
    }
    fun dettach() {
        onCleared()
    }

    override fun onCleared() {
        weakReference?.clear()
        // CompositeDisposable.clear disposes the current subscriptions but leaves the composite
        // usable, so subscriptions added after dettach are still accepted.
        mSubscriptions?.clear()
        super.onCleared()
    }
    private var mSubscriptions: CompositeDisposable? = null
}
