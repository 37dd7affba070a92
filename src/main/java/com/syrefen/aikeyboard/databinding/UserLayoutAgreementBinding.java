/*
 * Plain view binding for user_layout_agreement, whose root LinearLayout holds a checkbox and a
 * text view. inflate builds the view tree and passes it to bind, which looks up the required
 * children by id. If a child is missing, bind throws a NullPointerException naming the first
 * missing one; otherwise it returns a holder for the root and both children.
 */
package com.syrefen.aikeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrefen.aikeyboard.R;

public final class UserLayoutAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  private UserLayoutAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull LinearLayout llAgreement,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root, then adds it
    // to parent only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.user_layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // llAgreement is the root view itself, not a child, so no lookup is needed; the cast fails
      // if the root is not a LinearLayout.
      LinearLayout llAgreement = (LinearLayout) rootView;

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new UserLayoutAgreementBinding((LinearLayout) rootView, cbAgreement, llAgreement,
          tvAgreement);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
