/*
 * Binds the views of the add-new-track layout to typed final fields, so an activity can reach them
 * without repeated id lookups. inflate builds the view tree and passes its root to bind. bind
 * finds every child by id in a fixed order and bails out at the first one that is missing. It then
 * throws with that id's resource name; otherwise it calls the private constructor with every view
 * it found. The toolbar is an included layout, so it gets its own nested binding.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class ActivityAddNewTrackBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the root it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once from a non-null lookup, so it stays non-null
   * for the life of the binding.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btnGenGroup;

  @NonNull
  public final MaterialButton btnShareGroupCode;

  @NonNull
  public final CardView cvAddTrackContainer;

  @NonNull
  public final CardView cvBottomNativeAd;

  @NonNull
  public final CardView cvNativeAd;

  @NonNull
  public final EditText etGroupDesc;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout flBottomAdplaceholder;

  @NonNull
  public final TextInputLayout inputLayoutGroupDesc;

  @NonNull
  public final TextInputLayout inputLayoutGroupName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarNativeAd;

  /**
   * A binding of its own rather than a View, built from the included toolbar layout.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvGenCode;

  @NonNull
  public final TextView tvInviteCodeLabel;

  @NonNull
  public final TextView tvLoadingAd;

  @NonNull
  public final TextView tvLoadingAd2;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * succeeded.
   */
  private ActivityAddNewTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnGenGroup,
      @NonNull MaterialButton btnShareGroupCode, @NonNull CardView cvAddTrackContainer,
      @NonNull CardView cvBottomNativeAd, @NonNull CardView cvNativeAd,
      @NonNull EditText etGroupDesc, @NonNull EditText etGroupName,
      @NonNull FrameLayout flAdplaceholder, @NonNull FrameLayout flBottomAdplaceholder,
      @NonNull TextInputLayout inputLayoutGroupDesc, @NonNull TextInputLayout inputLayoutGroupName,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarNativeAd,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvGenCode,
      @NonNull TextView tvInviteCodeLabel, @NonNull TextView tvLoadingAd,
      @NonNull TextView tvLoadingAd2, @NonNull TextView tvSendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnGenGroup = btnGenGroup;
    this.btnShareGroupCode = btnShareGroupCode;
    this.cvAddTrackContainer = cvAddTrackContainer;
    this.cvBottomNativeAd = cvBottomNativeAd;
    this.cvNativeAd = cvNativeAd;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.flAdplaceholder = flAdplaceholder;
    this.flBottomAdplaceholder = flBottomAdplaceholder;
    this.inputLayoutGroupDesc = inputLayoutGroupDesc;
    this.inputLayoutGroupName = inputLayoutGroupName;
    this.progressBar = progressBar;
    this.progressBarNativeAd = progressBarNativeAd;
    this.toolbar = toolbar;
    this.tvGenCode = tvGenCode;
    this.tvInviteCodeLabel = tvInviteCodeLabel;
    this.tvLoadingAd = tvLoadingAd;
    this.tvLoadingAd2 = tvLoadingAd2;
    this.tvSendCode = tvSendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_new_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block to the error path below. The return at its
    // end is reached only when all lookups succeed. Views are checked in this order, so only the
    // first missing one is named.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnGenGroup;
      MaterialButton btnGenGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGenGroup == null) {
        break missingId;
      }

      id = R.id.btnShareGroupCode;
      MaterialButton btnShareGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGroupCode == null) {
        break missingId;
      }

      id = R.id.cvAddTrackContainer;
      CardView cvAddTrackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAddTrackContainer == null) {
        break missingId;
      }

      id = R.id.cvBottomNativeAd;
      CardView cvBottomNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomNativeAd == null) {
        break missingId;
      }

      id = R.id.cvNativeAd;
      CardView cvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeAd == null) {
        break missingId;
      }

      id = R.id.etGroupDesc;
      EditText etGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGroupDesc == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.fl_bottom_adplaceholder;
      FrameLayout flBottomAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flBottomAdplaceholder == null) {
        break missingId;
      }

      id = R.id.input_layout_group_desc;
      TextInputLayout inputLayoutGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGroupDesc == null) {
        break missingId;
      }

      id = R.id.input_layout_group_name;
      TextInputLayout inputLayoutGroupName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGroupName == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View because the nested binding's bind method takes the included
      // layout's root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Missing views inside the toolbar layout are reported by ToolBarBinding.bind itself, before
      // any later view here is checked.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tvGenCode;
      TextView tvGenCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGenCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeLabel;
      TextView tvInviteCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd2;
      TextView tvLoadingAd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd2 == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityAddNewTrackBinding((ConstraintLayout) rootView, adViewContainer,
          btnGenGroup, btnShareGroupCode, cvAddTrackContainer, cvBottomNativeAd, cvNativeAd,
          etGroupDesc, etGroupName, flAdplaceholder, flBottomAdplaceholder, inputLayoutGroupDesc,
          inputLayoutGroupName, progressBar, progressBarNativeAd, binding_toolbar, tvGenCode,
          tvInviteCodeLabel, tvLoadingAd, tvLoadingAd2, tvSendCode, tvTitle);
    }
    // Reached only through a break above, so id holds the first missing view. getResourceName
    // returns package:type/entry, for example "com.fenravex.utrackme:id/tvTitle". It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no exception for a layout
    // that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
