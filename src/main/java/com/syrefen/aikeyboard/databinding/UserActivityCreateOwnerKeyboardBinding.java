package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.view.circleprogressview.CircleProgressView;
import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for user_activity_create_owner_keyboard. rootView is a public field holding
 * the layout's LinearLayout. The root used for getRoot is the _root passed to the constructor.
 */
public abstract class UserActivityCreateOwnerKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView cpIndicator;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvProgress;

  /**
   * Parameter order follows the field declarations, not the id slots. A caller must pass each view
   * in the position of its field.
   */
  protected UserActivityCreateOwnerKeyboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView cpIndicator, LinearLayout rootView, TextView tvCreate,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpIndicator = cpIndicator;
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static UserActivityCreateOwnerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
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
  public static UserActivityCreateOwnerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id, then binds it. Attaching with a null root fails.
    return ViewDataBinding.<UserActivityCreateOwnerKeyboardBinding>inflateInternal(inflater, R.layout.user_activity_create_owner_keyboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityCreateOwnerKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with no parent, so the root's layout_* attributes have no parent to apply
    // them.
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
  public static UserActivityCreateOwnerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With root null and attachToRoot false, the result is a detached tree.
    return ViewDataBinding.<UserActivityCreateOwnerKeyboardBinding>inflateInternal(inflater, R.layout.user_activity_create_owner_keyboard, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivityCreateOwnerKeyboardBinding bind(@NonNull View view) {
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
  public static UserActivityCreateOwnerKeyboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of user_activity_create_owner_keyboard. The cast relies on that layout
    // resolving to this binding type.
    return (UserActivityCreateOwnerKeyboardBinding)bind(bindingComponent, view, R.layout.user_activity_create_owner_keyboard);
  }
}
