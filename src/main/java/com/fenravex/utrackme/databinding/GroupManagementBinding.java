/*
 * Holds typed references to the views of the group_management layout, so callers can reach each
 * child without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * one that is absent; otherwise it passes every view to the private constructor. getRoot returns
 * the scroll view at the top of the tree, which is the same object held in svGroupManageFragment.
 * All fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class GroupManagementBinding implements ViewBinding {
  /**
   * The top view of the tree; callers reach it through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton btnGenCode;

  @NonNull
  public final MaterialButton btnShareGroupCode2;

  @NonNull
  public final EditText etGroupDesc;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final FrameLayout flNativeBanner;

  @NonNull
  public final TextInputLayout inputLayoutGroupDesc;

  @NonNull
  public final TextInputLayout inputLayoutGroupName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBannerContainer;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching the tree.
   */
  @NonNull
  public final NestedScrollView svGroupManageFragment;

  @NonNull
  public final TextView tvGenCode;

  @NonNull
  public final TextView tvInviteCodeLabel;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private, so instances come only from bind, which has already checked every child view against
   * null before calling it.
   */
  private GroupManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnGenCode,
      @NonNull MaterialButton btnShareGroupCode2, @NonNull EditText etGroupDesc,
      @NonNull EditText etGroupName, @NonNull FrameLayout flNativeBanner,
      @NonNull TextInputLayout inputLayoutGroupDesc, @NonNull TextInputLayout inputLayoutGroupName,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBannerContainer,
      @NonNull NestedScrollView svGroupManageFragment, @NonNull TextView tvGenCode,
      @NonNull TextView tvInviteCodeLabel, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnGenCode = btnGenCode;
    this.btnShareGroupCode2 = btnShareGroupCode2;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.flNativeBanner = flNativeBanner;
    this.inputLayoutGroupDesc = inputLayoutGroupDesc;
    this.inputLayoutGroupName = inputLayoutGroupName;
    this.progressBar = progressBar;
    this.rlBannerContainer = rlBannerContainer;
    this.svGroupManageFragment = svGroupManageFragment;
    this.tvGenCode = tvGenCode;
    this.tvInviteCodeLabel = tvInviteCodeLabel;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static GroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not the parent, for bind to
    // use. A non-null parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.group_management, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the
    // lookup that failed. For example, if btnGenCode is found but btnShareGroupCode2 is not, id
    // equals R.id.btnShareGroupCode2 when control reaches the throw, and none of the later views
    // are searched.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnGenCode;
      MaterialButton btnGenCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenCode == null) {
        break missingId;
      }

      id = R.id.btnShareGroupCode2;
      MaterialButton btnShareGroupCode2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGroupCode2 == null) {
        break missingId;
      }

      id = R.id.etGroupDesc;
      EditText etGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGroupDesc == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.fl_nativeBanner;
      FrameLayout flNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (flNativeBanner == null) {
        break missingId;
      }

      id = R.id.input_layout_group_desc;
      TextInputLayout inputLayoutGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGroupDesc == null) {
        break missingId;
      }

      id = R.id.input_layout_group_name;
      TextInputLayout inputLayoutGroupName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGroupName == null) {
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

      // The root is itself the scroll view, so it is cast rather than looked up; a root of any
      // other type makes this cast throw ClassCastException.
      NestedScrollView svGroupManageFragment = (NestedScrollView) rootView;

      id = R.id.tvGenCode;
      TextView tvGenCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGenCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeLabel;
      TextView tvInviteCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView is passed twice: once as the
      // root and once as svGroupManageFragment.
      return new GroupManagementBinding((NestedScrollView) rootView, adViewContainer, btnGenCode,
          btnShareGroupCode2, etGroupDesc, etGroupName, flNativeBanner, inputLayoutGroupDesc,
          inputLayoutGroupName, progressBar, rlBannerContainer, svGroupManageFragment, tvGenCode,
          tvInviteCodeLabel, tvSendCode);
    }
    // Turns the numeric id of the failed lookup into its resource name, so the message identifies
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it propagates out of bind and either inflate overload to whoever
    // asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
