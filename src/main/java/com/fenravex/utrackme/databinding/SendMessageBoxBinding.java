/*
 * Binds the send-message box: a ConstraintLayout root with an auto-complete user-name field, title
 * and body EditTexts, three TextInputLayouts, a LinearLayout, a progress bar, two separator views
 * and three text views. inflate builds the tree and passes its root to bind. bind resolves
 * thirteen children by ID in the order the fields are declared, and only then calls the private
 * constructor. A binding therefore never holds a null child, and its final fields keep the same
 * views for its lifetime.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class SendMessageBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etAutoUserName;

  @NonNull
  public final EditText etMsgBody;

  @NonNull
  public final EditText etMsgBoxTitle;

  @NonNull
  public final TextInputLayout inputLayoutMsgBody;

  @NonNull
  public final TextInputLayout inputLayoutTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so callers get no type-specific methods. bind accepts any view type that
   * carries this ID.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final View sep2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputLayout tiAutouserName;

  @NonNull
  public final TextView tvMsgBoxCancel;

  @NonNull
  public final TextView tvMsgBoxSend;

  private SendMessageBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etAutoUserName, @NonNull EditText etMsgBody,
      @NonNull EditText etMsgBoxTitle, @NonNull TextInputLayout inputLayoutMsgBody,
      @NonNull TextInputLayout inputLayoutTitle, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull View sep, @NonNull View sep2,
      @NonNull TextView textView2, @NonNull TextInputLayout tiAutouserName,
      @NonNull TextView tvMsgBoxCancel, @NonNull TextView tvMsgBoxSend) {
    this.rootView = rootView;
    this.etAutoUserName = etAutoUserName;
    this.etMsgBody = etMsgBody;
    this.etMsgBoxTitle = etMsgBoxTitle;
    this.inputLayoutMsgBody = inputLayoutMsgBody;
    this.inputLayoutTitle = inputLayoutTitle;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.sep = sep;
    this.sep2 = sep2;
    this.textView2 = textView2;
    this.tiAutouserName = tiAutouserName;
    this.tvMsgBoxCancel = tvMsgBoxCancel;
    this.tvMsgBoxSend = tvMsgBoxSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that bind receives the layout root rather than the parent.
    // Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.send_message_box, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each null result breaks out to the error code below, with id set to the lookup that failed.
    // The return is reached only when all thirteen succeed.
    missingId: {
      id = R.id.etAutoUserName;
      AutoCompleteTextView etAutoUserName = ViewBindings.findChildViewById(rootView, id);
      if (etAutoUserName == null) {
        break missingId;
      }

      id = R.id.etMsgBody;
      EditText etMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (etMsgBody == null) {
        break missingId;
      }

      id = R.id.etMsgBoxTitle;
      EditText etMsgBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (etMsgBoxTitle == null) {
        break missingId;
      }

      // The IDs input_layout_msgBody and input_layout_title use underscores, unlike the camel-case
      // fields they fill.
      id = R.id.input_layout_msgBody;
      TextInputLayout inputLayoutMsgBody = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMsgBody == null) {
        break missingId;
      }

      id = R.id.input_layout_title;
      TextInputLayout inputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTitle == null) {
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

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.sep2;
      View sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tiAutouserName;
      TextInputLayout tiAutouserName = ViewBindings.findChildViewById(rootView, id);
      if (tiAutouserName == null) {
        break missingId;
      }

      id = R.id.tvMsgBoxCancel;
      TextView tvMsgBoxCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBoxCancel == null) {
        break missingId;
      }

      id = R.id.tvMsgBoxSend;
      TextView tvMsgBoxSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBoxSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after every child
      // lookup has already passed.
      return new SendMessageBoxBinding((ConstraintLayout) rootView, etAutoUserName, etMsgBody,
          etMsgBoxTitle, inputLayoutMsgBody, inputLayoutTitle, linearLayout, progressBar, sep, sep2,
          textView2, tiAutouserName, tvMsgBoxCancel, tvMsgBoxSend);
    }
    // Example: if sep2 is missing, the eight lookups before it succeed and id stays R.id.sep2. The
    // NullPointerException message then ends with the sep2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
