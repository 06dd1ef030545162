/*
 * Holds typed references to the views of the activity_main layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order, stops at the first one it cannot find, and throws with
 * that id's resource name. Only when all are present does it call the private constructor, which
 * stores each view once in a final field.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravex.utrackme.R;

/**
 * Instances come only from bind, since the constructor is private; as a ViewBinding it exposes the
 * root through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached only through getRoot; it is the same object passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.ad_view_container, an id the maps binding also uses; each binding
   * searches only beneath its own root.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout clCreateTrack;

  @NonNull
  public final ConstraintLayout clFindObject;

  @NonNull
  public final ConstraintLayout clFindRoute;

  @NonNull
  public final ConstraintLayout clHistoryOnMap;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMyPosition;

  @NonNull
  public final ConstraintLayout clParams;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clTrackOnMap;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final FrameLayout flAdplaceholder2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imvMyPositionIcon;

  @NonNull
  public final ImageView ivFindObject;

  @NonNull
  public final ImageView ivFindRoute;

  @NonNull
  public final ImageView ivMessages;

  @NonNull
  public final ImageView ivParams;

  @NonNull
  public final ImageView ivTrackOnMap;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progressBarNativeAd;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView textView7;

  /**
   * Unlike the other fields, this is a nested binding for the included toolbar, built from the
   * view under R.id.toolbar, so the toolbar's children are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvFindObject;

  @NonNull
  public final TextView tvFindRoute;

  @NonNull
  public final TextView tvHistoryOnMap;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionDesc;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvTrackDesc;

  @NonNull
  public final TextView tvTrackOnMap;

  @NonNull
  public final TextView tvTrackOnMapDesc;

  /**
   * Private so that an instance exists only after bind has found every view; it stores the
   * arguments without checking them and relies on bind to pass no nulls. The parameter order must
   * match the argument order in bind, because many parameters share a type and a swapped pair
   * would still compile while binding the wrong views to fields.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout clCreateTrack,
      @NonNull ConstraintLayout clFindObject, @NonNull ConstraintLayout clFindRoute,
      @NonNull ConstraintLayout clHistoryOnMap, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMyPosition, @NonNull ConstraintLayout clParams,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clTrackOnMap,
      @NonNull FrameLayout flAdplaceholder, @NonNull FrameLayout flAdplaceholder2,
      @NonNull ImageView imageView, @NonNull ImageView imageView4,
      @NonNull ImageView imvMyPositionIcon, @NonNull ImageView ivFindObject,
      @NonNull ImageView ivFindRoute, @NonNull ImageView ivMessages, @NonNull ImageView ivParams,
      @NonNull ImageView ivTrackOnMap, @NonNull LinearLayout llContainer,
      @NonNull ProgressBar progressBarNativeAd, @NonNull NestedScrollView svMain,
      @NonNull TextView textView7, @NonNull ToolBarBinding toolbar, @NonNull TextView tvFindObject,
      @NonNull TextView tvFindRoute, @NonNull TextView tvHistoryOnMap, @NonNull TextView tvManage,
      @NonNull TextView tvParams, @NonNull TextView tvPosition, @NonNull TextView tvPositionDesc,
      @NonNull TextView tvReport, @NonNull TextView tvReportDesc, @NonNull TextView tvTrack,
      @NonNull TextView tvTrackDesc, @NonNull TextView tvTrackOnMap,
      @NonNull TextView tvTrackOnMapDesc) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.clCreateTrack = clCreateTrack;
    this.clFindObject = clFindObject;
    this.clFindRoute = clFindRoute;
    this.clHistoryOnMap = clHistoryOnMap;
    this.clMain = clMain;
    this.clMyPosition = clMyPosition;
    this.clParams = clParams;
    this.clReport = clReport;
    this.clTrackOnMap = clTrackOnMap;
    this.flAdplaceholder = flAdplaceholder;
    this.flAdplaceholder2 = flAdplaceholder2;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imvMyPositionIcon = imvMyPositionIcon;
    this.ivFindObject = ivFindObject;
    this.ivFindRoute = ivFindRoute;
    this.ivMessages = ivMessages;
    this.ivParams = ivParams;
    this.ivTrackOnMap = ivTrackOnMap;
    this.llContainer = llContainer;
    this.progressBarNativeAd = progressBarNativeAd;
    this.svMain = svMain;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.tvFindObject = tvFindObject;
    this.tvFindRoute = tvFindRoute;
    this.tvHistoryOnMap = tvHistoryOnMap;
    this.tvManage = tvManage;
    this.tvParams = tvParams;
    this.tvPosition = tvPosition;
    this.tvPositionDesc = tvPositionDesc;
    this.tvReport = tvReport;
    this.tvReportDesc = tvReportDesc;
    this.tvTrack = tvTrack;
    this.tvTrackDesc = tvTrackDesc;
    this.tvTrackOnMap = tvTrackOnMap;
    this.tvTrackOnMapDesc = tvTrackOnMapDesc;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, which narrows the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so attachment happens below through addView; a non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; if that root is not a ConstraintLayout, the cast at
   * construction throws ClassCastException, and it does so only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Writing id before each lookup keeps the error accurate: if llContainer is missing, the
    // twenty earlier views were found, id was last set to R.id.llContainer, and that is the name
    // reported. The block's last statement returns, so the code after it runs only on a break.
    missingId: {
      // Lookups run in field-declaration order, so when several views are missing only the first
      // in this order is reported; adding a view means adding a step here and a matching
      // constructor argument.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.clCreateTrack;
      ConstraintLayout clCreateTrack = ViewBindings.findChildViewById(rootView, id);
      if (clCreateTrack == null) {
        break missingId;
      }

      id = R.id.clFindObject;
      ConstraintLayout clFindObject = ViewBindings.findChildViewById(rootView, id);
      if (clFindObject == null) {
        break missingId;
      }

      id = R.id.clFindRoute;
      ConstraintLayout clFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (clFindRoute == null) {
        break missingId;
      }

      id = R.id.clHistoryOnMap;
      ConstraintLayout clHistoryOnMap = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryOnMap == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clMyPosition;
      ConstraintLayout clMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (clMyPosition == null) {
        break missingId;
      }

      id = R.id.clParams;
      ConstraintLayout clParams = ViewBindings.findChildViewById(rootView, id);
      if (clParams == null) {
        break missingId;
      }

      id = R.id.clReport;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.clTrackOnMap;
      ConstraintLayout clTrackOnMap = ViewBindings.findChildViewById(rootView, id);
      if (clTrackOnMap == null) {
        break missingId;
      }

      // Both ad placeholders are required, so a layout lacking either one fails here rather than
      // later when the field is used.
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder2;
      FrameLayout flAdplaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imvMyPositionIcon;
      ImageView imvMyPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvMyPositionIcon == null) {
        break missingId;
      }

      id = R.id.ivFindObject;
      ImageView ivFindObject = ViewBindings.findChildViewById(rootView, id);
      if (ivFindObject == null) {
        break missingId;
      }

      id = R.id.ivFindRoute;
      ImageView ivFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivFindRoute == null) {
        break missingId;
      }

      id = R.id.ivMessages;
      ImageView ivMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivMessages == null) {
        break missingId;
      }

      id = R.id.ivParams;
      ImageView ivParams = ViewBindings.findChildViewById(rootView, id);
      if (ivParams == null) {
        break missingId;
      }

      id = R.id.ivTrackOnMap;
      ImageView ivTrackOnMap = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackOnMap == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.progressBarNativeAd;
      ProgressBar progressBarNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNativeAd == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because its nested binding is built from it next; a
      // missing toolbar is reported like any other missing view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the toolbar's own bind propagates
      // unchanged out of this method before later views, such as tvFindObject, are checked.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tvFindObject;
      TextView tvFindObject = ViewBindings.findChildViewById(rootView, id);
      if (tvFindObject == null) {
        break missingId;
      }

      id = R.id.tvFindRoute;
      TextView tvFindRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvFindRoute == null) {
        break missingId;
      }

      id = R.id.tvHistoryOnMap;
      TextView tvHistoryOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryOnMap == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvParams;
      TextView tvParams = ViewBindings.findChildViewById(rootView, id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionDesc;
      TextView tvPositionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDesc == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReportDesc;
      TextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tvTrackDesc;
      TextView tvTrackDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDesc == null) {
        break missingId;
      }

      id = R.id.tvTrackOnMap;
      TextView tvTrackOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackOnMap == null) {
        break missingId;
      }

      id = R.id.tvTrackOnMapDesc;
      TextView tvTrackOnMapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackOnMapDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer,
          clCreateTrack, clFindObject, clFindRoute, clHistoryOnMap, clMain, clMyPosition, clParams,
          clReport, clTrackOnMap, flAdplaceholder, flAdplaceholder2, imageView, imageView4,
          imvMyPositionIcon, ivFindObject, ivFindRoute, ivMessages, ivParams, ivTrackOnMap,
          llContainer, progressBarNativeAd, svMain, textView7, binding_toolbar, tvFindObject,
          tvFindRoute, tvHistoryOnMap, tvManage, tvParams, tvPosition, tvPositionDesc, tvReport,
          tvReportDesc, tvTrack, tvTrackDesc, tvTrackOnMap, tvTrackOnMapDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // absent from the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails as a NullPointerException rather than
    // yielding a partly filled binding; nothing is stored before this point, so a failed bind
    // leaves no state behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
