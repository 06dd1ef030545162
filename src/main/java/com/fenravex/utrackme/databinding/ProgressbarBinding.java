/*
 * Binds the progress layout: a RelativeLayout root with a ProgressBar and an error TextView.
 * inflate produces the tree from the layout resource and hands the root to bind. bind looks up the
 * two children in order and throws on the first one missing, so a built binding always holds both.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class ProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorLoading;

  private ProgressbarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvErrorLoading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvErrorLoading = tvErrorLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. Attaching, when requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break leaves the block with id set to the lookup that failed. The return inside is reached
    // only when both views are found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErrorLoading;
      TextView tvErrorLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ProgressbarBinding((RelativeLayout) rootView, progressBar, tvErrorLoading);
    }
    // Example: if progressBar is found but tvErrorLoading is not, id still holds
    // R.id.tvErrorLoading, so the message names that entry rather than progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
