package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for layout_birthday: one field per view with an id in that layout.
 */
public abstract class LayoutBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final DateWheelLayout datePicker;

  @NonNull
  public final ImageView ivBdClose;

  @NonNull
  public final TextView tvConfirm;

  protected LayoutBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateWheelLayout datePicker, ImageView ivBdClose, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.ivBdClose = ivBdClose;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static LayoutBirthdayBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutBirthdayBinding>inflateInternal(inflater, R.layout.layout_birthday, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutBirthdayBinding>inflateInternal(inflater, R.layout.layout_birthday, null, false, bindingComponent);
  }

  public static LayoutBirthdayBinding bind(@NonNull View view) {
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
  public static LayoutBirthdayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LayoutBirthdayBinding)bind(bindingComponent, view, R.layout.layout_birthday);
  }
}
