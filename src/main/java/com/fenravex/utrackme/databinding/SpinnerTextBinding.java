package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

/** A view binding for the {@code spinner_text.xml} layout of the app. */
public final class SpinnerTextBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final TextView rootView;

  /**
   * Holds only the root, because the layout exposes no child views.
   */
  private SpinnerTextBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() { return rootView; }

  /** Inflates the {@link SpinnerTextBinding} for the {@link TextView} being bound. */
  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is left detached, so callers add getRoot() to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link SpinnerTextBinding} for the {@link TextView} being bound.
   */
  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the TextView as the result instead of the parent. The addView call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerTextBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link SpinnerTextBinding}.
   */
  @NonNull
  public static SpinnerTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. No child lookups take place.
    return new SpinnerTextBinding((TextView) rootView);
  }
}
