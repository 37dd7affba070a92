package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.syrefen.aikeyboard.R;
import com.syrefen.aikeyboard.biz.keyboard.view.RoundedExoPlayerView;

/**
 * Data-binding base for activity_my_keyboard_guide: one field per view with an id in that layout.
 */
public abstract class ActivityMyKeyboardGuideBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioFrameLayout arfView;

  @NonNull
  public final CheckedTextView tvStep1;

  @NonNull
  public final CheckedTextView tvStep2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RoundedExoPlayerView videoView;

  protected ActivityMyKeyboardGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AspectRatioFrameLayout arfView, CheckedTextView tvStep1,
      CheckedTextView tvStep2, TextView tvTips, RoundedExoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arfView = arfView;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTips = tvTips;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityMyKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMyKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyKeyboardGuideBinding>inflateInternal(inflater, R.layout.activity_my_keyboard_guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMyKeyboardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyKeyboardGuideBinding>inflateInternal(inflater, R.layout.activity_my_keyboard_guide, null, false, bindingComponent);
  }

  public static ActivityMyKeyboardGuideBinding bind(@NonNull View view) {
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
  public static ActivityMyKeyboardGuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMyKeyboardGuideBinding)bind(bindingComponent, view, R.layout.activity_my_keyboard_guide);
  }
}
