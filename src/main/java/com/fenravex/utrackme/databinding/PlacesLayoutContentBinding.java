/*
 * Binds the places_layout_content layout, a ConstraintLayout root holding sixteen required views:
 * two FrameLayouts, three RelativeLayouts, two MaterialButtons, an ImageButton, an EditText with a
 * TextInputLayout, a SeekBar, a Switch, a ProgressBar, two TextViews and a ScrollableMapFragment
 * found under the id map. inflate turns the layout into views and passes the root to bind. bind
 * resolves every child by id and throws NullPointerException naming the first one absent. A
 * returned binding therefore has all sixteen fields set, and they stay fixed because they are
 * final.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.custom.ScrollableMapFragment;

/**
 * Instances are created only by bind through the private constructor.
 */
public final class PlacesLayoutContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btnClosePlacesFragment;

  @NonNull
  public final MaterialButton btnSaveUserPlace;

  @NonNull
  public final EditText etZoneName;

  @NonNull
  public final FrameLayout flNativeBanner;

  @NonNull
  public final TextInputLayout inputLayoutZoneName;

  @NonNull
  public final ImageButton ivPlacesDeleteZone;

  /**
   * findChildViewById is bounded to View, so ScrollableMapFragment is used here as a View subtype
   * located by id like the others.
   */
  @NonNull
  public final ScrollableMapFragment map;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  @NonNull
  public final RelativeLayout rlPlacesTopBar;

  @NonNull
  public final RelativeLayout rlRadius;

  @NonNull
  public final SeekBar seekBarRadius;

  @NonNull
  public final Switch switchAi;

  @NonNull
  public final TextView tvLatLngInfo;

  @NonNull
  public final TextView tvRadius;

  /**
   * Parameters follow the field order, and bind passes the root plus the sixteen children in
   * exactly this order, so adding a view means changing the fields, this signature and that call
   * together.
   */
  private PlacesLayoutContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnClosePlacesFragment,
      @NonNull MaterialButton btnSaveUserPlace, @NonNull EditText etZoneName,
      @NonNull FrameLayout flNativeBanner, @NonNull TextInputLayout inputLayoutZoneName,
      @NonNull ImageButton ivPlacesDeleteZone, @NonNull ScrollableMapFragment map,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBannerContainer,
      @NonNull RelativeLayout rlPlacesTopBar, @NonNull RelativeLayout rlRadius,
      @NonNull SeekBar seekBarRadius, @NonNull Switch switchAi, @NonNull TextView tvLatLngInfo,
      @NonNull TextView tvRadius) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnClosePlacesFragment = btnClosePlacesFragment;
    this.btnSaveUserPlace = btnSaveUserPlace;
    this.etZoneName = etZoneName;
    this.flNativeBanner = flNativeBanner;
    this.inputLayoutZoneName = inputLayoutZoneName;
    this.ivPlacesDeleteZone = ivPlacesDeleteZone;
    this.map = map;
    this.progressBar = progressBar;
    this.rlBannerContainer = rlBannerContainer;
    this.rlPlacesTopBar = rlPlacesTopBar;
    this.rlRadius = rlRadius;
    this.seekBarRadius = seekBarRadius;
    this.switchAi = switchAi;
    this.tvLatLngInfo = tvLatLngInfo;
    this.tvRadius = tvRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
   * attributes in the XML are not applied as LayoutParams.
   */
  @NonNull
  public static PlacesLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. addView then
    // attaches it only if asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.places_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesLayoutContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Sixteen lookups run in the order of the constructor's parameters, each setting id first.
      // If etZoneName and tvRadius are both absent, only etZoneName is reported, because the block
      // is left at the first null.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnClosePlacesFragment;
      MaterialButton btnClosePlacesFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePlacesFragment == null) {
        break missingId;
      }

      id = R.id.btnSaveUserPlace;
      MaterialButton btnSaveUserPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUserPlace == null) {
        break missingId;
      }

      id = R.id.etZoneName;
      EditText etZoneName = ViewBindings.findChildViewById(rootView, id);
      if (etZoneName == null) {
        break missingId;
      }

      // Several resource ids use underscores, such as ad_view_container, fl_nativeBanner and
      // input_layout_zoneName, while the fields are camel case, so a layout must declare the id
      // names shown in these lookups.
      id = R.id.fl_nativeBanner;
      FrameLayout flNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (flNativeBanner == null) {
        break missingId;
      }

      id = R.id.input_layout_zoneName;
      TextInputLayout inputLayoutZoneName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZoneName == null) {
        break missingId;
      }

      id = R.id.ivPlacesDeleteZone;
      ImageButton ivPlacesDeleteZone = ViewBindings.findChildViewById(rootView, id);
      if (ivPlacesDeleteZone == null) {
        break missingId;
      }

      // A view with id map that is not a ScrollableMapFragment makes this assignment fail with
      // ClassCastException, not with the missing-id message.
      id = R.id.map;
      ScrollableMapFragment map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBannerContainer;
      RelativeLayout rlBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerContainer == null) {
        break missingId;
      }

      id = R.id.rlPlacesTopBar;
      RelativeLayout rlPlacesTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlPlacesTopBar == null) {
        break missingId;
      }

      id = R.id.rlRadius;
      RelativeLayout rlRadius = ViewBindings.findChildViewById(rootView, id);
      if (rlRadius == null) {
        break missingId;
      }

      id = R.id.seekBarRadius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }

      id = R.id.switchAi;
      Switch switchAi = ViewBindings.findChildViewById(rootView, id);
      if (switchAi == null) {
        break missingId;
      }

      id = R.id.tvLatLngInfo;
      TextView tvLatLngInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLngInfo == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // ConstraintLayout is reported by ClassCastException here.
      return new PlacesLayoutContentBinding((ConstraintLayout) rootView, adViewContainer,
          btnClosePlacesFragment, btnSaveUserPlace, etZoneName, flNativeBanner, inputLayoutZoneName,
          ivPlacesDeleteZone, map, progressBar, rlBannerContainer, rlPlacesTopBar, rlRadius,
          seekBarRadius, switchAi, tvLatLngInfo, tvRadius);
    }
    // id names the first missing view. A missing seek bar gives "Missing required view with ID:
    // com.fenravex.utrackme:id/seekBarRadius".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
