/*
 * Binds the activity_find_route layout and exposes its required views, including the route address
 * field, the three route-mode texts and an included toolbar, as typed final fields. Both inflate
 * overloads create the tree and pass it to bind. bind looks up each view by ID inside a labeled
 * block and breaks out on the first null. The code after the block reports the last attempted ID
 * by resource name in a NullPointerException. clContainer is the root itself, and the toolbar is
 * wrapped in a nested ToolBarBinding.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class ActivityFindRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.ad_view_container; the field name is a camel-case form of that ID, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnAddPosition;

  /**
   * Same object as rootView, so getRoot and this field give the same view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFindRouteOptions;

  @NonNull
  public final View divFindRoute;

  @NonNull
  public final View divFindRoute1;

  @NonNull
  public final AutoCompleteTextView etRouteAddr;

  @NonNull
  public final ImageView ivDest;

  @NonNull
  public final ImageView ivGetPosition;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTopContainer;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvPickUpDestinationFromMap;

  @NonNull
  public final TextView tvPickUpOriginFromMap;

  @NonNull
  public final TextView tvRouteByBike;

  @NonNull
  public final TextView tvRouteByCar;

  @NonNull
  public final TextView tvRouteByFoot;

  /**
   * The argument order must match the call at the end of bind. The two ImageViews, the two divider
   * Views and the five trailing TextViews are interchangeable to the compiler, so a swap would
   * bind the wrong view without error.
   */
  private ActivityFindRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button btnAddPosition,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clFindRouteOptions,
      @NonNull View divFindRoute, @NonNull View divFindRoute1,
      @NonNull AutoCompleteTextView etRouteAddr, @NonNull ImageView ivDest,
      @NonNull ImageView ivGetPosition, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTopContainer, @NonNull ToolBarBinding toolbar,
      @NonNull TextView tvPickUpDestinationFromMap, @NonNull TextView tvPickUpOriginFromMap,
      @NonNull TextView tvRouteByBike, @NonNull TextView tvRouteByCar,
      @NonNull TextView tvRouteByFoot) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnAddPosition = btnAddPosition;
    this.clContainer = clContainer;
    this.clFindRouteOptions = clFindRouteOptions;
    this.divFindRoute = divFindRoute;
    this.divFindRoute1 = divFindRoute1;
    this.etRouteAddr = etRouteAddr;
    this.ivDest = ivDest;
    this.ivGetPosition = ivGetPosition;
    this.progressBar = progressBar;
    this.rlTopContainer = rlTopContainer;
    this.toolbar = toolbar;
    this.tvPickUpDestinationFromMap = tvPickUpDestinationFromMap;
    this.tvPickUpOriginFromMap = tvPickUpOriginFromMap;
    this.tvRouteByBike = tvRouteByBike;
    this.tvRouteByCar = tvRouteByCar;
    this.tvRouteByFoot = tvRouteByFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root instead of the parent, while the
    // parent still determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_find_route, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindRouteBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name below.
    int id;
    // Each break leaves the block with id still holding the ID just tried, which the code after
    // the block reports.
    missingId: {
      // Lookups run in the alphabetical order of the field names, and only the first missing one
      // is reported. For example, if both ivDest and tvRouteByFoot were absent, the message names
      // ivDest.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnAddPosition;
      Button btnAddPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPosition == null) {
        break missingId;
      }

      // The root's own view, taken directly because findChildViewById searches only beneath it.
      // The cast here throws ClassCastException for a non-ConstraintLayout root before any later
      // lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.clFindRouteOptions;
      ConstraintLayout clFindRouteOptions = ViewBindings.findChildViewById(rootView, id);
      if (clFindRouteOptions == null) {
        break missingId;
      }

      id = R.id.divFindRoute;
      View divFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (divFindRoute == null) {
        break missingId;
      }

      id = R.id.divFindRoute1;
      View divFindRoute1 = ViewBindings.findChildViewById(rootView, id);
      if (divFindRoute1 == null) {
        break missingId;
      }

      id = R.id.etRouteAddr;
      // The result is checked as an AutoCompleteTextView on assignment, so a plain TextView or
      // EditText with this ID fails with ClassCastException rather than at the null check.
      AutoCompleteTextView etRouteAddr = ViewBindings.findChildViewById(rootView, id);
      if (etRouteAddr == null) {
        break missingId;
      }

      id = R.id.ivDest;
      ImageView ivDest = ViewBindings.findChildViewById(rootView, id);
      if (ivDest == null) {
        break missingId;
      }

      id = R.id.ivGetPosition;
      ImageView ivGetPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivGetPosition == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlTopContainer;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped in a nested binding as soon as the toolbar view is found, so the included layout's
      // views are reached through the toolbar field.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tvPickUpDestinationFromMap;
      TextView tvPickUpDestinationFromMap = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDestinationFromMap == null) {
        break missingId;
      }

      id = R.id.tvPickUpOriginFromMap;
      TextView tvPickUpOriginFromMap = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpOriginFromMap == null) {
        break missingId;
      }

      id = R.id.tvRouteByBike;
      TextView tvRouteByBike = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteByBike == null) {
        break missingId;
      }

      id = R.id.tvRouteByCar;
      TextView tvRouteByCar = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteByCar == null) {
        break missingId;
      }

      id = R.id.tvRouteByFoot;
      TextView tvRouteByFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteByFoot == null) {
        break missingId;
      }

      return new ActivityFindRouteBinding((ConstraintLayout) rootView, adViewContainer,
          btnAddPosition, clContainer, clFindRouteOptions, divFindRoute, divFindRoute1, etRouteAddr,
          ivDest, ivGetPosition, progressBar, rlTopContainer, binding_toolbar,
          tvPickUpDestinationFromMap, tvPickUpOriginFromMap, tvRouteByBike, tvRouteByCar,
          tvRouteByFoot);
    }
    // Runs only after a break, turning the ID that failed into its full resource name for the
    // crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
