/*
 * Inflates or wraps the load_state_footer_header layout and holds typed references to its
 * LinearLayout root and its error text, progress bar and retry button. inflate always ends in
 * bind, which finds the three views by id in order and returns a complete binding or throws naming
 * the first missing id.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class LoadStateFooterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  private LoadStateFooterHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMsg,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadStateFooterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateFooterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the new root rather than the parent; attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.load_state_footer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadStateFooterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so if error_msg is found but progress_bar is not, the break
    // leaves R.id.progress_bar for the message.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws.
      return new LoadStateFooterHeaderBinding((LinearLayout) rootView, errorMsg, progressBar,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
