package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for activity_tag_create: one field per view with an id in that layout.
 */
public abstract class ActivityTagCreateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTagList;

  protected ActivityTagCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTagList = rvTagList;
  }

  @NonNull
  public static ActivityTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated, and you should instead use the non-deprecated version
   * which uses the default <code>DataBindingUtil.getDefaultComponent()</code>.
   *
   * @deprecated Use an overload without a <code>bindingComponent</code> parameter.
   */
  @Deprecated
  @NonNull
  public static ActivityTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTagCreateBinding>inflateInternal(inflater, R.layout.activity_tag_create, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated, and you should instead use the
   * non-deprecated version which uses the default <code>
   * DataBindingUtil.getDefaultComponent()</code>.
   *
   * @deprecated Use an overload without a <code>bindingComponent</code> parameter.
   */
  @Deprecated
  @NonNull
  public static ActivityTagCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTagCreateBinding>inflateInternal(inflater, R.layout.activity_tag_create, null, false, bindingComponent);
  }

  public static ActivityTagCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated, and you should instead use the
   * non-deprecated version which uses the default <code>
   * DataBindingUtil.getDefaultComponent()</code>.
   *
   * @deprecated Use an overload without a <code>bindingComponent</code> parameter.
   */
  @Deprecated
  public static ActivityTagCreateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityTagCreateBinding)bind(bindingComponent, view, R.layout.activity_tag_create);
  }
}
