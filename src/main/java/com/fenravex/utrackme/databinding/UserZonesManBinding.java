/*
 * Turns the user_zones_man layout into a holder of typed view references. The inflate methods
 * build the layout and pass its root to bind, which finds each required child by id, wraps the
 * included places layout in its own binding and calls the private constructor. The root
 * ConstraintLayout is returned by getRoot() and is also the clContainer field.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenravex.utrackme.R;

public final class UserZonesManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final PlacesLayoutContentBinding placesLayout;

  @NonNull
  public final ProgressBar progressBar11;

  private UserZonesManBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout clContainer,
      @NonNull PlacesLayoutContentBinding placesLayout, @NonNull ProgressBar progressBar11) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.clContainer = clContainer;
    this.placesLayout = placesLayout;
    this.progressBar11 = progressBar11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserZonesManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserZonesManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get matching layout params without being attached. Attachment
    // happens next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_zones_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserZonesManBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // This view is not looked up: the container is the root itself. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.places_layout;
      View placesLayout = ViewBindings.findChildViewById(rootView, id);
      if (placesLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and may throw before progressBar11
      // is searched.
      PlacesLayoutContentBinding binding_placesLayout = PlacesLayoutContentBinding.bind(placesLayout);

      id = R.id.progressBar11;
      ProgressBar progressBar11 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar11 == null) {
        break missingId;
      }

      return new UserZonesManBinding((ConstraintLayout) rootView, bottomNav, clContainer,
          binding_placesLayout, progressBar11);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order, as
    // its full resource name. For example, without places_layout the search stops there and
    // progressBar11 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
