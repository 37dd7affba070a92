package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrefen.aikeyboard.R;

/**
 * Data-binding base for activity_mine_taglist: one field per view with an id in that layout.
 */
public abstract class ActivityMineTaglistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvSave;

  protected ActivityMineTaglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTagList, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTagList = rvTagList;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityMineTaglistBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMineTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMineTaglistBinding>inflateInternal(inflater, R.layout.activity_mine_taglist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMineTaglistBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMineTaglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMineTaglistBinding>inflateInternal(inflater, R.layout.activity_mine_taglist, null, false, bindingComponent);
  }

  public static ActivityMineTaglistBinding bind(@NonNull View view) {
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
  public static ActivityMineTaglistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMineTaglistBinding)bind(bindingComponent, view, R.layout.activity_mine_taglist);
  }
}
