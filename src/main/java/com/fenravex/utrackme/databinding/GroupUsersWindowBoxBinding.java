/*
 * Binds the three children of the group_users_window_box layout under a ConstraintLayout root. The
 * inflate overloads inflate the layout and delegate to bind. bind looks each child up by id and
 * either throws a NullPointerException for the first absent one or builds the binding. getRoot
 * returns the root view that was passed to bind.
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

public final class GroupUsersWindowBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divGroupUsersList;

  @NonNull
  public final ListView lvGroupUsersList;

  @NonNull
  public final TextView tvGroupUsersheader;

  /**
   * Private, so the fields are set only from views that bind has already found.
   */
  private GroupUsersWindowBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divGroupUsersList, @NonNull ListView lvGroupUsersList,
      @NonNull TextView tvGroupUsersheader) {
    this.rootView = rootView;
    this.divGroupUsersList = divGroupUsersList;
    this.lvGroupUsersList = lvGroupUsersList;
    this.tvGroupUsersheader = tvGroupUsersheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupUsersWindowBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupUsersWindowBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so that inflate returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.group_users_window_box, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupUsersWindowBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order divider, list, header; the first miss breaks out with id still
    // naming it, so the later views are skipped.
    missingId: {
      id = R.id.divGroupUsersList;
      MaterialDivider divGroupUsersList = ViewBindings.findChildViewById(rootView, id);
      if (divGroupUsersList == null) {
        break missingId;
      }

      id = R.id.lvGroupUsersList;
      ListView lvGroupUsersList = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupUsersList == null) {
        break missingId;
      }

      id = R.id.tvGroupUsersheader;
      TextView tvGroupUsersheader = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupUsersheader == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new GroupUsersWindowBoxBinding((ConstraintLayout) rootView, divGroupUsersList,
          lvGroupUsersList, tvGroupUsersheader);
    }
    // Example message: Missing required view with ID: com.fenravex.utrackme:id/lvGroupUsersList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
