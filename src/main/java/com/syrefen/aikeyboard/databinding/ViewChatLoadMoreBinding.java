/*
 * Typed holder for the view_chat_load_more layout, exposing its single ImageView. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with that layout id, and bind goes through the
 * library's bind with the same id. The library creates the concrete subclass, whose constructor
 * sets ivLoading, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

public abstract class ViewChatLoadMoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLoading;

  protected ViewChatLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading) {
    // ivLoading is final and is set exactly once here, from the view the subclass found.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
  }

  @NonNull
  public static ViewChatLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For use with a container; attachToRoot decides whether the library adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChatLoadMoreBinding>inflateInternal(inflater, R.layout.view_chat_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChatLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ViewChatLoadMoreBinding>inflateInternal(inflater, R.layout.view_chat_load_more, null, false, component);
  }

  public static ViewChatLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChatLoadMoreBinding)bind(component, view, R.layout.view_chat_load_more);
  }
}
