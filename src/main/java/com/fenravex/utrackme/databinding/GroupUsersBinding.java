/*
 * Wraps one group_users layout tree, with a ConstraintLayout root, in an object whose final fields
 * point at its children. inflate builds the tree and calls bind. bind finds four children by id
 * and stops with a NullPointerException at the first one missing; otherwise it builds the binding
 * through the private constructor.
 */
package com.fenravex.utrackme.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenravex.utrackme.R;

public final class GroupUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserDelete;

  @NonNull
  public final ShapeableImageView ivUserPic;

  @NonNull
  public final RelativeLayout rlGroupUsersItemContainer;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so a binding can only be made through bind, after each argument has been found in the
   * tree.
   */
  private GroupUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivUserDelete, @NonNull ShapeableImageView ivUserPic,
      @NonNull RelativeLayout rlGroupUsersItemContainer, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserDelete = ivUserDelete;
    this.ivUserPic = ivUserPic;
    this.rlGroupUsersItemContainer = rlGroupUsersItemContainer;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.group_users, parent, false);
    // When this is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Unlike the other bindings here, no child shares the root, so every field except rootView
    // comes from a lookup. If ivUserPic is missing, id still holds R.id.ivUserPic when the break
    // lands after this block.
    missingId: {
      id = R.id.ivUserDelete;
      ShapeableImageView ivUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDelete == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      ShapeableImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.rlGroupUsersItemContainer;
      RelativeLayout rlGroupUsersItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupUsersItemContainer == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new GroupUsersBinding((ConstraintLayout) rootView, ivUserDelete, ivUserPic,
          rlGroupUsersItemContainer, tvUserName);
    }
    // The message names the resource, for example com.fenravex.utrackme:id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, thrown out of bind and of whichever inflate overload led here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
