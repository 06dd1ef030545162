/*
 * Binds the input_dialog_layout resource. inflate builds the view tree from that layout and passes
 * its root to bind, which finds six required children by id in declaration order and builds the
 * binding only if all six exist. The root ConstraintLayout is kept private and returned by
 * getRoot, while the six children are public final fields that callers read and wire up.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class InputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddCode;

  /**
   * etCode and inputLayoutCode are two separate fields, each found by its own id, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvJoinGroupMsg;

  private InputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddCode, @NonNull EditText etCode,
      @NonNull TextInputLayout inputLayoutCode, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEnterCode, @NonNull TextView tvJoinGroupMsg) {
    this.rootView = rootView;
    this.btnAddCode = btnAddCode;
    this.etCode = etCode;
    this.inputLayoutCode = inputLayoutCode;
    this.progressBar = progressBar;
    this.tvEnterCode = tvEnterCode;
    this.tvJoinGroupMsg = tvJoinGroupMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params fit it; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // The first null lookup breaks out with id holding that view's id and skips the rest, so at
    // most one missing view is reported per call.
    missingId: {
      id = R.id.btnAddCode;
      MaterialButton btnAddCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      // R.id.progressBar is also used by the home layout, but the search covers only views under
      // this rootView, so the shared id does not mix views across layouts.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      TextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvJoinGroupMsg;
      TextView tvJoinGroupMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroupMsg == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new InputDialogLayoutBinding((ConstraintLayout) rootView, btnAddCode, etCode,
          inputLayoutCode, progressBar, tvEnterCode, tvJoinGroupMsg);
    }
    // getResourceName yields the full name; for example, a failed etCode lookup gives a name
    // ending in id/etCode, which becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
