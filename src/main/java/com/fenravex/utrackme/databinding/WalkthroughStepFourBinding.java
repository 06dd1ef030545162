/*
 * Wires the walkthrough_step_four layout to eight typed child views under a ConstraintLayout root:
 * two MaterialButtons, two nested ConstraintLayouts and four TextViews. inflate creates the tree,
 * optionally adds it to a parent, and defers to bind, which is the only path to the private
 * constructor. bind checks every child in order and throws on the first missing one, so each
 * public field is non-null once an instance exists.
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

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class WalkthroughStepFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are final and set once in the constructor, so they keep pointing at the views found at
   * bind time.
   */
  @NonNull
  public final MaterialButton btnWalkthroughCreateGroup;

  @NonNull
  public final MaterialButton btnWalkthroughEnterCode;

  /**
   * Inner containers are looked up by id like any other child, unlike the root, which is only
   * cast.
   */
  @NonNull
  public final ConstraintLayout clWalkthroughGroup;

  @NonNull
  public final ConstraintLayout clWalkthroughInviteCode;

  @NonNull
  public final TextView tvWalkthroughInviteCodeTitle;

  @NonNull
  public final TextView tvWalkthroughInviteMessage;

  @NonNull
  public final TextView tvWalkthroughMessage;

  @NonNull
  public final TextView tvWalkthroughTitle;

  private WalkthroughStepFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWalkthroughCreateGroup,
      @NonNull MaterialButton btnWalkthroughEnterCode, @NonNull ConstraintLayout clWalkthroughGroup,
      @NonNull ConstraintLayout clWalkthroughInviteCode,
      @NonNull TextView tvWalkthroughInviteCodeTitle, @NonNull TextView tvWalkthroughInviteMessage,
      @NonNull TextView tvWalkthroughMessage, @NonNull TextView tvWalkthroughTitle) {
    this.rootView = rootView;
    this.btnWalkthroughCreateGroup = btnWalkthroughCreateGroup;
    this.btnWalkthroughEnterCode = btnWalkthroughEnterCode;
    this.clWalkthroughGroup = clWalkthroughGroup;
    this.clWalkthroughInviteCode = clWalkthroughInviteCode;
    this.tvWalkthroughInviteCodeTitle = tvWalkthroughInviteCodeTitle;
    this.tvWalkthroughInviteMessage = tvWalkthroughInviteMessage;
    this.tvWalkthroughMessage = tvWalkthroughMessage;
    this.tvWalkthroughTitle = tvWalkthroughTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkthroughStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate, with a null parent and no attachment, which leaves the
    // caller to add getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkthroughStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing true instead would make inflate return
    // the parent rather than this layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.walkthrough_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkthroughStepFourBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnWalkthroughCreateGroup;
      MaterialButton btnWalkthroughCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkthroughCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnWalkthroughEnterCode;
      MaterialButton btnWalkthroughEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkthroughEnterCode == null) {
        break missingId;
      }

      id = R.id.clWalkthroughGroup;
      // findChildViewById returns a view of the local variable's declared type. If the view with
      // this id is not a ConstraintLayout, the assignment throws ClassCastException instead of
      // taking the missing-view path.
      ConstraintLayout clWalkthroughGroup = ViewBindings.findChildViewById(rootView, id);
      if (clWalkthroughGroup == null) {
        break missingId;
      }

      id = R.id.clWalkthroughInviteCode;
      ConstraintLayout clWalkthroughInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (clWalkthroughInviteCode == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughInviteCodeTitle;
      TextView tvWalkthroughInviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvWalkthroughInviteMessage;
      TextView tvWalkthroughInviteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthroughInviteMessage == null) {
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

      // Reached only when all eight lookups returned non-null.
      return new WalkthroughStepFourBinding((ConstraintLayout) rootView, btnWalkthroughCreateGroup,
          btnWalkthroughEnterCode, clWalkthroughGroup, clWalkthroughInviteCode,
          tvWalkthroughInviteCodeTitle, tvWalkthroughInviteMessage, tvWalkthroughMessage,
          tvWalkthroughTitle);
    }
    // Suppose the two buttons and two containers are present but tvWalkthroughInviteCodeTitle is
    // absent. Then id was last set to that title, so the message names it, and the three text
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
