/*
 * Gives typed access to the my_info_window layout, a ConstraintLayout root with three image views,
 * one of them a CircleImageView, and seven text views. inflate builds the tree and passes its root
 * to bind, which checks the ten ids in a fixed order. The private constructor is called only when
 * every one is found. The first absent id is turned into its resource name and thrown as a
 * NullPointerException, so no binding with a null field is ever returned.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyInfoWindowBinding implements ViewBinding {
  /**
   * Backs getRoot; the root has no public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as CircleImageView from an outside library, so the view under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final CircleImageView ivInfoWinUserPic;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final TextView snippet;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; bind is the only caller, so all ten child fields are non-null.
   */
  private MyInfoWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull CircleImageView ivInfoWinUserPic, @NonNull ImageView ivUserStatus,
      @NonNull TextView snippet, @NonNull TextView tvAddress, @NonNull TextView tvBattery,
      @NonNull TextView tvLat, @NonNull TextView tvLng, @NonNull TextView tvName,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.ivInfoWinUserPic = ivInfoWinUserPic;
    this.ivUserStatus = ivUserStatus;
    this.snippet = snippet;
    this.tvAddress = tvAddress;
    this.tvBattery = tvBattery;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Control leaves this block either by the return at its end or by a break, which keeps id on
    // the view not found.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivInfoWinUserPic;
      // findChildViewById returns null when the id is absent; a view of the wrong class here would
      // instead throw a ClassCastException at this assignment.
      CircleImageView ivInfoWinUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWinUserPic == null) {
        break missingId;
      }

      id = R.id.ivUserStatus;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvLat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLng;
      TextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups, so a root that is not a ConstraintLayout
      // fails here.
      return new MyInfoWindowBinding((ConstraintLayout) rootView, imageView3, ivInfoWinUserPic,
          ivUserStatus, snippet, tvAddress, tvBattery, tvLat, tvLng, tvName, tvSpeed);
    }
    // For example, a layout whose only missing view is tvLat passes the first six checks and
    // breaks at the seventh with id equal to R.id.tvLat, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
