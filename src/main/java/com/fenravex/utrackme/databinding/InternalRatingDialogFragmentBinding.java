/*
 * Binds the internal_rating_dialog_fragment resource: a ConstraintLayout root with two buttons, an
 * image, a rating bar and two text views. Both inflate overloads read the layout and then call
 * bind, and bind is also the entry point for a root inflated elsewhere. bind checks all six ids in
 * order before building the binding, so a partly matching layout never yields an instance with
 * null fields.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class InternalRatingDialogFragmentBinding implements ViewBinding {
  /**
   * Stays private and is reachable only through getRoot; the six public fields are its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismissRatingDialog;

  @NonNull
  public final MaterialButton btnLaunchPlayStoreRating;

  @NonNull
  public final ImageView ivRatingDialog;

  @NonNull
  public final RatingBar ratingBarDialog;

  @NonNull
  public final TextView tvRatingText;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private InternalRatingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDismissRatingDialog,
      @NonNull MaterialButton btnLaunchPlayStoreRating, @NonNull ImageView ivRatingDialog,
      @NonNull RatingBar ratingBarDialog, @NonNull TextView tvRatingText,
      @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnDismissRatingDialog = btnDismissRatingDialog;
    this.btnLaunchPlayStoreRating = btnLaunchPlayStoreRating;
    this.ivRatingDialog = ivRatingDialog;
    this.ratingBarDialog = ratingBarDialog;
    this.tvRatingText = tvRatingText;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalRatingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container itself if one is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalRatingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the root is added to parent
    // here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.internal_rating_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalRatingDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // A labeled block that any failed lookup leaves early with id still set to that view's id;
    // falling through to the return means success.
    missingId: {
      id = R.id.btnDismissRatingDialog;
      // If both buttons were missing, only btnDismissRatingDialog would be reported, because it is
      // looked up first and the break skips the rest.
      MaterialButton btnDismissRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissRatingDialog == null) {
        break missingId;
      }

      id = R.id.btnLaunchPlayStoreRating;
      MaterialButton btnLaunchPlayStoreRating = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchPlayStoreRating == null) {
        break missingId;
      }

      id = R.id.ivRatingDialog;
      ImageView ivRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingDialog == null) {
        break missingId;
      }

      id = R.id.ratingBarDialog;
      RatingBar ratingBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDialog == null) {
        break missingId;
      }

      id = R.id.tvRatingText;
      TextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new InternalRatingDialogFragmentBinding((ConstraintLayout) rootView,
          btnDismissRatingDialog, btnLaunchPlayStoreRating, ivRatingDialog, ratingBarDialog,
          tvRatingText, tvRatingTitle);
    }
    // Resolves the id to its full resource name so the error message names the view, for example
    // one ending in id/ratingBarDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
