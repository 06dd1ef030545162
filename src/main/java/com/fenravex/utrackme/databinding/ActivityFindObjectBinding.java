/*
 * Binds the activity_find_object layout: the inflate overloads build the view tree, and bind
 * resolves each required child by ID, returning a binding only when all are present. Every lookup
 * sits inside a labeled block, and a null result breaks out of it. The code after the block turns
 * the last attempted ID into a NullPointerException message. The included toolbar is wrapped in
 * its own ToolBarBinding, and clContainer is the root itself rather than a searched child.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenravex.utrackme.R;

public final class ActivityFindObjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Refers to the same object as rootView, so this field and getRoot give the same outermost
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFindObjPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabAddObject;

  @NonNull
  public final FrameLayout flAdView;

  /**
   * Holds a nested binding rather than a View, so the included toolbar layout's views are reached
   * through this object.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAddrCaption;

  @NonNull
  public final TextView tvAddrObj;

  @NonNull
  public final TextView tvDistanceToObject;

  @NonNull
  public final TextView tvObjectsLocationsList;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the call at the end of bind. Several parameters share the View,
   * ConstraintLayout or TextView type, so a swapped pair compiles and silently binds the wrong
   * view.
   */
  private ActivityFindObjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clFindObjPanel, @NonNull View divider,
      @NonNull FloatingActionButton fabAddObject, @NonNull FrameLayout flAdView,
      @NonNull ToolBarBinding toolbar, @NonNull View topDivider, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAddrCaption, @NonNull TextView tvAddrObj,
      @NonNull TextView tvDistanceToObject, @NonNull TextView tvObjectsLocationsList,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.clContainer = clContainer;
    this.clFindObjPanel = clFindObjPanel;
    this.divider = divider;
    this.fabAddObject = fabAddObject;
    this.flAdView = flAdView;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.tvAccuracy = tvAccuracy;
    this.tvAddrCaption = tvAddrCaption;
    this.tvAddrObj = tvAddrObj;
    this.tvDistanceToObject = tvDistanceToObject;
    this.tvObjectsLocationsList = tvObjectsLocationsList;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent, while the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_find_object, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindObjectBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its resource name below.
    int id;
    // The label and the String declared after the block are both named missingId. Java keeps
    // labels and variables in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only beneath the root, so the root's own view is
      // taken directly. This cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if a later view is also missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.clFindObjPanel;
      ConstraintLayout clFindObjPanel = ViewBindings.findChildViewById(rootView, id);
      if (clFindObjPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fabAddObject;
      FloatingActionButton fabAddObject = ViewBindings.findChildViewById(rootView, id);
      if (fabAddObject == null) {
        break missingId;
      }

      id = R.id.flAdView;
      FrameLayout flAdView = ViewBindings.findChildViewById(rootView, id);
      if (flAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built as soon as its view is found, before topDivider and the
      // text views are checked.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAddrCaption;
      TextView tvAddrCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrCaption == null) {
        break missingId;
      }

      id = R.id.tvAddrObj;
      TextView tvAddrObj = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrObj == null) {
        break missingId;
      }

      id = R.id.tvDistanceToObject;
      TextView tvDistanceToObject = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceToObject == null) {
        break missingId;
      }

      id = R.id.tvObjectsLocationsList;
      TextView tvObjectsLocationsList = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectsLocationsList == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityFindObjectBinding((ConstraintLayout) rootView, bottomNav, clContainer,
          clFindObjPanel, divider, fabAddObject, flAdView, binding_toolbar, topDivider, tvAccuracy,
          tvAddrCaption, tvAddrObj, tvDistanceToObject, tvObjectsLocationsList, tvTime);
    }
    // Reached only through a break, so id holds the ID whose lookup just returned null. For
    // example, if only tvTime were absent, id is R.id.tvTime and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
