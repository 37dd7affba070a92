package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for activity_report: one field per view with an id in that layout.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText edtAccount;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, EditText edtAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.edtAccount = edtAccount;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, bindingComponent);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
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
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityReportBinding)bind(bindingComponent, view, R.layout.activity_report);
  }
}
