package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for user_activity_about, exposing only tvVersion. Instances come from
 * inflateInternal or bind with this layout id, which pick the concrete binding class.
 */
public abstract class UserActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is how many observable fields the binding tracks. It sets the size of the
   * listener slots kept by ViewDataBinding.
   */
  protected UserActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is whatever component was set as the default, and null
    // if none was.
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
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater. Attaching needs a non-null root.
    return ViewDataBinding.<UserActivityAboutBinding>inflateInternal(inflater, R.layout.user_activity_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the root's layout_* attributes are not applied
    // here.
    return ViewDataBinding.<UserActivityAboutBinding>inflateInternal(inflater, R.layout.user_activity_about, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View view) {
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
  public static UserActivityAboutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of a user_activity_about layout. The cast assumes the layout id
    // resolves to this binding type.
    return (UserActivityAboutBinding)bind(bindingComponent, view, R.layout.user_activity_about);
  }
}
