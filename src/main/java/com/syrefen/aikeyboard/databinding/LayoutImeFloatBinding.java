package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data-binding base for layout_ime_float: one field per view with an id in that layout.
 */
public abstract class LayoutImeFloatBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivFloat;

  protected LayoutImeFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloat = ivFloat;
  }

  @NonNull
  public static LayoutImeFloatBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutImeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutImeFloatBinding>inflateInternal(inflater, R.layout.layout_ime_float, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutImeFloatBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutImeFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutImeFloatBinding>inflateInternal(inflater, R.layout.layout_ime_float, null, false, bindingComponent);
  }

  public static LayoutImeFloatBinding bind(@NonNull View view) {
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
  public static LayoutImeFloatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LayoutImeFloatBinding)bind(bindingComponent, view, R.layout.layout_ime_float);
  }
}
