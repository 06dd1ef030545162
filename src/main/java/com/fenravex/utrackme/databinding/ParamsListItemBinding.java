/*
 * Binds the params_list_item layout, whose ConstraintLayout root holds an ImageView, a Spinner, a
 * SwitchMaterial and a TextView. inflate produces the view tree from the layout and passes its
 * root to bind. bind resolves the four children by id and throws NullPointerException naming the
 * first one absent, so a returned binding has every field set.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenravex.utrackme.R;

public final class ParamsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivListItem;

  @NonNull
  public final Spinner spinnerList;

  @NonNull
  public final SwitchMaterial swOption;

  @NonNull
  public final TextView tvTitle;

  private ParamsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivListItem,
      @NonNull Spinner spinnerList, @NonNull SwitchMaterial swOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivListItem = ivListItem;
    this.spinnerList = spinnerList;
    this.swOption = swOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here and addView follows only on request, so the result stays rooted at the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.params_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id tracks the lookup in progress. Checks run image, spinner, switch, text, so with the
      // spinner and text both missing the exception names spinner_list.
      id = R.id.ivListItem;
      ImageView ivListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivListItem == null) {
        break missingId;
      }

      // The resource id is spinner_list while the field is spinnerList, so the layout must declare
      // the id name, not the field name.
      id = R.id.spinner_list;
      Spinner spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      id = R.id.swOption;
      SwitchMaterial swOption = ViewBindings.findChildViewById(rootView, id);
      if (swOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ParamsListItemBinding((ConstraintLayout) rootView, clContainer, ivListItem,
          spinnerList, swOption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
