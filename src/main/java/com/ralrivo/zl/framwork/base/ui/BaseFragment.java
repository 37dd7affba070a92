/*
 * rootView is set in onCreateView before the hooks run in onViewCreated, so onInitView can look up
 * views through it. mActivity is set in onAttach and cleared in onDetach.
 */
package com.ralrivo.zl.framwork.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Inflates getContentResource(), then in onViewCreated runs onInitView, onInitData and
 * setListeners. mActivity is the host while attached.
 */
public abstract class BaseFragment extends AbsFragment {

    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null when the host is not an AppCompatActivity.
        if (context instanceof AppCompatActivity) mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached fragment holds no reference to its former host.
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getContentResource(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState);
        onInitData();
        setListeners();
    }
}
