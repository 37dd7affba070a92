/*
 * Binds the emotion tag item layout: a ConstraintLayout root with an add icon, a circular icon and
 * three text views. clTag is the root itself, and the other five views are looked up by id in a
 * fixed order. The first one not found stops bind with a NullPointerException naming its resource.
 * inflate goes through bind, so a returned binding never has a null field.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutItemTagEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and as the result of getRoot, taken from the cast in bind rather
   * than found by id.
   */
  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private LayoutItemTagEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull ImageView ivAdd, @NonNull CircleImageView ivIcon,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTagEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTagEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_tag_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTagEmotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before any child
      // lookup.
      ConstraintLayout clTag = (ConstraintLayout) rootView;

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The generic lookup is assigned straight to CircleImageView, so a view of another class
      // under this id throws ClassCastException at this assignment.
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The three text views use the ids tv_count, tv_desc and tv_name, unlike ivAdd and ivIcon,
      // so a rename must follow the layout ids, not the field names.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemTagEmotionBinding((ConstraintLayout) rootView, clTag, ivAdd, ivIcon,
          tvCount, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
