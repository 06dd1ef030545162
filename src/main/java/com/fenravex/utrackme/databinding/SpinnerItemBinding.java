package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

/** A view binding for the {@code spinner_item.xml} layout of the app. */
public final class SpinnerItemBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final TextView rootView;

  /**
   * The same TextView as the root. The layout has no child views to look up.
   */
  public final TextView title;

  private SpinnerItemBinding(TextView rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  @Override
  public TextView getRoot() { return rootView; }

  /** Inflates the {@link SpinnerItemBinding} for the {@link TextView} being bound. */
  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link SpinnerItemBinding} for the {@link TextView} being bound.
   */
  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated TextView as the returned view. Attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerItemBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link SpinnerItemBinding}.
   */
  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a TextView fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, title);
  }
}
