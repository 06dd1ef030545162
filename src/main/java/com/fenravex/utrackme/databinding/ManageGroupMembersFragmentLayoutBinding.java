/*
 * Inflates or wraps the manage_group_members_fragment_layout and holds typed references to its
 * ConstraintLayout root plus a divider, a progress bar, a RecyclerView and a text view. inflate
 * ends in bind, which finds the four views by id in a fixed order and returns a complete binding
 * or throws naming the first missing id.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class ManageGroupMembersFragmentLayoutBinding implements ViewBinding {
  /**
   * Private root exposed only through getRoot; the public fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divGroupUsersBsDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvManageUsers;

  @NonNull
  public final TextView tvManageUsers;

  private ManageGroupMembersFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divGroupUsersBsDivider, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvManageUsers, @NonNull TextView tvManageUsers) {
    this.rootView = rootView;
    this.divGroupUsersBsDivider = divGroupUsersBsDivider;
    this.progressBar = progressBar;
    this.rvManageUsers = rvManageUsers;
    this.tvManageUsers = tvManageUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGroupMembersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageGroupMembersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root is returned instead of the parent; a true attach flag then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.manage_group_members_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageGroupMembersFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before every lookup, so if divGroupUsersBsDivider and progressBar are found but
    // rvManageUsers is not, the break leaves R.id.rvManageUsers for the message.
    missingId: {
      id = R.id.divGroupUsersBsDivider;
      MaterialDivider divGroupUsersBsDivider = ViewBindings.findChildViewById(rootView, id);
      if (divGroupUsersBsDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvManageUsers;
      RecyclerView rvManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvManageUsers == null) {
        break missingId;
      }

      id = R.id.tvManageUsers;
      TextView tvManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvManageUsers == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ManageGroupMembersFragmentLayoutBinding((ConstraintLayout) rootView,
          divGroupUsersBsDivider, progressBar, rvManageUsers, tvManageUsers);
    }
    // Callers catching a missing view must catch NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
