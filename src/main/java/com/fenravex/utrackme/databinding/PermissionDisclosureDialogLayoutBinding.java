/*
 * Binds the permission_disclosure_dialog_layout layout: two MaterialButtons, an ImageView and two
 * TextViews inside a ConstraintLayout root. inflate builds the views from the layout and hands the
 * root to bind. bind resolves the five children by id in a fixed order and throws
 * NullPointerException naming the first absent one. Callers reach the buttons and text views
 * through the public final fields and the root through getRoot.
 */
package com.fenravex.utrackme.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class PermissionDisclosureDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are required, so bind rejects a layout lacking either the btnAcceptDisclosure or
   * the btnDenyDisclosure id.
   */
  @NonNull
  public final MaterialButton btnAcceptDisclosure;

  @NonNull
  public final MaterialButton btnDenyDisclosure;

  @NonNull
  public final ImageView ivDisclosureDialog;

  @NonNull
  public final TextView tvDisclosure;

  @NonNull
  public final TextView tvDisclosureTitle;

  private PermissionDisclosureDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptDisclosure, @NonNull MaterialButton btnDenyDisclosure,
      @NonNull ImageView ivDisclosureDialog, @NonNull TextView tvDisclosure,
      @NonNull TextView tvDisclosureTitle) {
    this.rootView = rootView;
    this.btnAcceptDisclosure = btnAcceptDisclosure;
    this.btnDenyDisclosure = btnDenyDisclosure;
    this.ivDisclosureDialog = ivDisclosureDialog;
    this.tvDisclosure = tvDisclosure;
    this.tvDisclosureTitle = tvDisclosureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDisclosureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDisclosureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added with addView afterwards, so bind always receives
    // the layout root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_disclosure_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDisclosureDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the failing view. The
      // order is btnAcceptDisclosure, btnDenyDisclosure, ivDisclosureDialog, tvDisclosure,
      // tvDisclosureTitle. With the image and both texts missing, only ivDisclosureDialog is
      // reported.
      id = R.id.btnAcceptDisclosure;
      MaterialButton btnAcceptDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptDisclosure == null) {
        break missingId;
      }

      id = R.id.btnDenyDisclosure;
      MaterialButton btnDenyDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (btnDenyDisclosure == null) {
        break missingId;
      }

      id = R.id.ivDisclosureDialog;
      ImageView ivDisclosureDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclosureDialog == null) {
        break missingId;
      }

      id = R.id.tvDisclosure;
      TextView tvDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclosure == null) {
        break missingId;
      }

      id = R.id.tvDisclosureTitle;
      TextView tvDisclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclosureTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type with all five ids
      // present fails here with ClassCastException.
      return new PermissionDisclosureDialogLayoutBinding((ConstraintLayout) rootView,
          btnAcceptDisclosure, btnDenyDisclosure, ivDisclosureDialog, tvDisclosure,
          tvDisclosureTitle);
    }
    // getResourceName returns package:type/entry. A missing deny button gives "Missing required
    // view with ID: com.fenravex.utrackme:id/btnDenyDisclosure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
