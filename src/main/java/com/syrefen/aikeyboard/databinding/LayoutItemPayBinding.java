/*
 * Binds the purchase item layout: a constraint container plus five text views, with rlTag standing
 * for the root itself. bind resolves each child by id in a fixed order and builds the binding only
 * when all are present; otherwise it throws NullPointerException carrying the missing resource
 * name. Both inflate overloads create the view from the layout and pass it to bind, so every route
 * gets the same check.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

public final class LayoutItemPayBinding implements ViewBinding {
  /**
   * The same object as rlTag; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  private LayoutItemPayBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull RelativeLayout rlTag,
      @NonNull TextView tvDiscount, @NonNull TextView tvInitial, @NonNull TextView tvTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.rlTag = rlTag;
    this.tvDiscount = tvDiscount;
    this.tvInitial = tvInitial;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added by hand in the next step, so
    // it is attached at most once, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the view being sought. On break it names the first one missing, checked in the
    // order clItem, tvDiscount, tvInitial, tvTitle, tvPrice, tvTips.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // No lookup is needed because rlTag is the root view, so it can never be the missing id; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlTag = (RelativeLayout) rootView;

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again here, which cannot fail because the same cast already succeeded for
      // rlTag.
      return new LayoutItemPayBinding((RelativeLayout) rootView, clItem, rlTag, tvDiscount,
          tvInitial, tvTitle, tvPrice, tvTips);
    }
    // Reached only through break, with id holding the lookup that returned null; with every view
    // present except tvPrice, for example, the message ends with the resource name of tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
