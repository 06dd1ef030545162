/*
 * Binds the activity_messages_kt layout to typed fields. Besides the searchable message list, the
 * layout holds a retry block with a refresh button and error text, a scroll container, a card with
 * a frame placeholder and loading text, and a labelled divider. inflate always inflates the layout
 * detached and routes the root to bind. bind looks up fifteen children in alphabetical order of ID
 * name and wraps the toolbar in a ToolBarBinding. The first absent view aborts it with an
 * exception, so a returned instance always has every field set.
 */
package com.fenravex.utrackme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravex.utrackme.R;

public final class ActivityMessagesKtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final CardView cvNativeAd;

  @NonNull
  public final EditText etSearch;

  /**
   * The field name is the camel-case form of the fl_adplaceholder ID; inputLayoutSearch likewise
   * maps from input_layout_search.
   */
  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextInputLayout inputLayoutSearch;

  @NonNull
  public final LinearLayoutCompat llRetryLoading;

  @NonNull
  public final MaterialDivider msgBoxDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMsgList;

  /**
   * svMain is found from the root like the others; findViewById searches the whole subtree, so how
   * views are nested under the scroll view does not change the lookups.
   */
  @NonNull
  public final NestedScrollView svMain;

  /**
   * A nested binding rather than a View, so toolbar children are reached through this field.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvErrorLoading;

  @NonNull
  public final TextView tvLoadingAd;

  @NonNull
  public final TextView tvMsgBoxLabel;

  @NonNull
  public final TextView tvNoMessages;

  /**
   * Private; called only at the end of bind, after all fifteen lookups have passed, so no field is
   * null.
   */
  private ActivityMessagesKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull CardView cvNativeAd, @NonNull EditText etSearch,
      @NonNull FrameLayout flAdplaceholder, @NonNull TextInputLayout inputLayoutSearch,
      @NonNull LinearLayoutCompat llRetryLoading, @NonNull MaterialDivider msgBoxDivider,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMsgList,
      @NonNull NestedScrollView svMain, @NonNull ToolBarBinding toolbar,
      @NonNull TextView tvErrorLoading, @NonNull TextView tvLoadingAd,
      @NonNull TextView tvMsgBoxLabel, @NonNull TextView tvNoMessages) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cvNativeAd = cvNativeAd;
    this.etSearch = etSearch;
    this.flAdplaceholder = flAdplaceholder;
    this.inputLayoutSearch = inputLayoutSearch;
    this.llRetryLoading = llRetryLoading;
    this.msgBoxDivider = msgBoxDivider;
    this.progressBar = progressBar;
    this.rvMsgList = rvMsgList;
    this.svMain = svMain;
    this.toolbar = toolbar;
    this.tvErrorLoading = tvErrorLoading;
    this.tvLoadingAd = tvLoadingAd;
    this.tvMsgBoxLabel = tvMsgBoxLabel;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root, which
    // bind requires, and not the parent. The parent only supplies layout parameters. Attaching is
    // done below by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_messages_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesKtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when several views are missing:
      // only the first one is, here btnRefresh ahead of the rest.
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cvNativeAd;
      CardView cvNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (cvNativeAd == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The ID uses underscores while the field is camel case; a rename has to touch both the
      // layout ID and this lookup.
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.input_layout_search;
      TextInputLayout inputLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.llRetryLoading;
      LinearLayoutCompat llRetryLoading = ViewBindings.findChildViewById(rootView, id);
      if (llRetryLoading == null) {
        break missingId;
      }

      id = R.id.msgBoxDivider;
      MaterialDivider msgBoxDivider = ViewBindings.findChildViewById(rootView, id);
      if (msgBoxDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMsgList;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is located as a plain View and then handed to ToolBarBinding.bind, which
      // builds the nested binding from it.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tvErrorLoading;
      TextView tvErrorLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = R.id.tvMsgBoxLabel;
      TextView tvMsgBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBoxLabel == null) {
        break missingId;
      }

      id = R.id.tvNoMessages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException at this point even though every lookup succeeded.
      return new ActivityMessagesKtBinding((ConstraintLayout) rootView, btnRefresh, cvNativeAd,
          etSearch, flAdplaceholder, inputLayoutSearch, llRetryLoading, msgBoxDivider, progressBar,
          rvMsgList, svMain, binding_toolbar, tvErrorLoading, tvLoadingAd, tvMsgBoxLabel,
          tvNoMessages);
    }
    // Reached only via a break, with id still holding the ID that failed. It is turned into a
    // resource name so the message identifies the view, e.g. the tvLoadingAd entry if that label
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
