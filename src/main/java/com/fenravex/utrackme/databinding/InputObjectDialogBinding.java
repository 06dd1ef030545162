/*
 * Binds the input_object_dialog resource to a ConstraintLayout root and four required children: a
 * save button, a text input, its input layout, and a caption. inflate reads the layout and passes
 * the root to bind, which looks up the four ids in order and only then calls the private
 * constructor. As a result, every public field is non-null once an instance exists.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class InputObjectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSaveObjectLocation;

  @NonNull
  public final TextInputEditText etObjDesc;

  /**
   * Typed as TextInputLayout and kept separate from the TextInputEditText etObjDesc; each is found
   * by its own id, so neither stands in for the other.
   */
  @NonNull
  public final TextInputLayout etObjDescLayout;

  @NonNull
  public final TextView tvCaption;

  private InputObjectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSaveObjectLocation, @NonNull TextInputEditText etObjDesc,
      @NonNull TextInputLayout etObjDescLayout, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.btnSaveObjectLocation = btnSaveObjectLocation;
    this.etObjDesc = etObjDesc;
    this.etObjDescLayout = etObjDescLayout;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputObjectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputObjectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.input_object_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputObjectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Lookups run in the order of the fields; the first null breaks out with id set to that view,
    // so later views are never looked up.
    missingId: {
      id = R.id.btnSaveObjectLocation;
      MaterialButton btnSaveObjectLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveObjectLocation == null) {
        break missingId;
      }

      id = R.id.etObjDesc;
      TextInputEditText etObjDesc = ViewBindings.findChildViewById(rootView, id);
      if (etObjDesc == null) {
        break missingId;
      }

      id = R.id.etObjDescLayout;
      TextInputLayout etObjDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (etObjDescLayout == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new InputObjectDialogBinding((ConstraintLayout) rootView, btnSaveObjectLocation,
          etObjDesc, etObjDescLayout, tvCaption);
    }
    // The id left over from the failed lookup is turned into its full resource name, so the
    // exception message names the view, for example one ending in id/tvCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
