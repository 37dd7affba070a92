package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;
import com.syrefen.aikeyboard.biz.keyboard.view.WaveProgressView;

/**
 * Data-binding base for activity_my_intimacy: one field per view with an id in that layout.
 */
public abstract class ActivityMyIntimacyBinding extends ViewDataBinding {
  @NonNull
  public final WaveProgressView cpMacy;

  protected ActivityMyIntimacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaveProgressView cpMacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpMacy = cpMacy;
  }

  @NonNull
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyIntimacyBinding>inflateInternal(inflater, R.layout.activity_my_intimacy, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMyIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyIntimacyBinding>inflateInternal(inflater, R.layout.activity_my_intimacy, null, false, bindingComponent);
  }

  public static ActivityMyIntimacyBinding bind(@NonNull View view) {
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
  public static ActivityMyIntimacyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMyIntimacyBinding)bind(bindingComponent, view, R.layout.activity_my_intimacy);
  }
}
