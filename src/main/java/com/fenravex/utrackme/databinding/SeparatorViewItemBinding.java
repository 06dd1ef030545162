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

import com.fenravex.utrackme.R;

/** A view binding for the {@code separator_view_item.xml} layout of the app. */
public final class SeparatorViewItemBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final ConstraintLayout rootView;
  /**
   * Never null: bind throws before building a binding if this child is absent.
   */
  public final TextView separatorDescription;

  /**
   * Private, so every instance comes from bind, which has already checked the required child.
   */
  private SeparatorViewItemBinding(ConstraintLayout rootView, TextView separatorDescription) {
    this.rootView = rootView;
    this.separatorDescription = separatorDescription;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() { return rootView; }

  /** Inflates the {@link SeparatorViewItemBinding} for the {@link ConstraintLayout} being bound. */
  @NonNull
  public static SeparatorViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link SeparatorViewItemBinding} for the {@link ConstraintLayout} being
   * bound.
   */
  @NonNull
  public static SeparatorViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the returned view as the layout's own root rather
    // than the parent, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.separator_view_item, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return SeparatorViewItemBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link SeparatorViewItemBinding}.
   */
  @NonNull
  public static SeparatorViewItemBinding bind(@NonNull View rootView) {
    // The child is checked before the root cast, so a missing child is reported even when the root
    // is of another type.
    TextView separatorDescription = ViewBindings.findChildViewById(rootView, R.id.separator_description);
    if (separatorDescription == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.separator_description)));
    }
    return new SeparatorViewItemBinding((ConstraintLayout) rootView, separatorDescription);
  }
}
