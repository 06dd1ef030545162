/*
 * Inflates or wraps the list_item_with_icons layout and keeps typed references to its
 * ConstraintLayout root and four descendant views, so callers read fields instead of repeating
 * lookups. Both inflate overloads end in bind, which resolves each view by id in a fixed order and
 * returns a complete binding or throws naming the first id not found.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenravex.utrackme.R;

public final class ListItemWithIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListItemEndIcon;

  @NonNull
  public final ShapeableImageView ivUserPic;

  @NonNull
  public final RelativeLayout rlListItemContainer;

  @NonNull
  public final TextView tvListItemTitle;

  private ListItemWithIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListItemEndIcon, @NonNull ShapeableImageView ivUserPic,
      @NonNull RelativeLayout rlListItemContainer, @NonNull TextView tvListItemTitle) {
    this.rootView = rootView;
    this.ivListItemEndIcon = ivListItemEndIcon;
    this.ivUserPic = ivUserPic;
    this.rlListItemContainer = rlListItemContainer;
    this.tvListItemTitle = tvListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWithIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would then return the parent, not the new root; the
    // parent still supplies layout params, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_with_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithIconsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: if
    // ivListItemEndIcon is found but ivUserPic is not, R.id.ivUserPic reaches the error below.
    missingId: {
      id = R.id.ivListItemEndIcon;
      ImageView ivListItemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemEndIcon == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      ShapeableImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.rlListItemContainer;
      RelativeLayout rlListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListItemContainer == null) {
        break missingId;
      }

      id = R.id.tvListItemTitle;
      TextView tvListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemWithIconsBinding((ConstraintLayout) rootView, ivListItemEndIcon, ivUserPic,
          rlListItemContainer, tvListItemTitle);
    }
    // Reached only through a break; getResourceName gives the id's full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
