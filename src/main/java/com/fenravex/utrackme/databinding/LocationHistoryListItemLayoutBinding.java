/*
 * Inflates or wraps the location_history_list_item_layout and holds typed references to its
 * RelativeLayout root and seven descendant views: two images, four texts and one plain View.
 * inflate ends in bind, which resolves the views by id in a fixed order and either returns a
 * complete binding or throws naming the first id that was missing. The root is exposed twice,
 * through getRoot and as rlHistoryItemContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

public final class LocationHistoryListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHistoryBattery;

  @NonNull
  public final ImageView ivHistorySpeedIcon;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlHistoryItemContainer;

  @NonNull
  public final TextView tvHistoryAddress;

  @NonNull
  public final TextView tvHistoryBatteryLevel;

  @NonNull
  public final TextView tvHistoryDateTime;

  @NonNull
  public final TextView tvHistorySpeed;

  /**
   * Declared as plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View viewTimeline;

  private LocationHistoryListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHistoryBattery, @NonNull ImageView ivHistorySpeedIcon,
      @NonNull RelativeLayout rlHistoryItemContainer, @NonNull TextView tvHistoryAddress,
      @NonNull TextView tvHistoryBatteryLevel, @NonNull TextView tvHistoryDateTime,
      @NonNull TextView tvHistorySpeed, @NonNull View viewTimeline) {
    this.rootView = rootView;
    this.ivHistoryBattery = ivHistoryBattery;
    this.ivHistorySpeedIcon = ivHistorySpeedIcon;
    this.rlHistoryItemContainer = rlHistoryItemContainer;
    this.tvHistoryAddress = tvHistoryAddress;
    this.tvHistoryBatteryLevel = tvHistoryBatteryLevel;
    this.tvHistoryDateTime = tvHistoryDateTime;
    this.tvHistorySpeed = tvHistorySpeed;
    this.viewTimeline = viewTimeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHistoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root, not the parent; a true attach flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.location_history_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHistoryListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break reports the first missing view: with both icons
    // found but tvHistoryAddress absent, R.id.tvHistoryAddress reaches the message.
    missingId: {
      id = R.id.ivHistoryBattery;
      ImageView ivHistoryBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryBattery == null) {
        break missingId;
      }

      id = R.id.ivHistorySpeedIcon;
      ImageView ivHistorySpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorySpeedIcon == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only beneath the given view, so the root is
      // taken directly by cast and id is left unchanged.
      RelativeLayout rlHistoryItemContainer = (RelativeLayout) rootView;

      id = R.id.tvHistoryAddress;
      TextView tvHistoryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAddress == null) {
        break missingId;
      }

      id = R.id.tvHistoryBatteryLevel;
      TextView tvHistoryBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvHistoryDateTime;
      TextView tvHistoryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDateTime == null) {
        break missingId;
      }

      id = R.id.tvHistorySpeed;
      TextView tvHistorySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySpeed == null) {
        break missingId;
      }

      id = R.id.viewTimeline;
      View viewTimeline = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeline == null) {
        break missingId;
      }

      return new LocationHistoryListItemLayoutBinding((RelativeLayout) rootView, ivHistoryBattery,
          ivHistorySpeedIcon, rlHistoryItemContainer, tvHistoryAddress, tvHistoryBatteryLevel,
          tvHistoryDateTime, tvHistorySpeed, viewTimeline);
    }
    // getResourceName renders the last assigned id as its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
