/*
 * Holds typed references to the tracking layout, whose root is a DrawerLayout, along with
 * twenty-two named parts. Seventeen of those parts are plain views, the drawerLayout field is the
 * root itself, and the other five are nested bindings built from included layouts. Both inflate
 * methods build activity_tracking and end in bind. bind finds each part by ID in a fixed order,
 * wraps each included layout's root in its own binding, and builds the object only if nothing is
 * missing; otherwise it throws, naming the missing ID. All fields are final and set once, so the
 * object stays tied to the one tree it was built from.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

/**
 * Instances come only from bind through the private constructor, so every field has passed a
 * lookup or is the root itself.
 */
public final class ActivityTrackingBinding implements ViewBinding {
  /**
   * The DrawerLayout at the top of the tree; getRoot returns it, and it is the same object as the
   * drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final View bottomNavigationBorder;

  @NonNull
  public final MaterialButton btnSos;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CoordinatorLayout clMainContainer;

  /**
   * Not looked up by ID: bind sets it to the root, so it and getRoot always return the same
   * instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AutoCompleteTextView etAutoGroupName;

  /**
   * A nested binding rather than a view; its own fields give access to the views of the included
   * layout.
   */
  @NonNull
  public final ExtendedFabMenuBinding fabExtendedMenuLayout;

  @NonNull
  public final FrameLayout flNativeBanner;

  /**
   * A nested binding for an included layout, built by that layout's own bind from the include's
   * root view.
   */
  @NonNull
  public final OldGroupUsersBottomsheetLayoutBinding groupUsersBottomSheet;

  @NonNull
  public final TrackingBottomsheetBinding includeTrackingBottomsheet;

  @NonNull
  public final ImageButton ivMapType;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final FloatingActionButton showUsersList;

  @NonNull
  public final TextInputLayout tiUserGroups;

  /**
   * A nested binding, so toolbar views are reached through this object's fields instead of
   * directly on this class.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final MyBottomNavigationBinding trackingBottomNav;

  @NonNull
  public final TextView tvNoNet;

  /**
   * Only called from bind once every part is present, so each nested binding has also passed its
   * own lookups.
   */
  private ActivityTrackingBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull View bottomNavigationBorder,
      @NonNull MaterialButton btnSos, @NonNull ConstraintLayout clMain,
      @NonNull CoordinatorLayout clMainContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull AutoCompleteTextView etAutoGroupName,
      @NonNull ExtendedFabMenuBinding fabExtendedMenuLayout, @NonNull FrameLayout flNativeBanner,
      @NonNull OldGroupUsersBottomsheetLayoutBinding groupUsersBottomSheet,
      @NonNull TrackingBottomsheetBinding includeTrackingBottomsheet, @NonNull ImageButton ivMapType,
      @NonNull FragmentContainerView map, @NonNull NavigationView navView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBannerContainer,
      @NonNull RelativeLayout rlContainer, @NonNull FloatingActionButton showUsersList,
      @NonNull TextInputLayout tiUserGroups, @NonNull ToolBarBinding toolbar,
      @NonNull MyBottomNavigationBinding trackingBottomNav, @NonNull TextView tvNoNet) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomNavigationBorder = bottomNavigationBorder;
    this.btnSos = btnSos;
    this.clMain = clMain;
    this.clMainContainer = clMainContainer;
    this.drawerLayout = drawerLayout;
    this.etAutoGroupName = etAutoGroupName;
    this.fabExtendedMenuLayout = fabExtendedMenuLayout;
    this.flNativeBanner = flNativeBanner;
    this.groupUsersBottomSheet = groupUsersBottomSheet;
    this.includeTrackingBottomsheet = includeTrackingBottomsheet;
    this.ivMapType = ivMapType;
    this.map = map;
    this.navView = navView;
    this.progressBar = progressBar;
    this.rlBannerContainer = rlBannerContainer;
    this.rlContainer = rlContainer;
    this.showUsersList = showUsersList;
    this.tiUserGroups = tiUserGroups;
    this.toolbar = toolbar;
    this.trackingBottomNav = trackingBottomNav;
    this.tvNoNet = tvNoNet;
  }

  /**
   * Narrows the return type to DrawerLayout, so callers can open or close the drawer without
   * casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no container layout params and leave it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because inflating with attach true returns the parent, and bind
    // must receive the layout's own root; parent is used here only to supply layout params.
    View root = inflater.inflate(R.layout.activity_tracking, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only beneath rootView, and the first one that fails skips the rest of the
   * block, including any nested binds that come after it.
   */
  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that a break leaves id holding the view that was
      // just not found; for example, if btnSos is missing, id equals R.id.btnSos when the block is
      // left.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_border;
      View bottomNavigationBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBorder == null) {
        break missingId;
      }

      id = R.id.btnSos;
      MaterialButton btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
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

      // The root is cast directly instead of being looked up, and id is not updated here, so a
      // root that is not a DrawerLayout throws ClassCastException at this line rather than the
      // missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.etAutoGroupName;
      AutoCompleteTextView etAutoGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etAutoGroupName == null) {
        break missingId;
      }

      id = R.id.fabExtendedMenuLayout;
      // For an included layout, the ID finds the root view of the include, which is then handed to
      // that layout's own binding.
      View fabExtendedMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabExtendedMenuLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw its own missing-view exception, which
      // then names an ID inside the included layout rather than fabExtendedMenuLayout.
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
      // Like the other nested binds, a failure inside this layout is reported with the included
      // layout's inner ID.
      OldGroupUsersBottomsheetLayoutBinding binding_groupUsersBottomSheet = OldGroupUsersBottomsheetLayoutBinding.bind(groupUsersBottomSheet);

      id = R.id.include_tracking_bottomsheet;
      View includeTrackingBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (includeTrackingBottomsheet == null) {
        break missingId;
      }
      TrackingBottomsheetBinding binding_includeTrackingBottomsheet = TrackingBottomsheetBinding.bind(includeTrackingBottomsheet);

      id = R.id.ivMapType;
      ImageButton ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tracking_bottom_nav is looked up, so a broken toolbar layout is reported
      // before any problem further down the list.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tracking_bottom_nav;
      View trackingBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (trackingBottomNav == null) {
        break missingId;
      }
      MyBottomNavigationBinding binding_trackingBottomNav = MyBottomNavigationBinding.bind(trackingBottomNav);

      id = R.id.tvNoNet;
      TextView tvNoNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNet == null) {
        break missingId;
      }

      // Casts the same root again, so this argument and drawerLayout are one object.
      return new ActivityTrackingBinding((DrawerLayout) rootView, adViewContainer,
          bottomNavigationBorder, btnSos, clMain, clMainContainer, drawerLayout, etAutoGroupName,
          binding_fabExtendedMenuLayout, flNativeBanner, binding_groupUsersBottomSheet,
          binding_includeTrackingBottomsheet, ivMapType, map, navView, progressBar, rlBannerContainer,
          rlContainer, showUsersList, tiUserGroups, binding_toolbar, binding_trackingBottomNav,
          tvNoNet);
    }
    // Only reached through a break; getResourceName turns the numeric ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with absent parts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
