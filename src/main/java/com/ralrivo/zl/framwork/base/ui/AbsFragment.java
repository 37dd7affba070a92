package com.ralrivo.zl.framwork.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Root of the app's fragments. Subclasses inflate getContentResource() into rootView and run the
 * init hooks themselves.
 */
public abstract class AbsFragment extends SupportFragment {

    protected View rootView;

    protected abstract int getContentResource();

    protected abstract void onInitView(@Nullable Bundle savedInstanceState);

    protected abstract void onInitData();

    protected abstract void setListeners();

    /**
     * The host BaseActivity's spinner; nothing when the host is another kind of activity.
     */
    public void showLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) ((BaseActivity) activity).showLoading();
    }

    public void dismissLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) ((BaseActivity) activity).dismissLoading();
    }
}
