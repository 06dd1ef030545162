/*
 * Binds the activity_group_management layout, whose one required child is a FragmentContainerView.
 * The inflate overloads build the tree, and bind confirms that container exists before
 * constructing the binding. A missing container is reported by its resource name in a
 * NullPointerException.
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

public final class ActivityGroupManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView groupFragmentContainer;

  private ActivityGroupManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView groupFragmentContainer) {
    this.rootView = rootView;
    this.groupFragmentContainer = groupFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is returned; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagementBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name below.
    int id;
    // Uses the same labeled-block exit as the larger bindings, even with a single lookup, so the
    // failure message is built in one place.
    missingId: {
      id = R.id.groupFragmentContainer;
      FragmentContainerView groupFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout; otherwise it
      // throws ClassCastException after the container lookup has succeeded.
      return new ActivityGroupManagementBinding((ConstraintLayout) rootView,
          groupFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
