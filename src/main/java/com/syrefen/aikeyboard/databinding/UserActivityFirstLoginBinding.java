package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for user_activity_first_login, with four view references. btnNext is a
 * BLTextView, and rootView is a public field, separate from the binding root returned by getRoot.
 */
public abstract class UserActivityFirstLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Views arrive in field order. Each must match its declared type, since the caller supplies them
   * already cast.
   */
  protected UserActivityFirstLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnFirst, BLTextView btnNext, ImageView ivLogo,
      LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnNext = btnNext;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
  }

  @NonNull
  public static UserActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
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
  public static UserActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot follow LayoutInflater. Asking to attach with a null root fails.
    return ViewDataBinding.<UserActivityFirstLoginBinding>inflateInternal(inflater, R.layout.user_activity_first_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are left unapplied until it is added
    // somewhere.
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
  public static UserActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent and not attached, so the caller places the returned tree.
    return ViewDataBinding.<UserActivityFirstLoginBinding>inflateInternal(inflater, R.layout.user_activity_first_login, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivityFirstLoginBinding bind(@NonNull View view) {
    // view must be the root of a user_activity_first_login layout.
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
  @NonNull
  public static UserActivityFirstLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the layout id resolving to this binding type. A view from another layout
    // does not produce this binding.
    return (UserActivityFirstLoginBinding)bind(bindingComponent, view, R.layout.user_activity_first_login);
  }
}
