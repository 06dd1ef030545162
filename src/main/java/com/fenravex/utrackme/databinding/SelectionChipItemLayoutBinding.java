/*
 * Binds a layout whose root is a single Chip, exposing that view both through getRoot and as
 * selectionChipItem. inflate builds the view from the layout resource and passes it to bind, which
 * only checks for null and casts, since there are no children to look up.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.fenravex.utrackme.R;

public final class SelectionChipItemLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip selectionChipItem;

  private SelectionChipItemLayoutBinding(@NonNull Chip rootView,
      @NonNull Chip selectionChipItem) {
    this.rootView = rootView;
    this.selectionChipItem = selectionChipItem;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionChipItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionChipItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_chip_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionChipItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the casts below and be stored, failing later rather
    // than here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the chip is the root. The cast throws ClassCastException if the
    // layout root is another view type.
    Chip selectionChipItem = (Chip) rootView;

    return new SelectionChipItemLayoutBinding((Chip) rootView, selectionChipItem);
  }
}
