/*
 * Holds typed references to the views of the group_managment_layout tree, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks each child up by id in a fixed
 * order. bind throws a NullPointerException naming the first child that is absent; otherwise it
 * builds the binding through the private constructor. The root is exposed twice: through getRoot,
 * and as usersListBottomSheet.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.fenravex.utrackme.R;

public final class GroupManagmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBsGroupDelete;

  @NonNull
  public final MaterialButton btnBsLeaveGroup;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageButton ivDeleteGroup;

  @NonNull
  public final ImageButton ivEditGroup;

  @NonNull
  public final TextView tvBsGroupManageLabel;

  @NonNull
  public final MaterialTextView tvBsGroupMembers;

  @NonNull
  public final TextView tvBsGroupName;

  /**
   * Same object as rootView; bind assigns it by casting the root, so it is never searched for
   * among the children.
   */
  @NonNull
  public final ConstraintLayout usersListBottomSheet;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private GroupManagmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBsGroupDelete, @NonNull MaterialButton btnBsLeaveGroup,
      @NonNull MaterialDivider divider, @NonNull ImageButton ivDeleteGroup,
      @NonNull ImageButton ivEditGroup, @NonNull TextView tvBsGroupManageLabel,
      @NonNull MaterialTextView tvBsGroupMembers, @NonNull TextView tvBsGroupName,
      @NonNull ConstraintLayout usersListBottomSheet) {
    this.rootView = rootView;
    this.btnBsGroupDelete = btnBsGroupDelete;
    this.btnBsLeaveGroup = btnBsLeaveGroup;
    this.divider = divider;
    this.ivDeleteGroup = ivDeleteGroup;
    this.ivEditGroup = ivEditGroup;
    this.tvBsGroupManageLabel = tvBsGroupManageLabel;
    this.tvBsGroupMembers = tvBsGroupMembers;
    this.tvBsGroupName = tvBsGroupName;
    this.usersListBottomSheet = usersListBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManagmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until a caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManagmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.group_managment_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManagmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still set to that view's id. For example, if divider
    // is missing, the throw below reports R.id.divider, and the views after it are not looked up.
    missingId: {
      id = R.id.btnBsGroupDelete;
      MaterialButton btnBsGroupDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnBsGroupDelete == null) {
        break missingId;
      }

      id = R.id.btnBsLeaveGroup;
      MaterialButton btnBsLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnBsLeaveGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDeleteGroup;
      ImageButton ivDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = R.id.ivEditGroup;
      ImageButton ivEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGroup == null) {
        break missingId;
      }

      id = R.id.tvBsGroupManageLabel;
      TextView tvBsGroupManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBsGroupManageLabel == null) {
        break missingId;
      }

      id = R.id.tvBsGroupMembers;
      MaterialTextView tvBsGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvBsGroupMembers == null) {
        break missingId;
      }

      id = R.id.tvBsGroupName;
      TextView tvBsGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvBsGroupName == null) {
        break missingId;
      }

      // Cast rather than looked up, because the bottom sheet container is the root itself; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout usersListBottomSheet = (ConstraintLayout) rootView;

      // Reached only after all eight lookups succeed; the root appears both as rootView and as
      // usersListBottomSheet.
      return new GroupManagmentLayoutBinding((ConstraintLayout) rootView, btnBsGroupDelete,
          btnBsLeaveGroup, divider, ivDeleteGroup, ivEditGroup, tvBsGroupManageLabel,
          tvBsGroupMembers, tvBsGroupName, usersListBottomSheet);
    }
    // Converts the failed numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure reaches the caller of bind or inflate without any declared
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
