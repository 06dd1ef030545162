/*
 * Binds the user details window layout: a ConstraintLayout root holding eleven required children,
 * namely three plain Views, a CircleImageView, a LinearLayout and six text views. Callers get an
 * instance only through bind, reached directly or via either inflate overload, and then use the
 * final public fields. bind fetches the children one by one in alphabetical field order, and the
 * first id with no matching view aborts with a NullPointerException naming that id.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for the {@code user_details_window.xml} layout of the app. */
public final class UserDetailsWindowBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final ConstraintLayout rootView;

  public final View horizentalSep2;

  /**
   * Declared as CircleImageView, so the view under this id must be of that type; the generic
   * lookup result is cast on assignment and a different widget throws ClassCastException in bind.
   */
  public final CircleImageView ivUserPic;

  public final LinearLayout lUserInfo;

  public final View sep1;

  public final TextView tvCoord;

  public final TextView tvPosTime;

  public final TextView tvSendMessage;

  public final TextView tvSendNotif;

  public final TextView tvUserAddress;

  public final TextView tvUserName;

  public final View verticalSep;

  private UserDetailsWindowBinding(ConstraintLayout rootView, View horizentalSep2,
      CircleImageView ivUserPic, LinearLayout lUserInfo, View sep1, TextView tvCoord,
      TextView tvPosTime, TextView tvSendMessage, TextView tvSendNotif, TextView tvUserAddress,
      TextView tvUserName, View verticalSep) {
    this.rootView = rootView;
    this.horizentalSep2 = horizentalSep2;
    this.ivUserPic = ivUserPic;
    this.lUserInfo = lUserInfo;
    this.sep1 = sep1;
    this.tvCoord = tvCoord;
    this.tvPosTime = tvPosTime;
    this.tvSendMessage = tvSendMessage;
    this.tvSendNotif = tvSendNotif;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.verticalSep = verticalSep;
  }

  /**
   * Returns the root cast in bind, the same instance that was inflated or passed in.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() { return rootView; }

  /** Inflates the {@link UserDetailsWindowBinding} for the {@link ConstraintLayout} being bound. */
  @NonNull
  public static UserDetailsWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link UserDetailsWindowBinding} for the {@link ConstraintLayout} being bound.
   */
  @NonNull
  public static UserDetailsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // requires; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.user_details_window, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return UserDetailsWindowBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link UserDetailsWindowBinding}.
   */
  @NonNull
  public static UserDetailsWindowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that failed.
    int id;
    // Any null lookup breaks out of this labeled block, so construction happens only when all
    // eleven children exist.
    missingId: {
      id = R.id.horizentalSep2;
      View horizentalSep2 = ViewBindings.findChildViewById(rootView, id);
      if (horizentalSep2 == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      CircleImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.lUserInfo;
      LinearLayout lUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lUserInfo == null) {
        break missingId;
      }

      id = R.id.sep1;
      View sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.tvCoord;
      TextView tvCoord = ViewBindings.findChildViewById(rootView, id);
      if (tvCoord == null) {
        break missingId;
      }

      id = R.id.tvPosTime;
      TextView tvPosTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTime == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tvSendNotif;
      TextView tvSendNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNotif == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.verticalSep;
      View verticalSep = ViewBindings.findChildViewById(rootView, id);
      if (verticalSep == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last and throws ClassCastException if the root is
      // another type, even though every child was found.
      return new UserDetailsWindowBinding((ConstraintLayout) rootView, horizentalSep2, ivUserPic,
          lUserInfo, sep1, tvCoord, tvPosTime, tvSendMessage, tvSendNotif, tvUserAddress, tvUserName,
          verticalSep);
    }
    // Example: with horizentalSep2 and ivUserPic found but lUserInfo missing, id holds
    // R.id.lUserInfo, and getResourceName turns it into a package:id/entry name that is appended
    // to the message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
