/*
 * Typed data-binding entry points for layout_preview. Each factory passes R.layout.layout_preview
 * to ViewDataBinding, and the data-binding runtime builds the concrete implementation that does
 * the work.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

/**
 * Declares no view fields, so callers get only getRoot and the runtime's rebinding methods.
 */
public abstract class LayoutPreviewBinding extends ViewDataBinding {
  protected LayoutPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the component registered with DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step; with attachToRoot false, root only supplies
    // layout params for the new views.
    return ViewDataBinding.<LayoutPreviewBinding>inflateInternal(inflater, R.layout.layout_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the views are created detached and without layout params
    // from a container.
    return ViewDataBinding.<LayoutPreviewBinding>inflateInternal(inflater, R.layout.layout_preview, null, false, component);
  }

  public static LayoutPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives R.layout.layout_preview explicitly, so view must come from that
    // layout for the cast to succeed.
    return (LayoutPreviewBinding)bind(component, view, R.layout.layout_preview);
  }
}
