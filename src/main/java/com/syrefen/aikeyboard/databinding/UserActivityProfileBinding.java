/*
 * Typed holder for the views of the user_activity_profile layout, built on the data binding
 * library's ViewDataBinding. Every static entry point ends in ViewDataBinding.inflateInternal or
 * in the base bind method, always with that layout id. The library then creates the concrete
 * subclass, whose constructor fills the six final view fields. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so callers can use them instead of the
 * deprecated ones.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

public abstract class UserActivityProfileBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Receives views the subclass has already located; the fields are final, so each object stays
   * tied to one inflated layout for its whole life.
   */
  protected UserActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCancel, TextView tvCancel, TextView tvId, TextView tvLogout,
      TextView tvNickName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCancel = clCancel;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static UserActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For use with a container; attachToRoot decides whether the library adds the inflated tree to
    // root or only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityProfileBinding>inflateInternal(inflater, R.layout.user_activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree comes back detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<UserActivityProfileBinding>inflateInternal(inflater, R.layout.user_activity_profile, null, false, component);
  }

  public static UserActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityProfileBinding)bind(component, view, R.layout.user_activity_profile);
  }
}
