/*
 * Binds the views of the old_group_users_bottomsheet_layout layout: a divider, a ListView and a
 * TextView inside a ConstraintLayout root. inflate creates the view tree from the layout and hands
 * its root to bind. bind looks up each child by id and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class OldGroupUsersBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divGroupUsersBsDivider;

  @NonNull
  public final ListView lvUsers;

  @NonNull
  public final TextView tvBsSelectUser;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout usersListBottomSheet;

  private OldGroupUsersBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divGroupUsersBsDivider, @NonNull ListView lvUsers,
      @NonNull TextView tvBsSelectUser, @NonNull ConstraintLayout usersListBottomSheet) {
    this.rootView = rootView;
    this.divGroupUsersBsDivider = divGroupUsersBsDivider;
    this.lvUsers = lvUsers;
    this.tvBsSelectUser = tvBsSelectUser;
    this.usersListBottomSheet = usersListBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldGroupUsersBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldGroupUsersBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true and is then added by
    // addView, so the returned root is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.old_group_users_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldGroupUsersBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are checked in the order divider, list, text, and id is set before each check, so
      // after a break it holds the id of the first missing child. With the list and text both
      // absent, the message names lvUsers.
      id = R.id.divGroupUsersBsDivider;
      MaterialDivider divGroupUsersBsDivider = ViewBindings.findChildViewById(rootView, id);
      if (divGroupUsersBsDivider == null) {
        break missingId;
      }

      id = R.id.lvUsers;
      ListView lvUsers = ViewBindings.findChildViewById(rootView, id);
      if (lvUsers == null) {
        break missingId;
      }

      id = R.id.tvBsSelectUser;
      TextView tvBsSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBsSelectUser == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so with a wrong root type and
      // a missing child, the missing id is reported first.
      ConstraintLayout usersListBottomSheet = (ConstraintLayout) rootView;

      return new OldGroupUsersBottomsheetLayoutBinding((ConstraintLayout) rootView,
          divGroupUsersBsDivider, lvUsers, tvBsSelectUser, usersListBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
