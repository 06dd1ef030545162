/*
 * Holds typed references to the sign-up layout's root ConstraintLayout and the sixteen views
 * inside it, so callers use fields instead of looking views up themselves. Both inflate methods
 * build the activity_sign_up layout and end in bind, and callers can also pass an already inflated
 * tree straight to bind. bind looks up every view by ID in a fixed order and builds the object
 * only when all of them are found; otherwise it throws, naming the first ID that is missing. Every
 * field is final and set once in the private constructor, so a binding always refers to the single
 * tree it was built from.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * all of bind's lookups.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * The top view of the layout; getRoot returns it and bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cmdAddUserPic;

  @NonNull
  public final MaterialButton cmdSignup;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editREmail;

  @NonNull
  public final EditText editRPass;

  @NonNull
  public final EditText editRPassConf;

  @NonNull
  public final EditText etBirthDate;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final TextInputLayout inputLayoutBirthDate;

  @NonNull
  public final TextInputLayout inputLayoutConf;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutLname;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUser;

  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final TextView txtSignup;

  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cmdAddUserPic, @NonNull MaterialButton cmdSignup,
      @NonNull EditText editName, @NonNull EditText editREmail, @NonNull EditText editRPass,
      @NonNull EditText editRPassConf, @NonNull EditText etBirthDate, @NonNull EditText etLName,
      @NonNull TextInputLayout inputLayoutBirthDate, @NonNull TextInputLayout inputLayoutConf,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutLname,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUser,
      @NonNull ImageView ivUserPic, @NonNull TextView txtSignup) {
    this.rootView = rootView;
    this.cmdAddUserPic = cmdAddUserPic;
    this.cmdSignup = cmdSignup;
    this.editName = editName;
    this.editREmail = editREmail;
    this.editRPass = editRPass;
    this.editRPassConf = editRPassConf;
    this.etBirthDate = etBirthDate;
    this.etLName = etLName;
    this.inputLayoutBirthDate = inputLayoutBirthDate;
    this.inputLayoutConf = inputLayoutConf;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutLname = inputLayoutLname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUser = inputLayoutUser;
    this.ivUserPic = ivUserPic;
    this.txtSignup = txtSignup;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while attaching is left false because
    // inflating with attach true returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_sign_up, and the lookups search only beneath
   * rootView; the first failed lookup skips all the remaining ones.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that a break leaves id naming the view that was not
      // found; for example, if cmdAddUserPic is found but cmdSignup is not, id equals
      // R.id.cmdSignup when the block is left.
      id = R.id.cmdAddUserPic;
      MaterialButton cmdAddUserPic = ViewBindings.findChildViewById(rootView, id);
      if (cmdAddUserPic == null) {
        break missingId;
      }

      id = R.id.cmdSignup;
      MaterialButton cmdSignup = ViewBindings.findChildViewById(rootView, id);
      if (cmdSignup == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editREmail;
      EditText editREmail = ViewBindings.findChildViewById(rootView, id);
      if (editREmail == null) {
        break missingId;
      }

      id = R.id.editRPass;
      EditText editRPass = ViewBindings.findChildViewById(rootView, id);
      if (editRPass == null) {
        break missingId;
      }

      id = R.id.editRPassConf;
      EditText editRPassConf = ViewBindings.findChildViewById(rootView, id);
      if (editRPassConf == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      EditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.input_layout_birthDate;
      TextInputLayout inputLayoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.input_layout_conf;
      TextInputLayout inputLayoutConf = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConf == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_lname;
      TextInputLayout inputLayoutLname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLname == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_user;
      TextInputLayout inputLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUser == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      ImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.txtSignup;
      TextView txtSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtSignup == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, cmdAddUserPic, cmdSignup,
          editName, editREmail, editRPass, editRPassConf, etBirthDate, etLName, inputLayoutBirthDate,
          inputLayoutConf, inputLayoutEmail, inputLayoutLname, inputLayoutPassword, inputLayoutUser,
          ivUserPic, txtSignup);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
