/*
 * Binds the pro offer dialog layout: a ConstraintLayout root holding two MaterialButtons, an
 * image, a LinearLayout of features, five feature text views, and title and body text views.
 * Callers go through inflate, which builds the tree from the layout resource and hands its root to
 * bind. bind resolves every child by ID before the private constructor stores them in public final
 * fields. Because bind throws when any child is absent, any binding that exists has all eleven
 * child fields set, and they keep the same views for its lifetime.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.fenravex.utrackme.R;

public final class ProOfferDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismissProOfferDialog;

  @NonNull
  public final MaterialButton btnLaunchProUrl;

  @NonNull
  public final ImageView ivProOfferDialog;

  @NonNull
  public final LinearLayout llProFeatures;

  @NonNull
  public final MaterialTextView tvProFeature1;

  @NonNull
  public final MaterialTextView tvProFeature2;

  @NonNull
  public final MaterialTextView tvProFeature3;

  @NonNull
  public final MaterialTextView tvProFeature4;

  @NonNull
  public final MaterialTextView tvProFeature5;

  @NonNull
  public final TextView tvProOfferText;

  @NonNull
  public final TextView tvProOfferTitle;

  private ProOfferDialogFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDismissProOfferDialog, @NonNull MaterialButton btnLaunchProUrl,
      @NonNull ImageView ivProOfferDialog, @NonNull LinearLayout llProFeatures,
      @NonNull MaterialTextView tvProFeature1, @NonNull MaterialTextView tvProFeature2,
      @NonNull MaterialTextView tvProFeature3, @NonNull MaterialTextView tvProFeature4,
      @NonNull MaterialTextView tvProFeature5, @NonNull TextView tvProOfferText,
      @NonNull TextView tvProOfferTitle) {
    this.rootView = rootView;
    this.btnDismissProOfferDialog = btnDismissProOfferDialog;
    this.btnLaunchProUrl = btnLaunchProUrl;
    this.ivProOfferDialog = ivProOfferDialog;
    this.llProFeatures = llProFeatures;
    this.tvProFeature1 = tvProFeature1;
    this.tvProFeature2 = tvProFeature2;
    this.tvProFeature3 = tvProFeature3;
    this.tvProFeature4 = tvProFeature4;
    this.tvProFeature5 = tvProFeature5;
    this.tvProOfferText = tvProOfferText;
    this.tvProOfferTitle = tvProOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProOfferDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProOfferDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Inflating detached and then
    // calling addView means bind receives the layout root itself, not the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.pro_offer_dialog_fragment_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProOfferDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of the labeled block straight to the error code below, with id
    // still holding the ID just tried. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btnDismissProOfferDialog;
      // findChildViewById searches beneath the root rather than the root itself. It returns null
      // when no view with this ID exists there, which triggers the break.
      MaterialButton btnDismissProOfferDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissProOfferDialog == null) {
        break missingId;
      }

      id = R.id.btnLaunchProUrl;
      MaterialButton btnLaunchProUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchProUrl == null) {
        break missingId;
      }

      id = R.id.ivProOfferDialog;
      ImageView ivProOfferDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivProOfferDialog == null) {
        break missingId;
      }

      id = R.id.llProFeatures;
      LinearLayout llProFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llProFeatures == null) {
        break missingId;
      }

      id = R.id.tvProFeature1;
      MaterialTextView tvProFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProFeature1 == null) {
        break missingId;
      }

      id = R.id.tvProFeature2;
      MaterialTextView tvProFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProFeature2 == null) {
        break missingId;
      }

      id = R.id.tvProFeature3;
      MaterialTextView tvProFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProFeature3 == null) {
        break missingId;
      }

      id = R.id.tvProFeature4;
      MaterialTextView tvProFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProFeature4 == null) {
        break missingId;
      }

      id = R.id.tvProFeature5;
      MaterialTextView tvProFeature5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProFeature5 == null) {
        break missingId;
      }

      id = R.id.tvProOfferText;
      TextView tvProOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvProOfferText == null) {
        break missingId;
      }

      id = R.id.tvProOfferTitle;
      TextView tvProOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProOfferTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout root is not
      // a ConstraintLayout.
      return new ProOfferDialogFragmentLayoutBinding((ConstraintLayout) rootView,
          btnDismissProOfferDialog, btnLaunchProUrl, ivProOfferDialog, llProFeatures, tvProFeature1,
          tvProFeature2, tvProFeature3, tvProFeature4, tvProFeature5, tvProOfferText,
          tvProOfferTitle);
    }
    // Example: btnDismissProOfferDialog, btnLaunchProUrl, ivProOfferDialog, llProFeatures,
    // tvProFeature1 and tvProFeature2 are found, but tvProFeature3 is absent. Then id is
    // R.id.tvProFeature3, and getResourceName turns it into a package:type/entry name that ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
