/*
 * Each activity enters CActivityManager when it is created and leaves it when it is destroyed, so
 * the manager's list follows the activities that are alive. Subscriptions added through
 * addSubscription or addRxBusEvent share one CompositeDisposable, which onDestroy clears. The
 * loading dialog is made once per activity and is also dismissed on destroy.
 */
package com.ralrivo.zl.framwork.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrivo.zl.framwork.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * onCreate runs setStatusBar, sets the content view (none when getContentResource() is 0), then
 * onInitView, onInitData, setListener and registerEvent. RxBus and other subscriptions live until
 * onDestroy.
 */
public abstract class BaseActivity extends AbsActivity {

    /**
     * Created on the first addSubscription, so an activity with no subscriptions never makes one.
     */
    private CompositeDisposable mSubscriptions;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any hook runs, so code in onInitView already finds this activity as
        // CActivityManager's top activity.
        CActivityManager.getInstance().addActivity(this);
        setStatusBar();
        int layoutId = getContentResource();
        // With 0, no layout is set here and the subclass sets its own content.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        onInitView(savedInstanceState);
        onInitData();
        setListener();
        registerEvent();
    }

    protected abstract int getContentResource();

    protected abstract void onInitView(@Nullable Bundle savedInstanceState);

    protected abstract void onInitData();

    protected abstract void setListener();

    /**
     * Default: dark status bar text.
     */
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    protected void registerEvent() {
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * consumer receives each eventType posted on RxBus, on the main thread, until onDestroy.
     */
    public <T> void addRxBusEvent(Class<T> eventType, Consumer<T> consumer) {
        // ofType passes on only events that are instances of eventType, and observeOn moves
        // delivery to the main thread whatever thread posted the event.
        addSubscription(RxBus.getDefault().toObservable(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    public void addSubscription(Disposable subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeDisposable();
        }
        mSubscriptions.add(subscription);
    }

    /**
     * A spinner dialog over the screen until dismissLoading (back cancels it).
     */
    public void showLoading() {
        // A finishing activity gets no dialog.
        if (isFinishing()) return;
        if (mLoadingDialog == null) {
            // Built once and reused, so repeated calls show the same dialog rather than stacking
            // new ones.
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(new ProgressBar(this));
            // Touches outside do not close it; back still cancels it because the dialog stays
            // cancelable.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so that no dialog outlives its activity's window.
        dismissLoading();
        // clear disposes every subscription, so RxBus consumers stop receiving events once the
        // activity is gone.
        if (mSubscriptions != null) mSubscriptions.clear();
        CActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
