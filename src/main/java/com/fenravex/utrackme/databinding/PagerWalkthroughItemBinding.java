/*
 * Binds the pager_walkthrough_item layout, whose root is itself the only bound view, an ImageView,
 * so bind needs no child lookups.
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

public final class PagerWalkthroughItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivWalkthrough;

  private PagerWalkthroughItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivWalkthrough) {
    this.rootView = rootView;
    this.ivWalkthrough = ivWalkthrough;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
   * attributes in the XML are not applied as LayoutParams.
   */
  @NonNull
  public static PagerWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerWalkthroughItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_walkthrough_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerWalkthroughItemBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into NullPointerException with message rootView,
    // and no id-based error path exists here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivWalkthrough and rootView hold the same ImageView, and a root of another type fails this
    // cast with ClassCastException.
    ImageView ivWalkthrough = (ImageView) rootView;

    return new PagerWalkthroughItemBinding((ImageView) rootView, ivWalkthrough);
  }
}
