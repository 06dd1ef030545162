/*
 * Inflates or wraps the location_history_list_layout and holds typed references to its
 * ConstraintLayout root, a divider, a RecyclerView and a label. bind resolves the three
 * descendants by id in order and returns a complete binding or throws naming the first missing id;
 * the root itself is also exposed as historyListBottomSheet.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class LocationHistoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching.
   */
  @NonNull
  public final ConstraintLayout historyListBottomSheet;

  @NonNull
  public final MaterialDivider locationHistoryBsDivider;

  @NonNull
  public final RecyclerView rvLocationHistory;

  @NonNull
  public final TextView tvBsHistoryLabel;

  private LocationHistoryListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyListBottomSheet,
      @NonNull MaterialDivider locationHistoryBsDivider, @NonNull RecyclerView rvLocationHistory,
      @NonNull TextView tvBsHistoryLabel) {
    this.rootView = rootView;
    this.historyListBottomSheet = historyListBottomSheet;
    this.locationHistoryBsDivider = locationHistoryBsDivider;
    this.rvLocationHistory = rvLocationHistory;
    this.tvBsHistoryLabel = tvBsHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHistoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new root is returned rather than the parent, which still supplies
    // layout params; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.location_history_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById looks only beneath rootView, so the root's own view is taken by cast; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // assigned.
      ConstraintLayout historyListBottomSheet = (ConstraintLayout) rootView;

      // Order decides the report: if the divider is found but rvLocationHistory is not, the break
      // leaves R.id.rvLocationHistory in id for the message.
      id = R.id.locationHistoryBsDivider;
      MaterialDivider locationHistoryBsDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationHistoryBsDivider == null) {
        break missingId;
      }

      id = R.id.rvLocationHistory;
      RecyclerView rvLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationHistory == null) {
        break missingId;
      }

      id = R.id.tvBsHistoryLabel;
      TextView tvBsHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBsHistoryLabel == null) {
        break missingId;
      }

      return new LocationHistoryListLayoutBinding((ConstraintLayout) rootView,
          historyListBottomSheet, locationHistoryBsDivider, rvLocationHistory, tvBsHistoryLabel);
    }
    // Reached only via a break, so id always holds an assigned value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
