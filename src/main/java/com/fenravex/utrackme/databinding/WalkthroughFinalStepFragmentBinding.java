/*
 * Connects the walkthrough_final_step_fragment layout, whose root is a ScrollView, to final fields
 * for one image and five text views. Either inflate overload builds the layout and calls bind, and
 * bind may also be called directly on a view tree inflated elsewhere. bind finds the six children
 * in field order and builds the holder only once all are present, so a caller never receives a
 * partly filled binding.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class WalkthroughFinalStepFragmentBinding implements ViewBinding {
  /**
   * The same view passed to bind, and the one getRoot() returns.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivWalkthroug2;

  @NonNull
  public final TextView tvWalkthroughFinalPrivacy;

  @NonNull
  public final TextView tvWalkthroughFinalPrivacyLabel;

  @NonNull
  public final TextView tvWalkthroughFinalWebsite;

  @NonNull
  public final TextView tvWalkthroughMessage;

  @NonNull
  public final TextView tvWalkthroughTitle;

  private WalkthroughFinalStepFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivWalkthroug2, @NonNull TextView tvWalkthroughFinalPrivacy,
      @NonNull TextView tvWalkthroughFinalPrivacyLabel,
      @NonNull TextView tvWalkthroughFinalWebsite, @NonNull TextView tvWalkthroughMessage,
      @NonNull TextView tvWalkthroughTitle) {
    this.rootView = rootView;
    this.ivWalkthroug2 = ivWalkthroug2;
    this.tvWalkthroughFinalPrivacy = tvWalkthroughFinalPrivacy;
    this.tvWalkthroughFinalPrivacyLabel = tvWalkthroughFinalPrivacyLabel;
    this.tvWalkthroughFinalWebsite = tvWalkthroughFinalWebsite;
    this.tvWalkthroughMessage = tvWalkthroughMessage;
    this.tvWalkthroughTitle = tvWalkthroughTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkthroughFinalStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not resolved against any container; use
    // the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkthroughFinalStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Attaching is done by addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.walkthrough_final_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkthroughFinalStepFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivWalkthroug2;
      ImageView ivWalkthroug2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroug2 == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughFinalPrivacy;
      TextView tvWalkthroughFinalPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughFinalPrivacy == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughFinalPrivacyLabel;
      TextView tvWalkthroughFinalPrivacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughFinalPrivacyLabel == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughFinalWebsite;
      TextView tvWalkthroughFinalWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughFinalWebsite == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughMessage;
      TextView tvWalkthroughMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughMessage == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughTitle;
      TextView tvWalkthroughTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a ScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new WalkthroughFinalStepFragmentBinding((ScrollView) rootView, ivWalkthroug2,
          tvWalkthroughFinalPrivacy, tvWalkthroughFinalPrivacyLabel, tvWalkthroughFinalWebsite,
          tvWalkthroughMessage, tvWalkthroughTitle);
    }
    // getResourceName turns the saved int id into its package:type/entry name. For instance, if
    // only tvWalkthroughFinalWebsite is absent, the three lookups before it pass and the error
    // names that id, while the last two lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
