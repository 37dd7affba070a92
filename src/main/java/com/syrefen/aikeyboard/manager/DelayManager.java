/*
 * Runs a single delay with an RxJava timer and calls the callback's onComplete on the Android main
 * thread when the delay ends. getInstance returns one lazily created shared instance whose
 * disposableObserver holds the current delay. dispose cancels it and clears the field, and destroy
 * does the same on ON_DESTROY when the instance is registered as a lifecycle observer.
 */
package com.syrefen.aikeyboard.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Dese: RxJava 实现延时
 */

public class DelayManager implements LifecycleObserver {

    private DisposableObserver disposableObserver;

    private static class SingletonHolder {
        private static final DelayManager INSTANCE = new DelayManager();
    }

    public static DelayManager getInstance() {
        return DelayManager.SingletonHolder.INSTANCE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        dispose();
    }

    public void startDelay(final long delay, TimeUnit timeUnit, final DelayCallback callback) {
        // timer emits one value, 0, after the delay in the given unit and then completes; onNext
        // ignores that value, so only completion reaches the callback.
        disposableObserver = Observable
                .timer(delay, timeUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (null != callback) {
                            callback.onComplete();
                        }
                    }
                });
    }

    public void dispose() {
        if (null != disposableObserver && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        // Clearing the field makes a second dispose call do nothing.
        disposableObserver = null;
    }

    public interface DelayCallback {
        void onComplete();
    }
}
