/*
 * Runs a countdown on an RxJava interval and reports each remaining count, and then the end, to a
 * callback on the Android main thread. getInstance returns one lazily created shared instance, so
 * all callers share the single countdown held in disposableObserver. dispose cancels it and clears
 * the field. destroy does the same on ON_DESTROY when the instance is registered as a lifecycle
 * observer.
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
 * @Dese: RxJava 实现倒计时
 */

public class CountdownManager implements LifecycleObserver {

    private DisposableObserver disposableObserver;

    /**
     * The holder class delays creating the instance until getInstance first loads it, and class
     * initialization ensures it is created only once.
     */
    private static class SingletonHolder {
        private static final CountdownManager INSTANCE = new CountdownManager();
    }

    public static CountdownManager getInstance() {
        return CountdownManager.SingletonHolder.INSTANCE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        dispose();
    }

    public void startCountdown(final long second, final CountdownCallback callback) {
        startCountdown(1, second, callback);
    }

    public void startCountdown(long period, final long second, final CountdownCallback callback) {
        // interval emits 0, 1, 2, … every period seconds, starting after period seconds.
        // take(second + 1) keeps second+1 ticks, so the callback gets second down to 0. Example:
        // period 1, second 3 gives 3, 2, 1, 0 at 1–4 s, then completion. A negative second throws
        // IllegalArgumentException. An earlier countdown still running is stopped first.
        dispose();
        disposableObserver = Observable
                .interval(period, TimeUnit.SECONDS)
                .take(second + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        if(null != callback){
                            // tick counts up from 0, so subtracting it from second turns it into
                            // the remaining count.
                            callback.onNext(second - tick);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if(null != callback){
                            // Runs after the final onNext of 0; a countdown that has been disposed
                            // never reaches this point.
                            callback.onComplete();
                        }
                    }
                });
    }

    public void dispose() {
        if(null != disposableObserver && !disposableObserver.isDisposed()){
            disposableObserver.dispose();
        }
        // Nulling the field after disposing leaves later calls nothing to cancel, so repeated
        // dispose calls have no effect.
        disposableObserver = null;
    }

    public interface CountdownCallback {
        void onNext(Long second);
        void onComplete();
    }
}
