/*
 * Gives typed access to the walkthrough_step_three layout: a start button, an image and two text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * children one by one and builds the holder only when all four exist.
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

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class WalkthroughStepThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This button is checked first in bind, so if it and later views are missing, the error names
   * this button.
   */
  @NonNull
  public final MaterialButton btnWalkthroughStartHere;

  @NonNull
  public final ImageView ivWalkthroug2;

  @NonNull
  public final TextView tvWalkthroughMessage;

  @NonNull
  public final TextView tvWalkthroughTitle;

  private WalkthroughStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWalkthroughStartHere, @NonNull ImageView ivWalkthroug2,
      @NonNull TextView tvWalkthroughMessage, @NonNull TextView tvWalkthroughTitle) {
    this.rootView = rootView;
    this.btnWalkthroughStartHere = btnWalkthroughStartHere;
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
  public static WalkthroughStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root is free to be added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkthroughStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects, even
    // when attachToParent is requested.
    View root = inflater.inflate(R.layout.walkthrough_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkthroughStepThreeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnWalkthroughStartHere;
      MaterialButton btnWalkthroughStartHere = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkthroughStartHere == null) {
        break missingId;
      }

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

      // The root cast happens last, after the child checks, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new WalkthroughStepThreeBinding((ConstraintLayout) rootView, btnWalkthroughStartHere,
          ivWalkthroug2, tvWalkthroughMessage, tvWalkthroughTitle);
    }
    // id is overwritten before each lookup, so it names exactly the view that failed. For example,
    // a missing ivWalkthroug2 gives that view's full resource name, after the button has already
    // been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
