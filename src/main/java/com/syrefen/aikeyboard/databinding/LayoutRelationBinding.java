/*
 * Typed data-binding base for layout_relation, exposing six id-bearing views: a ConstraintLayout,
 * an ImageView, a RadioGroup, two RadioButtons and a TextView. Every inflate or bind overload
 * hands R.layout.layout_relation to ViewDataBinding, and the runtime constructs the implementation
 * that fills these fields from its mapped views.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrefen.aikeyboard.R;

public abstract class LayoutRelationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbLove;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgScene;

  @NonNull
  public final TextView tvSure;

  /**
   * The implementation passes these from its mapped bindings array and they are stored as given,
   * so whether each is really non-null depends on the layout containing its id.
   */
  protected LayoutRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ImageView ivClose, RadioButton rbLove, RadioButton rbWork,
      RadioGroup rgScene, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivClose = ivClose;
    this.rbLove = rbLove;
    this.rbWork = rbWork;
    this.rgScene = rgScene;
    this.tvSure = tvSure;
  }

  @NonNull
  public static LayoutRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil; attachToRoot decides whether the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRelationBinding>inflateInternal(inflater, R.layout.layout_relation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent view and no layout params from a container.
    return ViewDataBinding.<LayoutRelationBinding>inflateInternal(inflater, R.layout.layout_relation, null, false, component);
  }

  public static LayoutRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.layout_relation makes the runtime build this layout's binding, so view must
    // come from that layout for the cast to hold.
    return (LayoutRelationBinding)bind(component, view, R.layout.layout_relation);
  }
}
