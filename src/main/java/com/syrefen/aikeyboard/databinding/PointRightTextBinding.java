/*
 * Exposes the pointLayout LinearLayout and the subTitle TextView of the point_right_text layout,
 * whose root is a RelativeLayout. Both inflate overloads create the view tree and pass it to bind,
 * the single place where the children are looked up and checked.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

public final class PointRightTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView subTitle;

  private PointRightTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pointLayout, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.point_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointRightTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. Control reaches the return inside
    // the block only when every child exists.
    missingId: {
      id = R.id.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view exception.
      return new PointRightTextBinding((RelativeLayout) rootView, pointLayout, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
