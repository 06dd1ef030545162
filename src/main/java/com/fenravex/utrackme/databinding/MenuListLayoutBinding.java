/*
 * Gives typed access to the menu_list_layout views: a divider, a progress bar, a RecyclerView and
 * a top label inside a ConstraintLayout root. inflate builds the tree and passes its root to bind,
 * which looks up the four ids in order and calls the private constructor only when all are
 * present, so a returned binding never holds a null field.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class MenuListLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the root has no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final TextView tvMenuListTopLabel;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private MenuListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider materialDivider, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMenuList, @NonNull TextView tvMenuListTopLabel) {
    this.rootView = rootView;
    this.materialDivider = materialDivider;
    this.progressBar = progressBar;
    this.rvMenuList = rvMenuList;
    this.tvMenuListTopLabel = tvMenuListTopLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; the optional addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The return at the end of this block is the only exit without a break; falling out of it
    // means the current id was not found.
    missingId: {
      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMenuList;
      RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.tvMenuListTopLabel;
      TextView tvMenuListTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuListTopLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes all lookups and
      // then fails here with a ClassCastException.
      return new MenuListLayoutBinding((ConstraintLayout) rootView, materialDivider, progressBar,
          rvMenuList, tvMenuListTopLabel);
    }
    // For example, if materialDivider and progressBar are found but rvMenuList is not, id still
    // holds R.id.rvMenuList and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
