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

import com.ralrivo.zl.component.edittext.VerificationCodeView;
import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for user_activity_login_code: one field per view with an id in that layout.
 */
public abstract class UserActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VerificationCodeView vcvCode;

  protected UserActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, ImageView ivClose, TextView tvPhoneNum, TextView tvTime,
      VerificationCodeView vcvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.tvPhoneNum = tvPhoneNum;
    this.tvTime = tvTime;
    this.vcvCode = vcvCode;
  }

  @NonNull
  public static UserActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static UserActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserActivityLoginCodeBinding>inflateInternal(inflater, R.layout.user_activity_login_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserActivityLoginCodeBinding>inflateInternal(inflater, R.layout.user_activity_login_code, null, false, bindingComponent);
  }

  public static UserActivityLoginCodeBinding bind(@NonNull View view) {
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
  public static UserActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (UserActivityLoginCodeBinding)bind(bindingComponent, view, R.layout.user_activity_login_code);
  }
}
