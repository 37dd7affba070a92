package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

/**
 * View binding for R.layout.view_marquee. Its root must be a RelativeLayout.
 */
public final class ViewMarqueeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMarquee;

  @NonNull
  public final TextView tvMarquee;

  private ViewMarqueeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMarquee,
      @NonNull TextView tvMarquee) {
    this.rootView = rootView;
    this.ivMarquee = ivMarquee;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind sees the inflated root. Passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarqueeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that is absent.
    missingId: {
      id = R.id.ivMarquee;
      ImageView ivMarquee = ViewBindings.findChildViewById(rootView, id);
      if (ivMarquee == null) {
        break missingId;
      }

      id = R.id.tvMarquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ViewMarqueeBinding((RelativeLayout) rootView, ivMarquee, tvMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
