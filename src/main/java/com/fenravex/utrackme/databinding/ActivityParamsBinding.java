/*
 * Binds the activity_params layout, which holds a fragment container plus two included
 * sub-layouts, to typed fields. The inflate overloads inflate the layout detached and pass its
 * root to bind. bind finds the fragment container and then the two included roots, each of which
 * it wraps in its own binding class. A missing view aborts with an exception naming its ID.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class ActivityParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is exposed here; which fragment it hosts is decided elsewhere.
   */
  @NonNull
  public final FragmentContainerView paramFragmentContainer;

  /**
   * A nested ParamsContentLayoutBinding, so views inside the included params layout are reached
   * through it rather than from the root.
   */
  @NonNull
  public final ParamsContentLayoutBinding paramsLayout;

  @NonNull
  public final ToolBarBinding toolbar;

  private ActivityParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView paramFragmentContainer,
      @NonNull ParamsContentLayoutBinding paramsLayout, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.paramFragmentContainer = paramFragmentContainer;
    this.paramsLayout = paramsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root rather than the parent. Attaching
    // afterwards by hand keeps bind working on that root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is stored before each lookup so that a break leaves it naming the first missing view.
      id = R.id.paramFragmentContainer;
      FragmentContainerView paramFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramFragmentContainer == null) {
        break missingId;
      }

      id = R.id.paramsLayout;
      View paramsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramsLayout == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and then bound on its own, the same
      // way the toolbar is below.
      ParamsContentLayoutBinding binding_paramsLayout = ParamsContentLayoutBinding.bind(paramsLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ActivityParamsBinding((ConstraintLayout) rootView, paramFragmentContainer,
          binding_paramsLayout, binding_toolbar);
    }
    // Only reached after a break; the leftover id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
