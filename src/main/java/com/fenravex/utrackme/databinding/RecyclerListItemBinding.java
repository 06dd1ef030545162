/*
 * Binds the list screen layout: a ConstraintLayout root holding an add-group button, a delete-item
 * LinearLayout, a progress bar, a RecyclerView, a delete-user label and a no-result label. inflate
 * builds the tree and passes its root to bind, which resolves five children by ID and reuses the
 * root as the container field. getRoot and container therefore return the same object. A binding
 * exists only when all five looked-up views are present.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenravex.utrackme.R;

public final class RecyclerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewGroup;

  /**
   * Not looked up by ID: bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llDelItem;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvListItems;

  @NonNull
  public final TextView tvDelUser;

  @NonNull
  public final TextView tvNoResult;

  private RecyclerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewGroup, @NonNull ConstraintLayout container,
      @NonNull LinearLayout llDelItem, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvListItems, @NonNull TextView tvDelUser, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.btnAddNewGroup = btnAddNewGroup;
    this.container = container;
    this.llDelItem = llDelItem;
    this.progressbar = progressbar;
    this.rvListItems = rvListItems;
    this.tvDelUser = tvDelUser;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.recycler_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // id always holds the ID of the most recent lookup, which is what the error message reports
    // after a break.
    missingId: {
      id = R.id.btnAddNewGroup;
      MaterialButton btnAddNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewGroup == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it can never be the missing view. The cast
      // runs after only the button is checked, so a root of another type throws ClassCastException
      // before the later IDs are tested.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llDelItem;
      LinearLayout llDelItem = ViewBindings.findChildViewById(rootView, id);
      if (llDelItem == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvListItems;
      RecyclerView rvListItems = ViewBindings.findChildViewById(rootView, id);
      if (rvListItems == null) {
        break missingId;
      }

      id = R.id.tvDelUser;
      TextView tvDelUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDelUser == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // container and the rootView argument are the same cast root, passed twice.
      return new RecyclerListItemBinding((ConstraintLayout) rootView, btnAddNewGroup, container,
          llDelItem, progressbar, rvListItems, tvDelUser, tvNoResult);
    }
    // Example: if btnAddNewGroup and llDelItem are found but progressbar is absent, the break
    // leaves id at R.id.progressbar, and the message names it. container never sets id, so it
    // never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
