/*
 * Binds the params_content_layout layout: a TextView, a divider, a ListView and a RecyclerView
 * inside a ConstraintLayout root. inflate turns the layout into views and passes the root to bind.
 * bind resolves each child by id and throws NullPointerException naming the first absent one.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.fenravex.utrackme.R;

public final class ParamsContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divSettingsHeaderDivider;

  @NonNull
  public final ListView lvParams;

  /**
   * Both lvParams and rvParams are required, so bind fails unless the layout provides a ListView
   * and a RecyclerView under these ids.
   */
  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final TextView tvSettingsHeader;

  private ParamsContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divSettingsHeaderDivider, @NonNull ListView lvParams,
      @NonNull RecyclerView rvParams, @NonNull TextView tvSettingsHeader) {
    this.rootView = rootView;
    this.divSettingsHeaderDivider = divSettingsHeaderDivider;
    this.lvParams = lvParams;
    this.rvParams = rvParams;
    this.tvSettingsHeader = tvSettingsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamsContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamsContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root as the layout
    // root, whereas inflating with attach true would return the parent instead. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.params_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamsContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checks run divider, ListView, RecyclerView, text, and id is updated before each, so after
      // a break it holds the first missing id. With rvParams and tvSettingsHeader both absent, the
      // message names rvParams.
      id = R.id.divSettingsHeaderDivider;
      MaterialDivider divSettingsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (divSettingsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.lvParams;
      ListView lvParams = ViewBindings.findChildViewById(rootView, id);
      if (lvParams == null) {
        break missingId;
      }

      id = R.id.rvParams;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = R.id.tvSettingsHeader;
      TextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHeader == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only when every id resolves.
      return new ParamsContentLayoutBinding((ConstraintLayout) rootView, divSettingsHeaderDivider,
          lvParams, rvParams, tvSettingsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
