/*
 * Binds the hide_position layout, whose whole tree is a single Switch. Both inflate overloads
 * inflate that layout and call bind. bind checks the root for null, then uses the root itself as
 * the only child field, so no id lookups take place.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

public final class HidePositionBinding implements ViewBinding {
  @NonNull
  private final Switch rootView;

  /**
   * Same object as rootView, since the layout's root is the switch.
   */
  @NonNull
  public final Switch chkHideMyLocation;

  private HidePositionBinding(@NonNull Switch rootView, @NonNull Switch chkHideMyLocation) {
    this.rootView = rootView;
    this.chkHideMyLocation = chkHideMyLocation;
  }

  @Override
  @NonNull
  public Switch getRoot() {
    return rootView;
  }

  @NonNull
  public static HidePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HidePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hide_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HidePositionBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up, because the switch is the root; a root of another type throws
    // ClassCastException.
    Switch chkHideMyLocation = (Switch) rootView;

    return new HidePositionBinding((Switch) rootView, chkHideMyLocation);
  }
}
