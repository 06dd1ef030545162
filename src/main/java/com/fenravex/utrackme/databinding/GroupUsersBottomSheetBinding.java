/*
 * Gives typed access to the views of the group_users_bottom_sheet layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * searches for eight children by id in declaration order and throws a NullPointerException naming
 * the first one not found. Once all are present, it hands them to the private constructor, along
 * with the root twice: once for getRoot and once as usersListBottomSheet.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class GroupUsersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddUser;

  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final MaterialButton btnJoinGroup;

  @NonNull
  public final MaterialDivider divGroupUsersBsDivider;

  @NonNull
  public final MaterialDivider materialDividerBottom;

  @NonNull
  public final LinearLayout rlGroupListActions;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvBsSelectUser;

  /**
   * The same object as rootView, filled by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout usersListBottomSheet;

  /**
   * Only bind calls this, so every argument has been checked for null beforehand.
   */
  private GroupUsersBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddUser, @NonNull MaterialButton btnCreateGroup,
      @NonNull MaterialButton btnJoinGroup, @NonNull MaterialDivider divGroupUsersBsDivider,
      @NonNull MaterialDivider materialDividerBottom, @NonNull LinearLayout rlGroupListActions,
      @NonNull RecyclerView rvUsers, @NonNull TextView tvBsSelectUser,
      @NonNull ConstraintLayout usersListBottomSheet) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.btnCreateGroup = btnCreateGroup;
    this.btnJoinGroup = btnJoinGroup;
    this.divGroupUsersBsDivider = divGroupUsersBsDivider;
    this.materialDividerBottom = materialDividerBottom;
    this.rlGroupListActions = rlGroupListActions;
    this.rvUsers = rvUsers;
    this.tvBsSelectUser = tvBsSelectUser;
    this.usersListBottomSheet = usersListBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupUsersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupUsersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the sheet's own root; attaching to parent is handled
    // separately below.
    View root = inflater.inflate(R.layout.group_users_bottom_sheet, parent, false);
    // Requires a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupUsersBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any step below lands after this block with id set to the view that was missing.
    // For instance, a tree lacking rvUsers but holding the six views before it produces an error
    // naming rvUsers, and tvBsSelectUser is never searched.
    missingId: {
      id = R.id.btnAddUser;
      MaterialButton btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.btnCreateGroup;
      MaterialButton btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnJoinGroup;
      MaterialButton btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.divGroupUsersBsDivider;
      MaterialDivider divGroupUsersBsDivider = ViewBindings.findChildViewById(rootView, id);
      if (divGroupUsersBsDivider == null) {
        break missingId;
      }

      id = R.id.materialDividerBottom;
      MaterialDivider materialDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (materialDividerBottom == null) {
        break missingId;
      }

      id = R.id.rlGroupListActions;
      LinearLayout rlGroupListActions = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupListActions == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.tvBsSelectUser;
      TextView tvBsSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBsSelectUser == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast and not searched for; a root of another
      // type throws ClassCastException.
      ConstraintLayout usersListBottomSheet = (ConstraintLayout) rootView;

      // Runs only when all eight children were found; rootView fills both the root and the
      // usersListBottomSheet slot.
      return new GroupUsersBottomSheetBinding((ConstraintLayout) rootView, btnAddUser,
          btnCreateGroup, btnJoinGroup, divGroupUsersBsDivider, materialDividerBottom,
          rlGroupListActions, rvUsers, tvBsSelectUser, usersListBottomSheet);
    }
    // getResourceName gives a form like com.fenravex.utrackme:id/rvUsers.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure travels out of bind and inflate to the code that requested the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
