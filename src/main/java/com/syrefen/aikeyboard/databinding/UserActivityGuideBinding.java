package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for user_activity_guide: one field per view with an id in that layout.
 */
public abstract class UserActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGuide;

  protected UserActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGuide = flGuide;
  }

  @NonNull
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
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
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserActivityGuideBinding>inflateInternal(inflater, R.layout.user_activity_guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserActivityGuideBinding>inflateInternal(inflater, R.layout.user_activity_guide, null, false, bindingComponent);
  }

  public static UserActivityGuideBinding bind(@NonNull View view) {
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
  public static UserActivityGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (UserActivityGuideBinding)bind(bindingComponent, view, R.layout.user_activity_guide);
  }
}
