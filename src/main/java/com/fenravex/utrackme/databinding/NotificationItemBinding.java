/*
 * Holds typed references to the views of the notification_item layout. inflate builds the view
 * tree from that layout and passes its root to bind, which can also be called on a view already
 * inflated from it. bind resolves each required child by id and throws on the first missing one,
 * so a binding it returns never holds a null view.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout clNotificationItem;

  @NonNull
  public final TextView tvNotifItemBody;

  @NonNull
  public final TextView tvNotifItemDate;

  @NonNull
  public final TextView tvNotifItemSender;

  @NonNull
  public final TextView tvNotifItemTitle;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotificationItem, @NonNull TextView tvNotifItemBody,
      @NonNull TextView tvNotifItemDate, @NonNull TextView tvNotifItemSender,
      @NonNull TextView tvNotifItemTitle) {
    this.rootView = rootView;
    this.clNotificationItem = clNotificationItem;
    this.tvNotifItemBody = tvNotifItemBody;
    this.tvNotifItemDate = tvNotifItemDate;
    this.tvNotifItemSender = tvNotifItemSender;
    this.tvNotifItemTitle = tvNotifItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params without
    // attaching the view, and attaching is left to the next step. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of a missing-id message.
      ConstraintLayout clNotificationItem = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it still names the view not
      // found. Lookups run body, date, sender, title; if date and title are both absent, the
      // message names tvNotifItemDate.
      id = R.id.tvNotifItemBody;
      TextView tvNotifItemBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifItemBody == null) {
        break missingId;
      }

      id = R.id.tvNotifItemDate;
      TextView tvNotifItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifItemDate == null) {
        break missingId;
      }

      id = R.id.tvNotifItemSender;
      TextView tvNotifItemSender = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifItemSender == null) {
        break missingId;
      }

      id = R.id.tvNotifItemTitle;
      TextView tvNotifItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifItemTitle == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, clNotificationItem,
          tvNotifItemBody, tvNotifItemDate, tvNotifItemSender, tvNotifItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
