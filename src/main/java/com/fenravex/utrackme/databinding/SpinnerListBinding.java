package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

/** A view binding for the {@code spinner_list.xml} layout of the app. */
public final class SpinnerListBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final Spinner rootView;

  /**
   * The same Spinner object that getRoot() returns.
   */
  public final Spinner spinnerList;

  /**
   * Private, so only bind creates instances, after its cast has confirmed the root is a Spinner.
   */
  private SpinnerListBinding(Spinner rootView, Spinner spinnerList) {
    this.rootView = rootView;
    this.spinnerList = spinnerList;
  }

  @NonNull
  @Override
  public Spinner getRoot() { return rootView; }

  /** Inflates the {@link SpinnerListBinding} for the {@link Spinner} being bound. */
  @NonNull
  public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link SpinnerListBinding} for the {@link Spinner} being bound.
   */
  @NonNull
  public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Spinner itself as the result. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerListBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link SpinnerListBinding}.
   */
  @NonNull
  public static SpinnerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a Spinner throws ClassCastException here. No child lookup is needed.
    Spinner spinnerList = (Spinner) rootView;

    return new SpinnerListBinding((Spinner) rootView, spinnerList);
  }
}
