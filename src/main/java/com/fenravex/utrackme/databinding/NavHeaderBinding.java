/*
 * Binds the nav_header layout. inflate inflates it and delegates to bind, which finds one image
 * view and four text views below the given root in a fixed order and keeps them in final fields
 * beside the root. Callers then read the public fields directly instead of calling findViewById.
 * The first id that is not found ends the lookup and is reported in a NullPointerException.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserDp;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserJoinDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is ever null.
   */
  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserDp,
      @NonNull TextView tvAppName, @NonNull TextView tvLogout, @NonNull TextView tvUserJoinDate,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserDp = ivUserDp;
    this.tvAppName = tvAppName;
    this.tvLogout = tvLogout;
    this.tvUserJoinDate = tvUserJoinDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // parent, when given, only supplies that root's layout params.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup leave with id still set to the view it was
    // searching for. Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.ivUserDp;
      ImageView ivUserDp = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDp == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvUserJoinDate;
      TextView tvUserJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJoinDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // If tvAppName and tvUserName were both absent, tvAppName would be reported, because lookups
      // stop at the first failure in this order.
      return new NavHeaderBinding((ConstraintLayout) rootView, ivUserDp, tvAppName, tvLogout,
          tvUserJoinDate, tvUserName);
    }
    // getResourceName gives "package:type/entry", e.g. "com.fenravex.utrackme:id/tvLogout". If the id
    // cannot be resolved, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
