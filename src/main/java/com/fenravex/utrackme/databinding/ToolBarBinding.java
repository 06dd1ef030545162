package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravex.utrackme.R;

/** A view binding for the {@code tool_bar.xml} layout of the app. */
public final class ToolBarBinding implements ViewBinding {
  /** The root view of the binding. Most often, use this when needing a view-related object. */
  private final androidx.appcompat.widget.Toolbar rootView;

  /**
   * Only the root is held, because the layout defines no bound children.
   */
  private ToolBarBinding(androidx.appcompat.widget.Toolbar rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public androidx.appcompat.widget.Toolbar getRoot() { return rootView; }

  /** Inflates the {@link ToolBarBinding} for the {@link androidx.appcompat.widget.Toolbar} being bound. */
  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link ToolBarBinding} for the {@link androidx.appcompat.widget.Toolbar} being bound.
   */
  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Toolbar as the returned view. addView does the attaching and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolBarBinding.bind(root);
  }

  /**
   * Binds {@link android.view.View views} from {@code rootView} to their respective bindings
   * defined in {@link ToolBarBinding}.
   */
  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be the androidx appcompat Toolbar. A platform android.widget.Toolbar root
    // throws ClassCastException.
    return new ToolBarBinding((androidx.appcompat.widget.Toolbar) rootView);
  }
}
