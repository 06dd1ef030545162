/*
 * Holds typed references to the user-management layout's root ConstraintLayout, a nested toolbar
 * binding built from an included layout, and a ViewPager. The inflate methods build
 * activity_user_management and end in bind, which resolves both parts in order and throws, naming
 * the missing ID, if either one is absent.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenravex.utrackme.R;

public final class ActivityUserManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final ViewPager vpUserManagement;

  private ActivityUserManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolBarBinding toolbar, @NonNull ViewPager vpUserManagement) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpUserManagement = vpUserManagement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that bind receives the layout's own root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolBarBinding.bind does its own lookups, so it can throw an exception naming an ID inside
      // the toolbar layout before vpUserManagement is looked up.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.vpUserManagement;
      ViewPager vpUserManagement = ViewBindings.findChildViewById(rootView, id);
      if (vpUserManagement == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityUserManagementBinding((ConstraintLayout) rootView, binding_toolbar,
          vpUserManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
