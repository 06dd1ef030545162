/*
 * Inflates or wraps the main_map_content_layout and holds typed references to its ConstraintLayout
 * root, ten descendant views and three included sub-layouts, each kept as its own binding object
 * rather than as a raw view. bind resolves the views by id in a fixed order; for each included
 * layout it finds the included root and passes it to that layout's bind, so the nested bindings
 * are ready before this one is built. Any missing id stops the walk and raises an exception naming
 * it.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class MainMapContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialDivider bottomNavigationBorder;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CoordinatorLayout clMainContainer;

  @NonNull
  public final AutoCompleteTextView etAutoGroupName;

  /**
   * Held as a binding, not a View, so callers reach the included layout through that binding type.
   */
  @NonNull
  public final ExtendedFabMenuBinding fabExtendedMenuLayout;

  @NonNull
  public final FrameLayout flNativeBanner;

  @NonNull
  public final GroupUsersBottomSheetBinding groupUsersBottomSheet;

  @NonNull
  public final TrackingBottomsheetBinding includeTrackingBottomsheet;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final FloatingActionButton showUsersList;

  @NonNull
  public final TextInputLayout tiUserGroups;

  private MainMapContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialDivider bottomNavigationBorder,
      @NonNull ConstraintLayout clMain, @NonNull CoordinatorLayout clMainContainer,
      @NonNull AutoCompleteTextView etAutoGroupName,
      @NonNull ExtendedFabMenuBinding fabExtendedMenuLayout, @NonNull FrameLayout flNativeBanner,
      @NonNull GroupUsersBottomSheetBinding groupUsersBottomSheet,
      @NonNull TrackingBottomsheetBinding includeTrackingBottomsheet,
      @NonNull RelativeLayout rlBannerContainer, @NonNull RelativeLayout rlContainer,
      @NonNull FloatingActionButton showUsersList, @NonNull TextInputLayout tiUserGroups) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomNavigationBorder = bottomNavigationBorder;
    this.clMain = clMain;
    this.clMainContainer = clMainContainer;
    this.etAutoGroupName = etAutoGroupName;
    this.fabExtendedMenuLayout = fabExtendedMenuLayout;
    this.flNativeBanner = flNativeBanner;
    this.groupUsersBottomSheet = groupUsersBottomSheet;
    this.includeTrackingBottomsheet = includeTrackingBottomsheet;
    this.rlBannerContainer = rlBannerContainer;
    this.rlContainer = rlContainer;
    this.showUsersList = showUsersList;
    this.tiUserGroups = tiUserGroups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMapContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMapContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root; the parent, if any, only supplies
    // layout params here, and a true attach flag needs it non-null for addView.
    View root = inflater.inflate(R.layout.main_map_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMapContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the whole subtree below rootView, so each view is found wherever
    // it sits under the root; id is set before each search so a break names the view that failed.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_border;
      MaterialDivider bottomNavigationBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBorder == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clMainContainer;
      CoordinatorLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.etAutoGroupName;
      AutoCompleteTextView etAutoGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etAutoGroupName == null) {
        break missingId;
      }

      // The included layout is located as a plain View first; only once it is known to exist is it
      // handed to ExtendedFabMenuBinding.bind.
      id = R.id.fabExtendedMenuLayout;
      View fabExtendedMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabExtendedMenuLayout == null) {
        break missingId;
      }
      // Bound at this point in the order, so the nested binding exists before the later lookups
      // run and before the outer constructor receives it.
      ExtendedFabMenuBinding binding_fabExtendedMenuLayout = ExtendedFabMenuBinding.bind(fabExtendedMenuLayout);

      id = R.id.fl_nativeBanner;
      FrameLayout flNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (flNativeBanner == null) {
        break missingId;
      }

      id = R.id.group_users_bottom_sheet;
      View groupUsersBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (groupUsersBottomSheet == null) {
        break missingId;
      }
      // Same pattern as above: the found view becomes a GroupUsersBottomSheetBinding, and the raw
      // View is not kept.
      GroupUsersBottomSheetBinding binding_groupUsersBottomSheet = GroupUsersBottomSheetBinding.bind(groupUsersBottomSheet);

      id = R.id.include_tracking_bottomsheet;
      View includeTrackingBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (includeTrackingBottomsheet == null) {
        break missingId;
      }
      // The constructor receives this binding in the includeTrackingBottomsheet slot; the local
      // View of the same name is discarded.
      TrackingBottomsheetBinding binding_includeTrackingBottomsheet = TrackingBottomsheetBinding.bind(includeTrackingBottomsheet);

      // Example of the ordering: if every earlier lookup succeeds but rlBannerContainer is absent,
      // id is R.id.rlBannerContainer when the break fires.
      id = R.id.rlBannerContainer;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.showUsersList;
      FloatingActionButton showUsersList = ViewBindings.findChildViewById(rootView, id);
      if (showUsersList == null) {
        break missingId;
      }

      id = R.id.tiUserGroups;
      TextInputLayout tiUserGroups = ViewBindings.findChildViewById(rootView, id);
      if (tiUserGroups == null) {
        break missingId;
      }

      // The binding_ locals, not the raw included views, go into the three nested-binding
      // parameters; the root must be a ConstraintLayout for the cast.
      return new MainMapContentLayoutBinding((ConstraintLayout) rootView, adViewContainer,
          bottomNavigationBorder, clMain, clMainContainer, etAutoGroupName,
          binding_fabExtendedMenuLayout, flNativeBanner, binding_groupUsersBottomSheet,
          binding_includeTrackingBottomsheet, rlBannerContainer, rlContainer, showUsersList,
          tiUserGroups);
    }
    // getResourceName turns the last assigned id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
