/*
 * Binds the imageview_background layout, whose root is itself the only bound view, an ImageView,
 * so binding needs no child lookups and cannot report a missing id.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

public final class ImageviewBackgroundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBackground;

  private ImageviewBackgroundBinding(@NonNull ImageView rootView, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageview_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewBackgroundBinding bind(@NonNull View rootView) {
    // This check is explicit because no child lookup runs that would otherwise fail first; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivBackground is the same object as rootView, so both fields point to one view. A root that
    // is not an ImageView throws ClassCastException at this cast.
    ImageView ivBackground = (ImageView) rootView;

    return new ImageviewBackgroundBinding((ImageView) rootView, ivBackground);
  }
}
