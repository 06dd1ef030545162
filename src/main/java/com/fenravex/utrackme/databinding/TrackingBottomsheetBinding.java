/*
 * Inflates or wraps the tracking bottom sheet layout and gives typed references to its views, all
 * resolved once and held in final fields. Both inflate overloads end in bind, which looks up nine
 * child views by id in a fixed order and stops at the first one absent. The scrolling root is
 * exposed twice, through getRoot and through trackingBottomSheet, which hold the same object. An
 * instance comes only from bind, either on a freshly inflated tree or on one the caller already
 * has.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenravex.utrackme.R;

/** A view binding for the {@code tracking_bottomsheet.xml} layout of the app. */
public final class TrackingBottomsheetBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final NestedScrollView rootView;

  public final View bsDivider;

  public final View bsDivider2;

  public final ShapeableImageView bsIvUserPic;

  public final TextView bsTvUserName;

  public final TextView bsUserAddress;

  public final TextView bsUserAddressTime;

  public final MaterialButton btnAddToGroup;

  public final FrameLayout flAdplaceholder;

  public final View topIcon;

  /**
   * Set from the same rootView reference that getRoot returns, not from an id lookup, so it is the
   * root itself.
   */
  public final NestedScrollView trackingBottomSheet;

  private TrackingBottomsheetBinding(NestedScrollView rootView, View bsDivider, View bsDivider2,
      ShapeableImageView bsIvUserPic, TextView bsTvUserName, TextView bsUserAddress,
      TextView bsUserAddressTime, MaterialButton btnAddToGroup, FrameLayout flAdplaceholder,
      View topIcon, NestedScrollView trackingBottomSheet) {
    this.rootView = rootView;
    this.bsDivider = bsDivider;
    this.bsDivider2 = bsDivider2;
    this.bsIvUserPic = bsIvUserPic;
    this.bsTvUserName = bsTvUserName;
    this.bsUserAddress = bsUserAddress;
    this.bsUserAddressTime = bsUserAddressTime;
    this.btnAddToGroup = btnAddToGroup;
    this.flAdplaceholder = flAdplaceholder;
    this.topIcon = topIcon;
    this.trackingBottomSheet = trackingBottomSheet;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() { return rootView; }

  /** Inflates the {@link TrackingBottomsheetBinding} for the {@link NestedScrollView} being bound. */
  @NonNull
  public static TrackingBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link TrackingBottomsheetBinding} for the {@link NestedScrollView} being bound.
   */
  @NonNull
  public static TrackingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own top view rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.tracking_bottomsheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return TrackingBottomsheetBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link TrackingBottomsheetBinding}.
   */
  @NonNull
  public static TrackingBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor; only a run
    // where all nine lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.bsDivider;
      View bsDivider = ViewBindings.findChildViewById(rootView, id);
      if (bsDivider == null) {
        break missingId;
      }

      id = R.id.bsDivider2;
      View bsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (bsDivider2 == null) {
        break missingId;
      }

      id = R.id.bsIvUserPic;
      ShapeableImageView bsIvUserPic = ViewBindings.findChildViewById(rootView, id);
      if (bsIvUserPic == null) {
        break missingId;
      }

      id = R.id.bsTvUserName;
      TextView bsTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (bsTvUserName == null) {
        break missingId;
      }

      id = R.id.bsUserAddress;
      TextView bsUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (bsUserAddress == null) {
        break missingId;
      }

      id = R.id.bsUserAddressTime;
      TextView bsUserAddressTime = ViewBindings.findChildViewById(rootView, id);
      if (bsUserAddressTime == null) {
        break missingId;
      }

      id = R.id.btnAddToGroup;
      MaterialButton btnAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGroup == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.topIcon;
      View topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all child
      // lookups have passed.
      NestedScrollView trackingBottomSheet = (NestedScrollView) rootView;

      return new TrackingBottomsheetBinding((NestedScrollView) rootView, bsDivider, bsDivider2,
          bsIvUserPic, bsTvUserName, bsUserAddress, bsUserAddressTime, btnAddToGroup,
          flAdplaceholder, topIcon, trackingBottomSheet);
    }
    // Example: if bsDivider is found but bsDivider2 is not, id still equals R.id.bsDivider2, and
    // the message is the fixed prefix followed by that id's full resource name in package:id/entry
    // form. Views after the first missing one are never checked, so only one name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
