/*
 * Binds the message_item_layout views: sender, body and date-time text views, an avatar image and
 * the ConstraintLayout root. bind casts the root first, then looks up the four children in order
 * and builds the binding only if all exist, throwing with the first missing resource name
 * otherwise. The root appears both as the private rootView and as the public clMsgItemCaontainer
 * field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenravex.utrackme.R;

public final class MessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMsgItemCaontainer;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageDateTime;

  @NonNull
  public final TextView messageSender;

  @NonNull
  public final ShapeableImageView userAvatar;

  /**
   * Private; every instance comes from bind and so has no null field.
   */
  private MessageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsgItemCaontainer, @NonNull TextView messageBody,
      @NonNull TextView messageDateTime, @NonNull TextView messageSender,
      @NonNull ShapeableImageView userAvatar) {
    this.rootView = rootView;
    this.clMsgItemCaontainer = clMsgItemCaontainer;
    this.messageBody = messageBody;
    this.messageDateTime = messageDateTime;
    this.messageSender = messageSender;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the item layout itself; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.message_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws a ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clMsgItemCaontainer = (ConstraintLayout) rootView;

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_date_time;
      TextView messageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTime == null) {
        break missingId;
      }

      id = R.id.message_sender;
      TextView messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The ShapeableImageView type comes from an unchecked generic cast; a view of another class
      // under this id would throw a ClassCastException at this assignment.
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new MessageItemLayoutBinding((ConstraintLayout) rootView, clMsgItemCaontainer,
          messageBody, messageDateTime, messageSender, userAvatar);
    }
    // If message_body, message_date_time and message_sender exist but user_avatar does not, id
    // still holds R.id.user_avatar and its resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
