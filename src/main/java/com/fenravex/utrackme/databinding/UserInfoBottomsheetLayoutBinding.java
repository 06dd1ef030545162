/*
 * Binds the user info bottom sheet layout, exposing three material buttons, a battery image, a
 * shapeable picture view and five text views under a ConstraintLayout root. Every path to an
 * instance runs through bind, which looks up the ten children by id in a fixed order and, on the
 * first id with no view, throws a NullPointerException carrying that id's resource name. inflate
 * only builds the tree and optionally attaches it before handing the root to bind, so a binding
 * always refers to the layout's top view.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.fenravex.utrackme.R;

/** A view binding for the {@code user_info_bottomsheet_layout.xml} layout of the app. */
public final class UserInfoBottomsheetLayoutBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final ConstraintLayout rootView;

  public final MaterialButton btnChat;

  public final MaterialButton btnHistory;

  public final MaterialButton btnPlaces;

  public final ImageView ivUserBattery;

  public final ShapeableImageView ivUserPic;

  public final TextView tvUserAddress;

  public final TextView tvUserBattery;

  public final TextView tvUserName;

  public final TextView tvUserPositionTime;

  public final TextView tvUserSpeed;

  private UserInfoBottomsheetLayoutBinding(ConstraintLayout rootView, MaterialButton btnChat,
      MaterialButton btnHistory, MaterialButton btnPlaces, ImageView ivUserBattery,
      ShapeableImageView ivUserPic, TextView tvUserAddress, TextView tvUserBattery,
      TextView tvUserName, TextView tvUserPositionTime, TextView tvUserSpeed) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnHistory = btnHistory;
    this.btnPlaces = btnPlaces;
    this.ivUserBattery = ivUserBattery;
    this.ivUserPic = ivUserPic;
    this.tvUserAddress = tvUserAddress;
    this.tvUserBattery = tvUserBattery;
    this.tvUserName = tvUserName;
    this.tvUserPositionTime = tvUserPositionTime;
    this.tvUserSpeed = tvUserSpeed;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, the same object the caller inflated or
   * supplied.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() { return rootView; }

  /**
   * Inflates the {@link UserInfoBottomsheetLayoutBinding} for the {@link ConstraintLayout} being
   * bound.
   */
  @NonNull
  public static UserInfoBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link UserInfoBottomsheetLayoutBinding} for the {@link ConstraintLayout} being
   * bound.
   */
  @NonNull
  public static UserInfoBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root instead of the parent;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.user_info_bottomsheet_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return UserInfoBottomsheetLayoutBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link UserInfoBottomsheetLayoutBinding}.
   */
  @NonNull
  public static UserInfoBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; the throw after the labeled block uses it to report the
    // missing view.
    int id;
    // Each failed check breaks out of this block, bypassing the constructor and landing on the
    // throw; views after the failing one are never looked up.
    missingId: {
      id = R.id.btnChat;
      MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnPlaces;
      MaterialButton btnPlaces = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaces == null) {
        break missingId;
      }

      id = R.id.ivUserBattery;
      ImageView ivUserBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBattery == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      // The lookup result is cast to ShapeableImageView on assignment, so a view of another type
      // under this id throws ClassCastException rather than returning null.
      ShapeableImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserBattery;
      TextView tvUserBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBattery == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPositionTime;
      TextView tvUserPositionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPositionTime == null) {
        break missingId;
      }

      id = R.id.tvUserSpeed;
      TextView tvUserSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSpeed == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UserInfoBottomsheetLayoutBinding((ConstraintLayout) rootView, btnChat, btnHistory,
          btnPlaces, ivUserBattery, ivUserPic, tvUserAddress, tvUserBattery, tvUserName,
          tvUserPositionTime, tvUserSpeed);
    }
    // For example, if btnChat and btnHistory exist but btnPlaces does not, id stays at
    // R.id.btnPlaces and its package:id/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
