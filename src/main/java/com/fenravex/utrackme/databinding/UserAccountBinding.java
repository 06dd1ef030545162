/*
 * Wraps the user account layout, giving typed, final references to a logout button, a picture view
 * and five text views under a ConstraintLayout root. The inflate overloads build the view tree and
 * pass its top view to bind, which resolves each child by id in declaration order and throws on
 * the first that is absent, naming it. The binding keeps no state beyond these references.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

/** A view binding for the {@code user_account.xml} layout of the app. */
public final class UserAccountBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final ConstraintLayout rootView;

  public final Button btnLogoutAccount;

  public final ImageView ivUserAccountPic;

  public final TextView tvChangeBirthday;

  public final TextView tvChangePsw;

  public final TextView tvEditName;

  public final TextView tvPrivacyAccount;

  public final TextView tvUserNameAccount;

  private UserAccountBinding(ConstraintLayout rootView, Button btnLogoutAccount,
      ImageView ivUserAccountPic, TextView tvChangeBirthday, TextView tvChangePsw,
      TextView tvEditName, TextView tvPrivacyAccount, TextView tvUserNameAccount) {
    this.rootView = rootView;
    this.btnLogoutAccount = btnLogoutAccount;
    this.ivUserAccountPic = ivUserAccountPic;
    this.tvChangeBirthday = tvChangeBirthday;
    this.tvChangePsw = tvChangePsw;
    this.tvEditName = tvEditName;
    this.tvPrivacyAccount = tvPrivacyAccount;
    this.tvUserNameAccount = tvUserNameAccount;
  }

  /**
   * Returns the root as cast in bind, the same object that was inflated or passed in.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() { return rootView; }

  /** Inflates the {@link UserAccountBinding} for the {@link ConstraintLayout} being bound. */
  @NonNull
  public static UserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link UserAccountBinding} for the {@link ConstraintLayout} being bound.
   */
  @NonNull
  public static UserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent; the
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.user_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return UserAccountBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link UserAccountBinding}.
   */
  @NonNull
  public static UserAccountBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; the code after the labeled block reads it to report
    // which view was missing.
    int id;
    // A break from any null check leaves this block without building a binding and falls through
    // to the throw below.
    missingId: {
      id = R.id.btnLogoutAccount;
      Button btnLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutAccount == null) {
        break missingId;
      }

      id = R.id.ivUserAccountPic;
      ImageView ivUserAccountPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAccountPic == null) {
        break missingId;
      }

      id = R.id.tvChangeBirthday;
      TextView tvChangeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBirthday == null) {
        break missingId;
      }

      id = R.id.tvChangePsw;
      TextView tvChangePsw = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePsw == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAccount;
      TextView tvPrivacyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAccount == null) {
        break missingId;
      }

      id = R.id.tvUserNameAccount;
      TextView tvUserNameAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; it runs
      // only after all seven children were found.
      return new UserAccountBinding((ConstraintLayout) rootView, btnLogoutAccount, ivUserAccountPic,
          tvChangeBirthday, tvChangePsw, tvEditName, tvPrivacyAccount, tvUserNameAccount);
    }
    // For example, if only tvEditName is absent, the first four checks pass, id is left at
    // R.id.tvEditName, and its package:id/entry resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
