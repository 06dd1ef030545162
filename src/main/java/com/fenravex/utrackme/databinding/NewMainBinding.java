/*
 * Binds the new_main layout. Thirty-seven child views plus the root are looked up once and held in
 * public final fields, so callers reach them without repeated findViewById calls. inflate builds
 * the tree from the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * checks the ids one by one in a fixed order and sets the shared local id before each lookup so
 * that a failure can report it. It wraps the view with id toolbar in its own ToolBarBinding rather
 * than storing the raw view. Any missing id aborts with a NullPointerException.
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

public final class NewMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to ConstraintLayout, not a child found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field, its declared type must match the view class in the layout. bind
   * assigns the generic lookup result to this type, so if the layout declared ad_view_container as
   * a LinearLayout, bind would throw ClassCastException.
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
   * Holds a nested binding rather than a view. The toolbar's own views are reached through it, and
   * its root is the view found under id toolbar.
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

  private NewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout clCreateTrack,
      @NonNull ConstraintLayout clFindObject, @NonNull ConstraintLayout clFindRoute,
      @NonNull ConstraintLayout clHistoryOnMap, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clMyPosition, @NonNull ConstraintLayout clParams,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clTrackOnMap,
      @NonNull FrameLayout flAdplaceholder, @NonNull ImageView imageView,
      @NonNull ImageView imageView4, @NonNull ImageView imvMyPositionIcon,
      @NonNull ImageView ivFindObject, @NonNull ImageView ivFindRoute,
      @NonNull ImageView ivMessages, @NonNull ImageView ivParams, @NonNull ImageView ivTrackOnMap,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar progressBarNativeAd,
      @NonNull NestedScrollView svMain, @NonNull TextView textView7, @NonNull ToolBarBinding toolbar,
      @NonNull TextView tvFindObject, @NonNull TextView tvFindRoute,
      @NonNull TextView tvHistoryOnMap, @NonNull TextView tvManage, @NonNull TextView tvParams,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionDesc, @NonNull TextView tvReport,
      @NonNull TextView tvReportDesc, @NonNull TextView tvTrack, @NonNull TextView tvTrackDesc,
      @NonNull TextView tvTrackOnMap, @NonNull TextView tvTrackOnMapDesc) {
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
    // Only assignments happen here; no view is inspected or changed while the binding is built.
    this.tvTrackOnMapDesc = tvTrackOnMapDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root when the binding was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static NewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies the layout params, and
    // the explicit addView below does the attaching, so bind receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.new_main, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, and break leaves the block carrying that id. Falling out of
    // the block always means a failure, because the only success path returns inside it.
    missingId: {
      // Lookups search the descendants of rootView, so the root itself is never matched by any of
      // these ids.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The order of checks decides which id is reported when several are missing. With
      // clCreateTrack and tvManage both absent, the message names clCreateTrack, since it is
      // looked up earlier.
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

      // Because the search is below the root, clMain is a separate view from the root that getRoot
      // returns.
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

      id = R.id.fl_adplaceholder;
      // The id is fl_adplaceholder while the field is flAdplaceholder, so search the layout and
      // any error message by the id form.
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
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

      // Found as a plain View, because its typed children are bound by ToolBarBinding from this
      // view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The inner toolbar binding is built at this point, before the remaining text views are
      // checked. Whatever ToolBarBinding.bind raises on this view therefore surfaces ahead of a
      // missing tvFindObject or any later id.
      ToolBarBinding toolbarBinding = ToolBarBinding.bind(toolbar);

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

      // Arguments go in by position, and many TextViews sit in a row, so swapping two would still
      // compile and silently mislabel fields. Trading tvReport and tvReportDesc here would make
      // binding.tvReport point at the view with id tvReportDesc.
      return new NewMainBinding((ConstraintLayout) rootView, adViewContainer, clCreateTrack,
          clFindObject, clFindRoute, clHistoryOnMap, clMain, clMyPosition, clParams, clReport,
          clTrackOnMap, flAdplaceholder, imageView, imageView4, imvMyPositionIcon, ivFindObject,
          ivFindRoute, ivMessages, ivParams, ivTrackOnMap, llContainer, progressBarNativeAd,
          svMain, textView7, toolbarBinding, tvFindObject, tvFindRoute, tvHistoryOnMap, tvManage,
          tvParams, tvPosition, tvPositionDesc, tvReport, tvReportDesc, tvTrack, tvTrackDesc,
          tvTrackOnMap, tvTrackOnMapDesc);
    }
    // The name uses the resource entry, not the field name. A missing adViewContainer is reported
    // as "com.fenravex.utrackme:id/ad_view_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
