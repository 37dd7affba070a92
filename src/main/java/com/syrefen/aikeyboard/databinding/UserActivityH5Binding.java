package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;
import com.syrefen.aikeyboard.base.widgets.CTopBar;

/**
 * Data-binding base for user_activity_h5: one field per view with an id in that layout.
 */
public abstract class UserActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final CTopBar cTopBar;

  @NonNull
  public final LinearLayout llroot;

  protected UserActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CTopBar cTopBar, LinearLayout llroot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cTopBar = cTopBar;
    this.llroot = llroot;
  }

  @NonNull
  public static UserActivityH5Binding inflate(@NonNull LayoutInflater inflater,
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
  public static UserActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserActivityH5Binding>inflateInternal(inflater, R.layout.user_activity_h5, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserActivityH5Binding>inflateInternal(inflater, R.layout.user_activity_h5, null, false, bindingComponent);
  }

  public static UserActivityH5Binding bind(@NonNull View view) {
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
  public static UserActivityH5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (UserActivityH5Binding)bind(bindingComponent, view, R.layout.user_activity_h5);
  }
}
