/*
 * Binds the scene item layout, made of a RelativeLayout root and one ImageView. rlScene is the
 * root itself, so bind searches only for ivScene and throws NullPointerException naming it when it
 * is absent. getRoot and rlScene return the same object.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

public final class LayoutItemSceneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final RelativeLayout rlScene;

  private LayoutItemSceneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScene,
      @NonNull RelativeLayout rlScene) {
    this.rootView = rootView;
    this.ivScene = ivScene;
    this.rlScene = rlScene;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView that follows attaches the view, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivScene;
      ImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      // Needs no lookup and cannot take the missing-id path; the constructor call below repeats
      // the same cast.
      RelativeLayout rlScene = (RelativeLayout) rootView;

      return new LayoutItemSceneBinding((RelativeLayout) rootView, ivScene, rlScene);
    }
    // id can only be the id of ivScene here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
