/*
 * Holds the views of the my_alert_dialog layout: a button, an inner ConstraintLayout and two text
 * views under a ConstraintLayout root. bind looks up the four ids below the root in a fixed order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class MyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMyAlertDialog;

  /**
   * A child found by R.id.constraintLayout, distinct from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvMyAlertDialog;

  @NonNull
  public final TextView tvMyAlertDialogBody;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private MyAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMyAlertDialog, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView tvMyAlertDialog, @NonNull TextView tvMyAlertDialogBody) {
    this.rootView = rootView;
    this.btnMyAlertDialog = btnMyAlertDialog;
    this.constraintLayout = constraintLayout;
    this.tvMyAlertDialog = tvMyAlertDialog;
    this.tvMyAlertDialogBody = tvMyAlertDialogBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root itself because attach is false; a true attachToParent then
    // calls parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlertDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Only the return inside this block skips the throw below; each break leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.btnMyAlertDialog;
      MaterialButton btnMyAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAlertDialog == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tvMyAlertDialog;
      TextView tvMyAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAlertDialog == null) {
        break missingId;
      }

      id = R.id.tvMyAlertDialogBody;
      TextView tvMyAlertDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAlertDialogBody == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException after all lookups succeed.
      return new MyAlertDialogBinding((ConstraintLayout) rootView, btnMyAlertDialog,
          constraintLayout, tvMyAlertDialog, tvMyAlertDialogBody);
    }
    // For example, a layout lacking only tvMyAlertDialogBody passes the first three checks, and
    // the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
