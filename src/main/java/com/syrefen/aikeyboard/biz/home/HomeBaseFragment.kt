/*
 * Base for the home-screen fragments. It reuses an already created root view when the view is
 * rebuilt, then runs the subclass setup hooks in a fixed order once the view exists. It also keeps
 * RxBus subscriptions in one CompositeDisposable. Subclasses supply the layout through
 * contentResource and override onInitView, onInitData, setListeners and registerEvent.
 * addRxBusEvent delivers bus events on the main thread and stores each Disposable so that
 * onDestroyView and onDestroy can clear them together.
 */
package com.syrefen.aikeyboard.biz.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralrivo.zl.framwork.base.ui.AbsFragment
import com.ralrivo.zl.framwork.base.ui.BaseActivity
import com.ralrivo.zl.framwork.rxbus.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class HomeBaseFragment : AbsFragment() {

    protected var mActivity: BaseActivity?= null
    private var mSubscriptions: CompositeDisposable?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView != null) {
            if (rootView!!.parent != null) {
                // Detach the cached root view so it can be attached again
                val parent: ViewGroup = rootView!!.parent as ViewGroup
                parent.removeView(rootView)
            } else {
                // A cached view that has no parent is not reused; a fresh view is inflated or
                // created in its place.
                rootView = if (contentResource != -1) {
                    inflater.inflate(contentResource, container, false)
                } else {
                    super.onCreateView(inflater, container, savedInstanceState)
                }
            }
        } else {
            // A contentResource of -1 falls back to the superclass's view creation instead of
            // inflating a layout.
            rootView = if (contentResource != -1) {
                inflater.inflate(contentResource, container, false)
            } else {
                super.onCreateView(inflater, container, savedInstanceState)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: onInitView creates the views and adapters that onInitData and
        // setListeners then use, and event registration comes last.
        onInitView(savedInstanceState)
        onInitData()
        setListeners()
        registerEvent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        this.mActivity = activity as BaseActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity once it is detached.
        mActivity = null
    }

    protected open fun registerEvent(){}

    protected fun <T> addRxBusEvent(
        eventType: Class<T>,
        consumer: Consumer<T>
    ) {
        // Only events of eventType posted after this call are delivered, and each is delivered on
        // the main thread.
        val subscription: Disposable = RxBus.getDefault()
            .toObservable(eventType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer)
        this.addSubscription(subscription)
    }

    protected fun addSubscription(subscribe: Disposable) {
        // The composite is created on first use; after clear() the same instance keeps accepting
        // new subscriptions.
        if (mSubscriptions == null) {
            mSubscriptions = CompositeDisposable()
        }
        mSubscriptions!!.add(subscribe)
    }

    /** onViewCreated registers them again for the new view. */
    override fun onDestroyView() {
        mSubscriptions?.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (mSubscriptions != null) {
            // clear() leaves the composite usable.
            mSubscriptions!!.clear()
        }
        super.onDestroy()
    }

}
