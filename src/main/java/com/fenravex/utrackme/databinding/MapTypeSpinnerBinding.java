/*
 * Wraps the map_type_spinner layout, whose root is a Spinner with no children to look up, so bind
 * only checks and casts the root.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

public final class MapTypeSpinnerBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  /**
   * The same object as rootView, since the spinner is the whole layout.
   */
  @NonNull
  public final Spinner spMapType;

  private MapTypeSpinnerBinding(@NonNull Spinner rootView, @NonNull Spinner spMapType) {
    this.rootView = rootView;
    this.spMapType = spMapType;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTypeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_type_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTypeSpinnerBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message rootView; the NonNull
    // annotation alone is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Spinner fails here with a ClassCastException.
    Spinner spMapType = (Spinner) rootView;

    return new MapTypeSpinnerBinding((Spinner) rootView, spMapType);
  }
}
