/*
 * Gives typed access to the views of the home_fragment_layout resource. Callers get an instance
 * either by inflating the layout through one of the two inflate methods or by passing an already
 * inflated root to bind. Both paths end in bind, which looks up each required child by id and
 * calls the private constructor only when every lookup succeeds. The instance then holds the root
 * ConstraintLayout plus one final field per child, so no field is ever null or reassigned. A
 * missing child stops binding with a NullPointerException that names its resource.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.custom.ScrollableMapFragment;

public final class HomeFragmentLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root is exposed only through getRoot; every public field below is a view
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final View bottomAnchorView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final MaterialButton btnSos;

  @NonNull
  public final Chip circlesChip;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout flNativeBanner;

  @NonNull
  public final LinearLayout homeChipGroupsContainer;

  @NonNull
  public final ImageView ivAddMemberToGroup;

  @NonNull
  public final ImageView ivHomeGroupMembers;

  @NonNull
  public final ImageButton ivMapType;

  /**
   * This is found with the same child-view lookup as every other field, so ScrollableMapFragment
   * is used here as a View type.
   */
  @NonNull
  public final ScrollableMapFragment map;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarNativeAd;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final NestedScrollView svHomeContainer;

  /**
   * Private so that bind is the only way to build an instance; it stores the references as given
   * without checks, relying on bind having found each one.
   */
  private HomeFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull View bottomAnchorView,
      @NonNull ImageButton btnRefresh, @NonNull MaterialButton btnSos,
      @NonNull Chip circlesChip, @NonNull FrameLayout flAdplaceholder,
      @NonNull FrameLayout flNativeBanner, @NonNull LinearLayout homeChipGroupsContainer,
      @NonNull ImageView ivAddMemberToGroup, @NonNull ImageView ivHomeGroupMembers,
      @NonNull ImageButton ivMapType, @NonNull ScrollableMapFragment map,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarNativeAd,
      @NonNull RelativeLayout rlBannerContainer, @NonNull NestedScrollView svHomeContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bottomAnchorView = bottomAnchorView;
    this.btnRefresh = btnRefresh;
    this.btnSos = btnSos;
    this.circlesChip = circlesChip;
    this.flAdplaceholder = flAdplaceholder;
    this.flNativeBanner = flNativeBanner;
    this.homeChipGroupsContainer = homeChipGroupsContainer;
    this.ivAddMemberToGroup = ivAddMemberToGroup;
    this.ivHomeGroupMembers = ivHomeGroupMembers;
    this.ivMapType = ivMapType;
    this.map = map;
    this.progressBar = progressBar;
    this.progressBarNativeAd = progressBarNativeAd;
    this.rlBannerContainer = rlBannerContainer;
    this.svHomeContainer = svHomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, while attaching, if requested, happens explicitly below.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing any required id fails here exactly
    // as a manual bind would.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view;
    // reaching the return inside is the success path, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById returns null when no view under rootView has the id. Lookups run in
      // field order, so if several views are missing, only the first one (ad_view_container here)
      // is reported.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.bottomAnchorView;
      View bottomAnchorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchorView == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSos;
      MaterialButton btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.circlesChip;
      Chip circlesChip = ViewBindings.findChildViewById(rootView, id);
      if (circlesChip == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.fl_nativeBanner;
      FrameLayout flNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (flNativeBanner == null) {
        break missingId;
      }

      id = R.id.homeChipGroupsContainer;
      LinearLayout homeChipGroupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeChipGroupsContainer == null) {
        break missingId;
      }

      id = R.id.ivAddMemberToGroup;
      ImageView ivAddMemberToGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMemberToGroup == null) {
        break missingId;
      }

      id = R.id.ivHomeGroupMembers;
      ImageView ivHomeGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGroupMembers == null) {
        break missingId;
      }

      id = R.id.ivMapType;
      ImageButton ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.map;
      ScrollableMapFragment map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarNativeAd;
      ProgressBar progressBarNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNativeAd == null) {
        break missingId;
      }

      id = R.id.rlBannerContainer;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.svHomeContainer;
      NestedScrollView svHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (svHomeContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new HomeFragmentLayoutBinding((ConstraintLayout) rootView, adViewContainer,
          bottomAnchorView, btnRefresh, btnSos, circlesChip, flAdplaceholder, flNativeBanner,
          homeChipGroupsContainer, ivAddMemberToGroup, ivHomeGroupMembers, ivMapType, map,
          progressBar, progressBarNativeAd, rlBannerContainer, svHomeContainer);
    }
    // Converts the numeric id into its full resource name of package, type and entry. For example,
    // if the btnSos lookup failed, the name ends in id/btnSos, so the message identifies the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
