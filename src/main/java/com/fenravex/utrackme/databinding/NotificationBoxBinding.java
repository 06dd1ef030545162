/*
 * Binds the notification_box layout. A progress bar, a RecyclerView and two text views are found
 * below the root and exposed as final fields. inflate builds the tree and forwards its root to
 * bind. bind checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class NotificationBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotif;

  @NonNull
  public final TextView tvNoNotif;

  @NonNull
  public final TextView tvNotifBoxHeader;

  /**
   * Private. Every instance comes from bind after all four lookups have succeeded, so none of the
   * fields is null.
   */
  private NotificationBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvNotif, @NonNull TextView tvNoNotif,
      @NonNull TextView tvNotifBoxHeader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvNotif = rvNotif;
    this.tvNoNotif = tvNoNotif;
    this.tvNotifBoxHeader = tvNotifBoxHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is the layout root itself. parent only
    // lends layout params, and attaching, if requested, happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The block exits by break only when a lookup fails, leaving id at that view. If progressBar
    // is missing, its id is the one reported, and the later views are never checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotif;
      RecyclerView rvNotif = ViewBindings.findChildViewById(rootView, id);
      if (rvNotif == null) {
        break missingId;
      }

      id = R.id.tvNoNotif;
      TextView tvNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotif == null) {
        break missingId;
      }

      id = R.id.tvNotifBoxHeader;
      TextView tvNotifBoxHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifBoxHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws
      // ClassCastException instead of the missing-view message.
      return new NotificationBoxBinding((ConstraintLayout) rootView, progressBar, rvNotif,
          tvNoNotif, tvNotifBoxHeader);
    }
    // The message carries the full resource name, e.g. "com.fenravex.utrackme:id/rvNotif".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
