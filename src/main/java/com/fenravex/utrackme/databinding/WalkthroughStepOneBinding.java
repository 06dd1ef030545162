/*
 * Binds the walkthrough_step_one layout, a ConstraintLayout root holding one image and two text
 * views. inflate builds the layout and hands it to bind, which collects the three children by id
 * and returns them in a new holder, or throws if one is missing.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class WalkthroughStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWalkthroug2;

  @NonNull
  public final TextView tvWalkthroughMessage;

  @NonNull
  public final TextView tvWalkthroughTitle;

  private WalkthroughStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWalkthroug2, @NonNull TextView tvWalkthroughMessage,
      @NonNull TextView tvWalkthroughTitle) {
    this.rootView = rootView;
    this.ivWalkthroug2 = ivWalkthroug2;
    this.tvWalkthroughMessage = tvWalkthroughMessage;
    this.tvWalkthroughTitle = tvWalkthroughTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkthroughStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkthroughStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.walkthrough_step_one, parent, false);
    // The layout was inflated without attaching, so this adds it exactly once. A null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkthroughStepOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these three lookups decides which id is reported when several are missing;
      // here the image is checked first.
      id = R.id.ivWalkthroug2;
      ImageView ivWalkthroug2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthroug2 == null) {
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

      return new WalkthroughStepOneBinding((ConstraintLayout) rootView, ivWalkthroug2,
          tvWalkthroughMessage, tvWalkthroughTitle);
    }
    // For example, with the image and message present but tvWalkthroughTitle absent, id holds that
    // title's id and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
