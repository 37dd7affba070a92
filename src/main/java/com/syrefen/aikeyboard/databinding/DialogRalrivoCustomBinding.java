package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for dialog_ralrivo_custom: one field per view with an id in that layout.
 */
public abstract class DialogRalrivoCustomBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView compareBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout customFrame;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  protected DialogRalrivoCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView compareBtn, TextView content, FrameLayout customFrame,
      LinearLayout llBottom, LinearLayout root, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.compareBtn = compareBtn;
    this.content = content;
    this.customFrame = customFrame;
    this.llBottom = llBottom;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DialogRalrivoCustomBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogRalrivoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogRalrivoCustomBinding>inflateInternal(inflater, R.layout.dialog_ralrivo_custom, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogRalrivoCustomBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogRalrivoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogRalrivoCustomBinding>inflateInternal(inflater, R.layout.dialog_ralrivo_custom, null, false, bindingComponent);
  }

  public static DialogRalrivoCustomBinding bind(@NonNull View view) {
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
  public static DialogRalrivoCustomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogRalrivoCustomBinding)bind(bindingComponent, view, R.layout.dialog_ralrivo_custom);
  }
}
