/*
 * Maps the activity_message layout, which shows one message with its sender, title, date, body and
 * reply and delete controls, onto typed view fields. The inflate overloads always inflate the
 * layout detached and then hand its root to bind. bind treats the root itself as the container and
 * looks up twelve child views in alphabetical order of ID name. The toolbar becomes a nested
 * ToolBarBinding, and the first view that cannot be found aborts the whole bind with an exception.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout object as rootView, exposed under a second public name; it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CircleImageView ivSenderPic;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, so the toolbar's inner views are reached through this field rather than from
   * the root.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvMsgBody;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvMsgReply;

  @NonNull
  public final TextView tvMsgSender;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView txtMsgDelete;

  /**
   * view and view2 are typed only as View, so callers can use just the base View API on them
   * unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private constructor, called only at the end of a successful bind; rootView and clContainer
   * receive the same reference there.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CircleImageView ivSenderPic,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvMsgBody, @NonNull TextView tvMsgDate,
      @NonNull TextView tvMsgReply, @NonNull TextView tvMsgSender, @NonNull TextView tvMsgTitle,
      @NonNull TextView txtMsgDelete, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivSenderPic = ivSenderPic;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvMsgBody = tvMsgBody;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgReply = tvMsgReply;
    this.tvMsgSender = tvMsgSender;
    this.tvMsgTitle = tvMsgTitle;
    this.txtMsgDelete = txtMsgDelete;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not the parent. The parent
    // only provides layout parameters, and attaching happens afterwards by hand. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root cannot be found by its own ID
      // and is cast instead. A non-ConstraintLayout root throws ClassCastException here, before
      // any lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id is updated before every lookup; after a break it names the first view in this order
      // that was not found.
      id = R.id.ivSenderPic;
      CircleImageView ivSenderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderPic == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar View is found first and then passed to ToolBarBinding.bind to build the nested
      // binding.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tvMsgBody;
      TextView tvMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBody == null) {
        break missingId;
      }

      id = R.id.tvMsgDate;
      TextView tvMsgDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDate == null) {
        break missingId;
      }

      id = R.id.tvMsgReply;
      TextView tvMsgReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReply == null) {
        break missingId;
      }

      id = R.id.tvMsgSender;
      TextView tvMsgSender = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSender == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.txtMsgDelete;
      TextView txtMsgDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgDelete == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside clContainer, so both fields end up
      // pointing at the same object.
      return new ActivityMessageBinding((ConstraintLayout) rootView, clContainer, ivSenderPic,
          linearLayout, progressBar, binding_toolbar, tvMsgBody, tvMsgDate, tvMsgReply,
          tvMsgSender, tvMsgTitle, txtMsgDelete, view, view2);
    }
    // Only reached through a break. The leftover id is resolved to its resource name, so the
    // exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
