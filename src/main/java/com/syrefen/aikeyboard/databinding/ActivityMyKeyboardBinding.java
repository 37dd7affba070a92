package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.syrefen.aikeyboard.R;
import com.syrefen.aikeyboard.biz.keyboard.view.CEditText;
import com.syrefen.aikeyboard.biz.keyboard.view.CInputPanel;
import com.syrefen.aikeyboard.biz.keyboard.view.ChatRecyclerView;
import com.syrefen.aikeyboard.biz.keyboard.view.RoundedExoPlayerView;

/**
 * Data-binding base for activity_my_keyboard: one field per view with an id in that layout.
 */
public abstract class ActivityMyKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioFrameLayout arfView;

  @NonNull
  public final CInputPanel chatInputPanel;

  @NonNull
  public final ConstraintLayout clMacy;

  @NonNull
  public final CEditText etContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flCopyGuide;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final ChatRecyclerView recyclerView;

  @NonNull
  public final RoundedExoPlayerView videoView;

  protected ActivityMyKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioFrameLayout arfView, CInputPanel chatInputPanel, ConstraintLayout clMacy,
      CEditText etContent, FrameLayout flContent, FrameLayout flCopyGuide,
      ConstraintLayout layoutMain, LinearLayout llVideo, ChatRecyclerView recyclerView,
      RoundedExoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arfView = arfView;
    this.chatInputPanel = chatInputPanel;
    this.clMacy = clMacy;
    this.etContent = etContent;
    this.flContent = flContent;
    this.flCopyGuide = flCopyGuide;
    this.layoutMain = layoutMain;
    this.llVideo = llVideo;
    this.recyclerView = recyclerView;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityMyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyKeyboardBinding>inflateInternal(inflater, R.layout.activity_my_keyboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMyKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyKeyboardBinding>inflateInternal(inflater, R.layout.activity_my_keyboard, null, false, bindingComponent);
  }

  public static ActivityMyKeyboardBinding bind(@NonNull View view) {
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
  public static ActivityMyKeyboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMyKeyboardBinding)bind(bindingComponent, view, R.layout.activity_my_keyboard);
  }
}
