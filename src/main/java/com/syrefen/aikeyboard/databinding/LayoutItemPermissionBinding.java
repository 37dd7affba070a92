/*
 * Binds a single-text item layout, exposing the permissionName TextView under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks the text view up by id once and throws
 * NullPointerException naming the id if it is absent, so a returned binding always holds a
 * non-null view.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

public final class LayoutItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionName;

  private LayoutItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply the root's layout params without adding the view;
    // the addView that follows does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.permissionName;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutItemPermissionBinding((ConstraintLayout) rootView, permissionName);
    }
    // Reached only when the single lookup failed, so id is the id of permissionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
